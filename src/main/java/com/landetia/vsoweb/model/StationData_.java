/*
 * JPA static metamodel of StationData: the provider fills each static attribute at startup, and
 * Criteria queries use them to name StationData properties with their types.
 */
package com.landetia.vsoweb.model;

import java.util.Date;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SetAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(StationData.class)
public abstract class StationData_ {

	/**
	 * Primitive properties appear with wrapper types, e.g. altitude as Double, and each attribute
	 * name must match a property name of StationData.
	 */
	public static volatile SingularAttribute<StationData, Double> altitude;
	public static volatile SingularAttribute<StationData, Integer> wmoNumber;
	public static volatile SingularAttribute<StationData, String> stationType;
	public static volatile SingularAttribute<StationData, Double> lon;
	public static volatile SingularAttribute<StationData, String> stationClass;
	/**
	 * The List and Set types of the getters decide the kinds here: stationDisplayNames is a
	 * ListAttribute, parameters a SetAttribute.
	 */
	public static volatile ListAttribute<StationData, StationDisplayName> stationDisplayNames;
	public static volatile SingularAttribute<StationData, Integer> stationNumber;
	public static volatile SingularAttribute<StationData, String> stationName;
	public static volatile SingularAttribute<StationData, Long> id;
	public static volatile SingularAttribute<StationData, Double> sensorHeight;
	public static volatile SingularAttribute<StationData, Date> updated;
	public static volatile SetAttribute<StationData, ComponentModel> parameters;
	public static volatile SingularAttribute<StationData, Double> lat;

}
