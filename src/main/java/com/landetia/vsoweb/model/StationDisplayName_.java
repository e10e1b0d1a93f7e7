/*
 * JPA static metamodel of StationDisplayName, filled by the provider at startup so Criteria
 * queries can refer to its properties with their types.
 */
package com.landetia.vsoweb.model;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(StationDisplayName.class)
public abstract class StationDisplayName_ {

	public static volatile SingularAttribute<StationDisplayName, String> displayName;
	public static volatile SingularAttribute<StationDisplayName, Long> id;
	public static volatile SingularAttribute<StationDisplayName, String> locale;
	public static volatile SingularAttribute<StationDisplayName, StationData> stationData;

}
