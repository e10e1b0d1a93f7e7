/*
 * Lists the persistent attributes of ComponentModel for typed criteria queries. The JPA provider
 * fills the volatile fields when it builds the metamodel, and until then they are null. Each
 * string constant repeats the name of one attribute.
 */
package com.landetia.vsoweb.model;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(ComponentModel.class)
public abstract class ComponentModel_ {

    /**
     * The generic types mirror the entity's getters, for example Integer for obsInterval and
     * Double for obsHeight, so comparisons in criteria queries are checked against those types.
     */
    public static volatile SingularAttribute<ComponentModel, String> statisticName;
    public static volatile SingularAttribute<ComponentModel, String> bundleKey;
    public static volatile SingularAttribute<ComponentModel, String> imagePath;
    public static volatile SingularAttribute<ComponentModel, String> name;
    public static volatile SingularAttribute<ComponentModel, Long> id;
    public static volatile SingularAttribute<ComponentModel, Integer> obsInterval;
    public static volatile SingularAttribute<ComponentModel, Double> obsHeight;
    public static volatile SingularAttribute<ComponentModel, String> obsUnit;
    public static volatile SingularAttribute<ComponentModel, String> obsVariable;

    /**
     * These names must stay equal to the entity's property names, or string-based paths fail at
     * runtime.
     */
    public static final String STATISTIC_NAME = "statisticName";
    public static final String BUNDLE_KEY = "bundleKey";
    public static final String IMAGE_PATH = "imagePath";
    public static final String NAME = "name";
    public static final String ID = "id";
    public static final String OBS_INTERVAL = "obsInterval";
    public static final String OBS_HEIGHT = "obsHeight";
    public static final String OBS_UNIT = "obsUnit";
    public static final String OBS_VARIABLE = "obsVariable";

}
