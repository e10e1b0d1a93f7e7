/*
 * Maps one authentication attempt to a row of public.authentication_audit. JPA reads and writes
 * the values through the annotated getters and setters. The id comes from the database sequence
 * hibernate_sequence through the generator hibernate_seq, and an allocation size of 1 means ids
 * are drawn one at a time instead of in reserved blocks. Every other property is optional: nothing
 * here checks values, so any of them may stay null and be stored as null.
 */
package com.landetia.vsoweb.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Audit record of one authentication attempt: who tried, from which host and application, when,
 * and with which result.
 */
@Entity
@Table(name = "authentication_audit", schema = "public")
@SequenceGenerator(name = "hibernate_seq", schema = "public", sequenceName = "hibernate_sequence", allocationSize = 1)
public class AuthenticationAudit implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Null until the entity is persisted, when the sequence generator assigns it.
     */
    private Long id;
    private String clientHost;
    /**
     * Stored as a full timestamp, so the milliseconds are kept as well as the date.
     */
    private Date auditTime;
    /**
     * Free text: nothing here limits it to a fixed set of values.
     */
    private String authResult;
    private String sessionId;
    private String exceptionClassName;
    private String applicationName;
    private String auditMessage;
    private String username;

    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "hibernate_seq")
    public Long getId() {
        return this.id;
    }

    public void setId(final Long anId) {
        this.id = anId;
    }

    @Basic
    @Column(name = "client_host")
    public String getClientHost() {
        return this.clientHost;
    }

    public void setClientHost(final String aClientHost) {
        this.clientHost = aClientHost;
    }

    /**
     * Time of the authentication attempt.
     * 
     * @return auditTime
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "audit_time")
    public Date getAuditTime() {
        return this.auditTime;
    }

    /**
     * Keeps the Date instance it is given, so changing that Date afterwards also changes this
     * entity's value.
     */
    public void setAuditTime(final Date anAuditTime) {
        this.auditTime = anAuditTime;
    }

    @Basic
    @Column(name = "auth_result")
    public String getAuthResult() {
        return this.authResult;
    }

    public void setAuthResult(final String anAuthResult) {
        this.authResult = anAuthResult;
    }

    @Basic
    @Column(name = "session_id")
    public String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(final String aSessionId) {
        this.sessionId = aSessionId;
    }

    /**
     * Class name of the exception a failed attempt raised, null when none was raised.
     * 
     * @return exceptionClassName
     */
    @Basic
    @Column(name = "exception_class_name")
    public String getExceptionClassName() {
        return this.exceptionClassName;
    }

    public void setExceptionClassName(final String anExceptionClassName) {
        this.exceptionClassName = anExceptionClassName;
    }

    @Basic
    @Column(name = "application_name")
    public String getApplicationName() {
        return this.applicationName;
    }

    public void setApplicationName(final String anApplicationName) {
        this.applicationName = anApplicationName;
    }

    @Basic
    @Column(name = "audit_message")
    public String getAuditMessage() {
        return this.auditMessage;
    }

    public void setAuditMessage(final String anAuditMessage) {
        this.auditMessage = anAuditMessage;
    }

    @Basic
    @Column(name = "username")
    public String getUsername() {
        return this.username;
    }

    public void setUsername(final String aUsername) {
        this.username = aUsername;
    }

}
