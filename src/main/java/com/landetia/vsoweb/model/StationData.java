/*
 * Maps a station row of public.station_data to a JPA entity whose annotated getters make the
 * provider read and write state through the getters and setters. A station owns its per-locale
 * StationDisplayName rows, which are cascaded and loaded with it. It links to ComponentModel rows
 * through the components_of_station join table. getStationDisplayName resolves a locale to a name,
 * falling back to the station name.
 */
package com.landetia.vsoweb.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * station_name is unique, so findStationByName matches at most one row, while getAllStationNames
 * has no ordering.
 */
@NamedQueries({ @NamedQuery(name = "StationData.getAllStationNames", query = "select sd.stationName from StationData sd"),
		@NamedQuery(name = "StationData.findAllStations", query = "select sd from StationData sd order by sd.stationName"),
		@NamedQuery(name = "StationData.findStationByName", query = "select sd from StationData sd where sd.stationName = :aStationName") })
@Entity
@Table(name = "station_data", schema = "public")
@SequenceGenerator(name = "hibernate_seq", initialValue = 1, allocationSize = 1, schema = "public", sequenceName = "hibernate_sequence")

public class StationData implements Serializable {
	private static final long serialVersionUID = 5757344375005096961L;
	private Long id;

	private String stationName;
	private String stationType;
	private String stationClass;
	private double altitude;
	private double sensorHeight;
	private double lat;
	private double lon;
	private int stationNumber;
	private int wmoNumber;
	private Date updated;
	private List<StationDisplayName> stationDisplayNames = new ArrayList<StationDisplayName>();
	private Set<ComponentModel> parameters;

	// An empty insertion-ordered set lets addParameter work on a new station before any load.
	public StationData() {
		setParameters(new LinkedHashSet<ComponentModel>());
	}

	// Ids come one per insert from public.hibernate_sequence, which StationDisplayName also uses,
	// so both tables draw from one counter.
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "hibernate_seq")
	public Long getId() {
		return id;
	}

	// The argument is unboxed, so it must not be null; setId(0L) on a new station leaves id null.
	public void setId(Long id) {
		// Non-positive ids are ignored
		if (id > 0) {
			this.id = id;
		}
	}

	@Basic
	@Column(name = "station_name", unique = true)
	public String getStationName() {
		return stationName;
	}

	public void setStationName(String stationName) {
		this.stationName = stationName;
	}

	@Basic
	@Column(name = "altitude")
	public double getAltitude() {
		return altitude;
	}

	public void setAltitude(double altitude) {
		this.altitude = altitude;
	}

	@Basic
	@Column(name = "sensor_height")
	public double getSensorHeight() {
		return sensorHeight;
	}

	public void setSensorHeight(double sensorHeight) {
		this.sensorHeight = sensorHeight;
	}

	@Basic
	@Column(name = "lat")
	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	@Basic
	@Column(name = "lon")
	public double getLon() {
		return lon;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}

	@Basic
	@Column(name = "station_number")
	public int getStationNumber() {
		return stationNumber;
	}

	public void setStationNumber(int stationNumber) {
		this.stationNumber = stationNumber;
	}

	@Basic
	@Column(name = "wmo_number")
	public int getWmoNumber() {
		return wmoNumber;
	}

	public void setWmoNumber(int wmoNumber) {
		this.wmoNumber = wmoNumber;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "updated")
	public Date getUpdated() {
		// Hands out a copy so the stored timestamp can't be changed through the result.
		if (this.updated != null) {
			return new Date(this.updated.getTime());
		}
		return null;
	}

	// Stores a copy; null is ignored, so updated can't be cleared through this setter.
	public void setUpdated(Date updated) {
		if (updated != null) {
			this.updated = new Date(updated.getTime());
		}
	}

	// Names load with the station in id order and follow every persist, merge and remove of it.
	// The foreign key is written from StationDisplayName.stationData, so that field must be set
	// for a name to be linked.
	@OneToMany(mappedBy = "stationData", cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@OrderBy("id")
	public List<StationDisplayName> getStationDisplayNames() {
		return stationDisplayNames;
	}

	public void setStationDisplayNames(List<StationDisplayName> stationDisplayNames) {
		this.stationDisplayNames = stationDisplayNames;
	}

	// Returns the matching localised name or, when none matches, the station name.
	@Transient
	public String getDisplayName(String locale) {
		StationDisplayName temp = getStationDisplayName(locale);
		return temp.getDisplayName();
	}

	// Only appends; the caller must also set the name's stationData, since that side owns the join
	// column.
	public void addStationDisplayName(StationDisplayName stationDisplayName) {
		stationDisplayNames.add(stationDisplayName);
	}

	// Skips a parameter already present, so the set keeps its first-added order.
	public void addParameter(ComponentModel aParameter) {
		if (!getParameters().contains(aParameter)) {
			getParameters().add(aParameter);
		}
	}

	// Stations share catalog components. Saving a station saves its new components; deleting it
	// only unlinks them.
	@ManyToMany(targetEntity = ComponentModel.class, cascade = { CascadeType.PERSIST, CascadeType.MERGE,
			CascadeType.REFRESH, CascadeType.DETACH })
	@JoinTable(name = "components_of_station", schema = "public", joinColumns = {
			@JoinColumn(name = "station_id") }, inverseJoinColumns = { @JoinColumn(name = "component_id") })
	public Set<ComponentModel> getParameters() {
		return parameters;
	}

	public void setParameters(Set<ComponentModel> parameters) {
		this.parameters = parameters;
	}

	// Looks for an exact locale match, skipping null entries. With names for "en" and "de", asking
	// for "fr" yields a new name pointing at this station with the station name as its text. It
	// isn't added to stationDisplayNames, so it is never saved unless the caller adds it.
	@Transient
	public StationDisplayName getStationDisplayName(String locale) {
		for (StationDisplayName temp : stationDisplayNames) {
			if (temp != null && temp.getLocale().equals(locale)) {
				return temp;
			}
		}
		StationDisplayName temp = new StationDisplayName();
		temp.setStationData(this);
		temp.setLocale(locale);
		temp.setDisplayName(getStationName());
		return temp;

	}

	// Reads the station name and runs populateRelationships on each non-null display name,
	// discarding the values read.
	public void populateRelationships() {
		getStationName();
		Iterator<StationDisplayName> tempNames = getStationDisplayNames().iterator();
		while (tempNames.hasNext()) {
			StationDisplayName tempName = tempNames.next();
			if (tempName != null) {
				tempName.populateRelationships();
			}
		}
	}

	@Basic
	@Column(name = "station_type")
	public String getStationType() {
		return stationType;
	}

	public void setStationType(String stationType) {
		this.stationType = stationType;
	}

	@Basic
	@Column(name = "station_class")
	public String getStationClass() {
		return stationClass;
	}

	public void setStationClass(String stationClass) {
		this.stationClass = stationClass;
	}

}
