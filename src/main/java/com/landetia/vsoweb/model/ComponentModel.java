/*
 * Stores one component's display and observation settings as a row of public.component_model,
 * mapped through the annotated getters and their matching setters. Rows are read through three
 * named queries: all rows, rows whose name is in a given collection, and rows with a given
 * observation interval. New ids come from hibernate_sequence, the same database sequence that
 * SystemProperty uses.
 */
package com.landetia.vsoweb.model;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Model of a component which backs the representation of components in the system.
 * Defines its obs variable, unit, interval, height and statistic.
 */
@Entity
@Table(name = "component_model", schema = "public")
@NamedQueries({
        // findComponentsModelsWithNames binds aNames as a collection for the in clause, while
        // findComponentModelsByInterval compares with an equals sign, so a null aObsInterval
        // matches no rows.
        @NamedQuery(name = "ComponentModel.findAllComponentModels",
                query = "select cm from ComponentModel cm"),
        @NamedQuery(name = "ComponentModel.findComponentsModelsWithNames",
                query = "select cm from ComponentModel cm where cm.name in (:aNames)"),
        @NamedQuery(name = "ComponentModel.findComponentModelsByInterval",
                query = "select cm from ComponentModel cm where cm.obsInterval = :aObsInterval") })
@SequenceGenerator(name = "hibernate_seq", schema = "public", sequenceName = "hibernate_sequence", allocationSize = 1)
public class ComponentModel implements Serializable {
    /**
     * Generated serial version.
     */
    private static final long serialVersionUID = 5888785444926590505L;
    // The fields carry no mapping annotations, because the annotations on the getters select
    // property access and the provider reads and writes state through the getters and setters.
    private Long id;
    private String name;
    private String bundleKey;
    private String imagePath;
    private String obsUnit;
    private Integer obsInterval;
    private String obsVariable;
    private String statisticName;
    private Double obsHeight;

    // The id stays null until the entity is persisted, when the provider takes the next sequence
    // value, and allocationSize 1 means each new row takes its own value from the sequence.
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "hibernate_seq")
    public Long getId() {
        return this.id;
    }

    public void setId(final Long anId) {
        this.id = anId;
    }

    /**
     * Unique name of the component.
     * 
     * @return name
     */
    @Basic
    @Column(name = "name", unique = true)
    public String getName() {
        return this.name;
    }

    // getName maps a unique column, so saving a second component with a name already stored is
    // rejected by the database.
    public void setName(final String aName) {
        this.name = aName;
    }

    /**
     * Returns Bundle key, used to resolve localized names (ie "PAGE_TITLE").
     * 
     * @return bundleKey
     */
    @Basic
    @Column(name = "bundle_key")
    public String getBundleKey() {
        return this.bundleKey;
    }

    public void setBundleKey(final String aBundleKey) {
        this.bundleKey = aBundleKey;
    }

    @Basic
    @Column(name = "image_path")
    public String getImagePath() {
        return this.imagePath;
    }

    public void setImagePath(final String anImagePath) {
        this.imagePath = anImagePath;
    }

    /**
     * The observation data unit (sample, 'nmol/mol', 'nanomoles per mole').
     * 
     * @return obsUnit
     */
    @Basic
    @Column(name = "obs_unit")
    public String getObsUnit() {
        return this.obsUnit;
    }

    public void setObsUnit(final String anObsUnit) {
        this.obsUnit = anObsUnit;
    }

    // The interval is an Integer, so null is accepted and stored as NULL, and such a row is never
    // found by findComponentModelsByInterval.
    public void setObsInterval(final Integer anInterval) {
        this.obsInterval = anInterval;
    }

    @Basic
    @Column(name = "obs_interval")
    public Integer getObsInterval() {
        return this.obsInterval;
    }

    @Basic
    @Column(name = "obs_variable")
    public String getObsVariable() {
        return this.obsVariable;
    }

    public void setObsVariable(final String anObsVariable) {
        this.obsVariable = anObsVariable;
    }

    /**
     * The statistics name defines which mean to use, e.g. 'mean5'.
     * 
     * @return statisticName
     */
    @Basic
    @Column(name = "statistic_name")
    public String getStatisticName() {
        return this.statisticName;
    }

    public void setStatisticName(final String aStatisticName) {
        this.statisticName = aStatisticName;
    }

    // The height is a nullable Double, and no range is checked here or in the getter.
    public void setObsHeight(final Double anObsHeight) {
        this.obsHeight = anObsHeight;
    }

    @Basic
    @Column(name = "obs_height")
    public Double getObsHeight() {
        return this.obsHeight;
    }

}
