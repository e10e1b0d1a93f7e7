/*
 * Describes FileResource's persistent attributes for typed criteria queries. The provider assigns
 * the volatile fields when it builds the metamodel, and the constants repeat the attribute names.
 */
package com.landetia.vsoweb.model;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(FileResource.class)
public abstract class FileResource_ {

	public static volatile SingularAttribute<FileResource, String> fileName;
	public static volatile SingularAttribute<FileResource, String> contentType;
	public static volatile SingularAttribute<FileResource, String> key;
	/**
	 * The byte array content is one single-valued attribute, not a collection.
	 */
	public static volatile SingularAttribute<FileResource, byte[]> content;

	public static final String FILE_NAME = "fileName";
	public static final String CONTENT_TYPE = "contentType";
	public static final String KEY = "key";
	public static final String CONTENT = "content";

}
