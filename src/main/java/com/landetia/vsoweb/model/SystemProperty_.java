/*
 * Describes SystemProperty's attributes for typed criteria queries, including both sides of its
 * parent and child relation. The provider fills the volatile fields when it builds the metamodel.
 */
package com.landetia.vsoweb.model;

import javax.persistence.metamodel.SetAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(SystemProperty.class)
public abstract class SystemProperty_ {

    public static volatile SingularAttribute<SystemProperty, SystemProperty> parentProperty;
    /**
     * childProperties is a SetAttribute because the entity holds its children in a Set mapped by
     * parentProperty, so criteria joins use the set form.
     */
    public static volatile SetAttribute<SystemProperty, SystemProperty> childProperties;
    public static volatile SingularAttribute<SystemProperty, Long> id;
    public static volatile SingularAttribute<SystemProperty, String> value;
    public static volatile SingularAttribute<SystemProperty, String> key;

    public static final String PARENT_PROPERTY = "parentProperty";
    public static final String CHILD_PROPERTIES = "childProperties";
    public static final String ID = "id";
    public static final String VALUE = "value";
    public static final String KEY = "key";

}
