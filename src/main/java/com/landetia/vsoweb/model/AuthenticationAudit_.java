/*
 * Describes the persistent attributes of AuthenticationAudit so that criteria queries can refer to
 * them with compile-time types. The JPA provider assigns the volatile attribute fields when it
 * builds the metamodel, and they stay null until then. The string constants hold the same
 * attribute names and can be used for string-based paths.
 */
package com.landetia.vsoweb.model;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(AuthenticationAudit.class)
public abstract class AuthenticationAudit_ {

    /**
     * Each field's type parameters give the owning entity and the Java type of the attribute, so a
     * criteria path built from it is typed, for example as Date for auditTime.
     */
    public static volatile SingularAttribute<AuthenticationAudit, String> clientHost;
    public static volatile SingularAttribute<AuthenticationAudit, Date> auditTime;
    public static volatile SingularAttribute<AuthenticationAudit, String> authResult;
    public static volatile SingularAttribute<AuthenticationAudit, Long> id;
    public static volatile SingularAttribute<AuthenticationAudit, String> sessionId;
    public static volatile SingularAttribute<AuthenticationAudit, String> exceptionClassName;
    public static volatile SingularAttribute<AuthenticationAudit, String> applicationName;
    public static volatile SingularAttribute<AuthenticationAudit, String> auditMessage;
    public static volatile SingularAttribute<AuthenticationAudit, String> username;

    /**
     * Each constant must match its attribute name exactly, because a string path with a wrong name
     * fails only when the query is built at runtime.
     */
    public static final String CLIENT_HOST = "clientHost";
    public static final String AUDIT_TIME = "auditTime";
    public static final String AUTH_RESULT = "authResult";
    public static final String ID = "id";
    public static final String SESSION_ID = "sessionId";
    public static final String EXCEPTION_CLASS_NAME = "exceptionClassName";
    public static final String APPLICATION_NAME = "applicationName";
    public static final String AUDIT_MESSAGE = "auditMessage";
    public static final String USERNAME = "username";

}
