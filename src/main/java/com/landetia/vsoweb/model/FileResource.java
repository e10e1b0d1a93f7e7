package com.landetia.vsoweb.model;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A file stored in the database under a key that the caller assigns: its name, content type and
 * bytes.
 */
@Entity
@Table(name = "file_resource", schema = "public")
public class FileResource implements Serializable {
    private static final long serialVersionUID = 1L;
    private String key;
    private String fileName;
    private String contentType;
    private byte[] content;

    /**
     * Identifier of the file, assigned by the caller, not generated.
     * 
     * @return key
     */
    @Id
    @Column(name = "key")
    public String getKey() {
        return this.key;
    }

    public void setKey(final String aKey) {
        this.key = aKey;
    }

    @Basic
    @Column(name = "file_name")
    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(final String aFileName) {
        this.fileName = aFileName;
    }

    @Basic
    @Column(name = "content_type")
    public String getContentType() {
        return this.contentType;
    }

    public void setContentType(final String aContentType) {
        this.contentType = aContentType;
    }

    // A plain bytea column: @Lob would store a large-object id on PostgreSQL.
    @Basic
    @Column(name = "content")
    public byte[] getContent() {
        return this.content;
    }

    public void setContent(final byte[] aContent) {
        this.content = aContent;
    }

}
