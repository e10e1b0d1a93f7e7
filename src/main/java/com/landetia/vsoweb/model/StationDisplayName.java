/*
 * Maps one locale's display name of a station to a row of public.station_display_name and holds
 * the many-to-one link that writes the station_data foreign key. StationData looks these names up
 * by locale and falls back to its own name when none matches.
 */
package com.landetia.vsoweb.model;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@SequenceGenerator(name = "hibernate_seq", initialValue = 1, allocationSize = 1, schema = "public", sequenceName = "hibernate_sequence")
@Entity
@Table(name = "station_display_name", schema = "public")
public class StationDisplayName implements Serializable {

	private static final long serialVersionUID = -1551586271414124780L;
	private StationData stationData;
	private Long id;
	private String locale;
	private String displayName;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "hibernate_seq")
	public Long getId() {
		return id;
	}

	/**
	 * id is unboxed and must be non-null; values of 0 or below are ignored, as in StationData.
	 */
	public void setId(Long id) {
		if (id > 0) {
			this.id = id;
		}
	}

	/**
	 * Locale strings are limited to 50 characters and matched exactly by
	 * StationData.getStationDisplayName.
	 */
	@Basic
	@Column(name = "locale", length = 50)
	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	@Basic
	@Column(name = "display_name")
	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	@ManyToOne(targetEntity = StationData.class)
	@JoinColumn(name = "station_data")
	public StationData getStationData() {
		return stationData;
	}

	public void setStationData(StationData stationData) {
		this.stationData = stationData;
	}

	public void populateRelationships() {
		getDisplayName();
	}

}
