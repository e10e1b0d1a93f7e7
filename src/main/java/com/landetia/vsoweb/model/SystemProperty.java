package com.landetia.vsoweb.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * This entity has an optional parent and a value and an optional list of child values. It also has an optional key.
 * The key can be thought of as a categorization of the values, so every value with the same key has similar behaviour.
 */
@Entity
@Table(name = "system_property", schema = "public")
@NamedQueries({
        // findAllRootSystemProperties returns every property whose parent is null. This includes
        // children that removeProperty has detached.
        @NamedQuery(name = "SystemProperty.findAllSystemProperties",
                query = "select sp from SystemProperty sp"),
        @NamedQuery(name = "SystemProperty.findSystemPropertyForId",
                query = "select sp from SystemProperty sp where sp.id = :anId"),
        @NamedQuery(name = "SystemProperty.findSystemPropertiesForKey",
                query = "select sp from SystemProperty sp where sp.key = :aKey"),
        @NamedQuery(name = "SystemProperty.findAllRootSystemProperties",
                query = "select sp from SystemProperty sp where sp.parentProperty is null") })
@SequenceGenerator(name = "hibernate_seq", schema = "public", sequenceName = "hibernate_sequence", allocationSize = 1)
public class SystemProperty implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Primary key to identify all elements with a unique number.
     */
    private Long id;

    /**
     * Represents the key string to access this property.
     */
    private String key;

    /**
     * Represents the value string of this property.
     */
    private String value;

    /**
     * The set of properties which represent children of this property. Starts out empty.
     */
    private Set<SystemProperty> childProperties = new HashSet<SystemProperty>();

    /**
     * The property which represents the parent of this property. Optional and can be null.
     */
    private SystemProperty parentProperty;

    // Returns a new, unsaved property with only the key set. The id, value and parent stay null
    // until set or persisted.
    public static SystemProperty constructDefault(final String aKey) {
        final SystemProperty tempProperty = new SystemProperty();
        tempProperty.setKey(aKey);
        return tempProperty;
    }

    // Only the owning side is set. The parent's child set does not gain this property; use
    // addProperty to keep both sides in sync in memory.
    public static SystemProperty constructDefault(final SystemProperty aParent, final String aKey) {
        final SystemProperty tempProperty = new SystemProperty();
        tempProperty.setParent(aParent);
        tempProperty.setKey(aKey);
        return tempProperty;
    }

    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "hibernate_seq")
    public Long getId() {
        return this.id;
    }

    public void setId(final Long anId) {
        this.id = anId;
    }

    @Basic
    @Column(name = "key")
    public String getKey() {
        return this.key;
    }

    public void setKey(final String aKey) {
        this.key = aKey;
    }

    @Basic
    @Column(name = "value")
    public String getValue() {
        return this.value;
    }

    public void setValue(final String aValue) {
        this.value = aValue;
    }

    /**
     * Touches the value, the parent and, recursively, all children so the relations are loaded.
     */
    public void populateRelationships() {
        // Reading the children iterates the lazily loaded collection, so this must run while the
        // session is open. The recursion assumes the tree has no cycles.
        getValue();
        getParentProperty();
        // The check is needed because setChildProperties can replace the set with null.
        if (getChildProperties() != null) {
            final Iterator<SystemProperty> tempChilds = getChildProperties().iterator();
            while (tempChilds.hasNext()) {
                final SystemProperty tempNext = tempChilds.next();
                tempNext.populateRelationships();
            }
        }

    }

    /**
     * Add a property to the set of children for this property. Ensures both sides (parent/children) are in sync.
     * 
     * @param aProperty - the child to add
     */
    public void addProperty(final SystemProperty aProperty) {
        // SystemProperty does not override equals or hashCode, so the set compares by identity. A
        // different instance with the same id counts as a new child.
        getChildProperties().add(aProperty);
        // parentProperty is the owning side (childProperties is mappedBy). Only this assignment
        // writes parent_id.
        aProperty.setParentProperty(this);
    }

    /**
     * Remove a property from the set of children for this property. Ensures both sides (parent/children) are in sync.
     * 
     * @param aProperty - the child to remove
     */
    public void removeProperty(final SystemProperty aProperty) {
        getChildProperties().remove(aProperty);
        // There is no orphan removal, so the removed child stays in the database with a null
        // parent_id and becomes a root.
        aProperty.setParentProperty(null);
    }

    /**
     * Checks key for the provided value.
     * 
     * @param aKey to check
     * @return true if the key is set and equals the parameter.
     */
    public boolean hasKey(final String aKey) {
        // A null key never matches, not even a null argument.
        return getKey() != null && getKey().equals(aKey);
    }

    /**
     * Searches the child properties depth-first for the first one with the given key.
     * 
     * @param aKey the key to search for
     * @return the first found property or null
     */
    public SystemProperty getFirstChildPropertyForKey(final String aKey) {
        // Depth-first search over descendants only; this property's own key is not checked. Loaded
        // sets follow @OrderBy id, but sets built in memory have no defined order, so among
        // several matches the winner can vary.
        SystemProperty tempResult = null;
        final Iterator<SystemProperty> tempProps = getChildProperties().iterator();
        while (tempProps.hasNext() && (tempResult == null)) {
            final SystemProperty tempCurrent = tempProps.next();
            if (tempCurrent.hasKey(aKey)) {
                tempResult = tempCurrent;
            }
            else if (!tempCurrent.getChildProperties().isEmpty()) {
                tempResult = tempCurrent.getFirstChildPropertyForKey(aKey);
            }
        }
        return tempResult;
    }

    // CascadeType.ALL makes persist, merge and remove on a parent reach all its descendants. This
    // side never writes parent_id itself.
    @OneToMany(mappedBy = "parentProperty", cascade = CascadeType.ALL)
    @OrderBy("id")
    public Set<SystemProperty> getChildProperties() {
        return this.childProperties;
    }

    public void setChildProperties(final Set<SystemProperty> aChildProperties) {
        this.childProperties = aChildProperties;
    }

    /**
     * returns the child properties as a List
     * 
     * @return 'List<SystemProperty>'
     */
    @Transient
    public List<SystemProperty> getChildPropertiesAsList() {
        // Returns a copy, so changes to the list do not change the children.
        return new ArrayList<SystemProperty>(getChildProperties());
    }

    public void setChildren(final List<SystemProperty> aChildProperties) {
        // The list is copied into a set, so duplicates collapse and the list order is lost. Former
        // children are not detached and still point to this parent.
        setChildProperties(new HashSet<SystemProperty>(aChildProperties));
        final Iterator<SystemProperty> tempProperties = aChildProperties.iterator();
        while (tempProperties.hasNext()) {
            final SystemProperty tempProperty = tempProperties.next();
            tempProperty.setParent(this);
        }
    }

    @Transient
    public Long getParentId() {
        // Returns null for a root, or when the parent is not yet persisted.
        Long tempParentId = null;
        final SystemProperty tempParent = getParentProperty();
        if (tempParent != null) {
            tempParentId = tempParent.getId();
        }
        return tempParentId;
    }

    @ManyToOne
    @JoinColumn(name = "parent_id")
    public SystemProperty getParentProperty() {
        return this.parentProperty;
    }

    public void setParentProperty(final SystemProperty aParentProperty) {
        this.parentProperty = aParentProperty;
    }

    // Same as setParentProperty. It sets only the owning side and does not add this property to
    // the parent's child set.
    public void setParent(final SystemProperty aParentProperty) {
        setParentProperty(aParentProperty);
    }

}
