/*
 * Tests the entity mappings, named queries and generated metamodel of the vsoweb unit against a
 * live database, using JUnit 4. One factory is built for the whole class. The tables are truncated
 * when the class starts and again after each test. Tests get their entity managers only through
 * manager() or begin(), which record each one, so that the @After method can roll back whatever is
 * still open and close it before truncating. Most tests store entities in one committed
 * transaction and then read them back through a fresh manager, so the values are checked as they
 * come from the database and not from a cache.
 */
package com.landetia.vsoweb.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.PersistenceException;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Root;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Tests the entities through the persistence unit vsoweb against the PostgreSQL database that the
 * README names. Every test starts from empty tables and leaves them empty.
 */
public class ModelTest {

    /**
     * Shared by all tests and built once; opening a factory per test would repeat the unit's
     * startup each time.
     */
    private static EntityManagerFactory factory;

    @BeforeClass
    public static void startUnit() {
        factory = Persistence.createEntityManagerFactory("vsoweb");
        // Clearing at the start means rows left by an earlier, aborted run cannot throw off the
        // row counts the tests assert.
        clearTables();
    }

    @AfterClass
    public static void stopUnit() {
        factory.close();
    }

    /**
     * JUnit creates a new instance for each test, so this list only ever holds the managers of the
     * current test.
     */
    private final List<EntityManager> managers = new ArrayList<EntityManager>();

    private static void clearTables() {
        final EntityManager tempManager = factory.createEntityManager();
        tempManager.getTransaction().begin();
        // All seven tables are named in a single TRUNCATE, so PostgreSQL does not refuse a table
        // for being referenced by a table that is not being truncated with it.
        tempManager.createNativeQuery("truncate table public.components_of_station, public.station_display_name,"
                + " public.station_data, public.component_model, public.system_property,"
                + " public.authentication_audit, public.file_resource").executeUpdate();
        tempManager.getTransaction().commit();
        tempManager.close();
    }

    /**
     * Ends what a test left open, failed or not, so that the tables can be emptied.
     */
    @After
    public void closeManagers() {
        for (final EntityManager tempManager : this.managers) {
            // A commit, or a failed commit as in the duplicate-name case, may already have ended
            // the transaction, and calling rollback on an inactive one throws
            // IllegalStateException.
            if (tempManager.getTransaction().isActive()) {
                tempManager.getTransaction().rollback();
            }
            tempManager.close();
        }
        // Truncating only after every manager is closed means no open transaction from the test
        // still holds locks on these tables.
        clearTables();
    }

    /**
     * Returns a manager with no transaction open, recorded for cleanup.
     */
    private EntityManager manager() {
        final EntityManager tempManager = factory.createEntityManager();
        this.managers.add(tempManager);
        return tempManager;
    }

    private EntityManager begin() {
        final EntityManager tempManager = manager();
        tempManager.getTransaction().begin();
        return tempManager;
    }

    /**
     * All entities share one transaction, so either all of them are committed or, if the commit
     * throws, none are.
     */
    private void persist(final Object... anEntities) {
        final EntityManager tempManager = begin();
        for (final Object tempEntity : anEntities) {
            tempManager.persist(tempEntity);
        }
        tempManager.getTransaction().commit();
    }

    private static ComponentModel component(final String aName, final Integer anInterval) {
        final ComponentModel tempComponent = new ComponentModel();
        tempComponent.setName(aName);
        tempComponent.setObsInterval(anInterval);
        return tempComponent;
    }

    private static StationData station(final String aName) {
        final StationData tempStation = new StationData();
        tempStation.setStationName(aName);
        return tempStation;
    }

    @Test
    public void componentModelQueriesAndUniqueName() {
        // Two components have interval 60 and one has 30, which the query checks below depend on.
        persist(component("CO2", 60), component("O3", 60), component("CH4", 30));
        final EntityManager tempManager = manager();
        assertEquals(3, tempManager.createNamedQuery("ComponentModel.findAllComponentModels").getResultList().size());
        final List<?> tempNamed = tempManager.createNamedQuery("ComponentModel.findComponentsModelsWithNames")
                .setParameter("aNames", Arrays.asList("CO2", "CH4", "N2O")).getResultList();
        assertEquals(2, tempNamed.size());
        final List<ComponentModel> tempByInterval = tempManager
                .createNamedQuery("ComponentModel.findComponentModelsByInterval", ComponentModel.class)
                .setParameter("aObsInterval", 30).getResultList();
        assertEquals("CH4", tempByInterval.get(0).getName());
        assertEquals(1, tempByInterval.size());

        // A second CO2 in its own transaction: the insert is only flushed at commit, which is
        // therefore where the unique name is expected to be rejected.
        final EntityManager tempDuplicate = begin();
        tempDuplicate.persist(component("CO2", 10));
        assertThrows(PersistenceException.class, () -> tempDuplicate.getTransaction().commit());
    }

    @Test
    public void stationWithDisplayNameAndComponents() {
        final StationData tempStation = station("Zugspitze");
        final StationDisplayName tempName = new StationDisplayName();
        tempName.setLocale("de");
        tempName.setDisplayName("Zugspitze (Schneefernerhaus)");
        tempName.setStationData(tempStation);
        tempStation.addStationDisplayName(tempName);
        final ComponentModel tempComponent = component("CO2", 60);
        tempStation.addParameter(tempComponent);
        // Adding the same instance a second time must not create a second entry, as the size of 1
        // below asserts.
        tempStation.addParameter(tempComponent);
        assertEquals(1, tempStation.getParameters().size());
        tempStation.addParameter(component("O3", 60));
        final StationData tempOther = station("Arkona");
        // The same CO2 instance now belongs to two stations, so the link between stations and
        // components is many-to-many.
        tempOther.addParameter(tempComponent);
        // The components are never persisted directly; they must reach the database through the
        // stations.
        persist(tempStation, tempOther);

        final EntityManager tempManager = manager();
        final List<StationData> tempAll = tempManager
                .createNamedQuery("StationData.findAllStations", StationData.class).getResultList();
        // The named query is expected to sort by station name: Arkona before Zugspitze.
        assertEquals("Arkona", tempAll.get(0).getStationName());
        assertEquals("Zugspitze", tempAll.get(1).getStationName());
        assertEquals(2, tempManager.createNamedQuery("StationData.getAllStationNames").getResultList().size());
        final StationData tempLoaded = tempManager
                .createNamedQuery("StationData.findStationByName", StationData.class)
                .setParameter("aStationName", "Zugspitze").getSingleResult();
        assertEquals("Zugspitze (Schneefernerhaus)", tempLoaded.getDisplayName("de"));
        // No English name was stored, so the station name is expected as the fallback.
        assertEquals("Zugspitze", tempLoaded.getDisplayName("en"));
        assertEquals(2, tempLoaded.getParameters().size());

        final EntityManager tempRemover = begin();
        // The entity is looked up again in this manager because remove only accepts an instance
        // managed by the same manager; tempStation belongs to another one.
        tempRemover.remove(tempRemover.find(StationData.class, tempStation.getId()));
        tempRemover.getTransaction().commit();
        final EntityManager tempAfter = manager();
        // Both components remain after the station is removed: CO2 is still used by Arkona, and O3
        // survives even though no station uses it any more, so removing a station does not delete
        // its components.
        assertEquals(2, tempAfter.createNamedQuery("ComponentModel.findAllComponentModels").getResultList().size());
        assertEquals(1, tempAfter.find(StationData.class, tempOther.getId()).getParameters().size());
    }

    @Test
    public void systemPropertyTree() {
        final SystemProperty tempRoot = SystemProperty.constructDefault("root");
        final SystemProperty tempChild = SystemProperty.constructDefault("child");
        final SystemProperty tempGrandchild = SystemProperty.constructDefault("grandchild");
        tempRoot.addProperty(tempChild);
        tempChild.addProperty(tempGrandchild);
        // Only the root is persisted, yet three properties are counted below, so children are
        // stored through their parent.
        persist(tempRoot);

        EntityManager tempManager = begin();
        assertEquals(1, tempManager.createNamedQuery("SystemProperty.findAllRootSystemProperties").getResultList().size());
        assertEquals(3, tempManager.createNamedQuery("SystemProperty.findAllSystemProperties").getResultList().size());
        final SystemProperty tempFound = (SystemProperty) tempManager
                .createNamedQuery("SystemProperty.findSystemPropertiesForKey").setParameter("aKey", "grandchild")
                .getSingleResult();
        // The grandchild's parentId must equal the id of the child it was added to.
        assertEquals(tempChild.getId(), tempFound.getParentId());
        final SystemProperty tempLoadedRoot = (SystemProperty) tempManager
                .createNamedQuery("SystemProperty.findSystemPropertyForId").setParameter("anId", tempRoot.getId())
                .getSingleResult();
        // The root's only direct child is "child", yet "grandchild" is found, so the lookup
        // searches deeper descendants too; the null for "root" shows the property itself is not
        // matched.
        assertEquals(tempGrandchild.getId(), tempLoadedRoot.getFirstChildPropertyForKey("grandchild").getId());
        assertNull(tempLoadedRoot.getFirstChildPropertyForKey("root"));
        // The child is removed inside the open transaction and the change is committed on the next
        // line.
        tempLoadedRoot.removeProperty(tempLoadedRoot.getFirstChildPropertyForKey("child"));
        tempManager.getTransaction().commit();

        tempManager = manager();
        // Two roots afterwards means the removed child was detached and kept as a new root, not
        // deleted, and its grandchild went with it.
        assertEquals(2, tempManager.createNamedQuery("SystemProperty.findAllRootSystemProperties").getResultList().size());
        // A manager that has not loaded the child before reads it fresh from the database, so the
        // null parent is what the database holds.
        assertNull(tempManager.find(SystemProperty.class, tempChild.getId()).getParentProperty());
    }

    @Test
    public void authenticationAuditsStored() {
        // Only username and result are set here; the other columns are checked to stay null.
        final AuthenticationAudit tempSuccess = new AuthenticationAudit();
        tempSuccess.setUsername("alice");
        tempSuccess.setAuthResult("SUCCESS");
        final AuthenticationAudit tempFailure = new AuthenticationAudit();
        tempFailure.setClientHost("127.0.0.1");
        // The timestamp has a millisecond part of 123, so the comparison below would fail if the
        // column dropped milliseconds.
        tempFailure.setAuditTime(new Date(1700000000123L));
        tempFailure.setAuthResult("FAILURE");
        tempFailure.setSessionId("session-1");
        tempFailure.setExceptionClassName("javax.security.auth.login.FailedLoginException");
        tempFailure.setApplicationName("vsoweb");
        tempFailure.setAuditMessage("bad password");
        tempFailure.setUsername("bob");
        persist(tempSuccess, tempFailure);

        // A new manager starts with an empty persistence context, so each find below reads from
        // the database instead of returning the instances that were persisted.
        final EntityManager tempManager = manager();
        final AuthenticationAudit tempLoaded = tempManager.find(AuthenticationAudit.class, tempFailure.getId());
        assertEquals("127.0.0.1", tempLoaded.getClientHost());
        assertEquals(new Date(1700000000123L), tempLoaded.getAuditTime());
        assertEquals("FAILURE", tempLoaded.getAuthResult());
        assertEquals("session-1", tempLoaded.getSessionId());
        assertEquals("javax.security.auth.login.FailedLoginException", tempLoaded.getExceptionClassName());
        assertEquals("vsoweb", tempLoaded.getApplicationName());
        assertEquals("bad password", tempLoaded.getAuditMessage());
        assertEquals("bob", tempLoaded.getUsername());
        final AuthenticationAudit tempLoadedSuccess = tempManager.find(AuthenticationAudit.class, tempSuccess.getId());
        assertEquals("alice", tempLoadedSuccess.getUsername());
        assertNull(tempLoadedSuccess.getExceptionClassName());
    }

    @Test
    public void fileResourcesFoundByKey() {
        final FileResource tempText = new FileResource();
        tempText.setKey("readme");
        tempText.setFileName("readme.txt");
        tempText.setContentType("text/plain");
        tempText.setContent(new byte[] { 'h', 'i' });
        final FileResource tempImage = new FileResource();
        tempImage.setKey("logo");
        tempImage.setFileName("logo.png");
        tempImage.setContentType("image/png");
        // These bytes include 0x00 and 0xff, so any text conversion of the content would show up
        // as a difference.
        tempImage.setContent(new byte[] { (byte) 0x89, 0, (byte) 0xff, 10 });
        persist(tempText, tempImage);

        final EntityManager tempManager = manager();
        for (final FileResource tempStored : new FileResource[] { tempText, tempImage }) {
            // Found by the key set by the caller, since FileResource has no generated id.
            final FileResource tempLoaded = tempManager.find(FileResource.class, tempStored.getKey());
            assertEquals(tempStored.getFileName(), tempLoaded.getFileName());
            assertEquals(tempStored.getContentType(), tempLoaded.getContentType());
            assertArrayEquals(tempStored.getContent(), tempLoaded.getContent());
        }
    }

    @Test
    public void metamodelFilledAndUsable() throws IllegalAccessException {
        // The static attribute fields of these metamodel classes are filled in when the factory
        // starts, so a null one points to an attribute the unit did not map.
        for (final Class<?> tempClass : new Class<?>[] { AuthenticationAudit_.class, ComponentModel_.class,
                FileResource_.class, StationData_.class, StationDisplayName_.class, SystemProperty_.class }) {
            for (final Field tempField : tempClass.getFields()) {
                // String fields are skipped because they are attribute-name constants that hold a
                // value whether the metamodel was filled in or not.
                if (!tempField.getType().equals(String.class)) {
                    assertNotNull(tempClass.getSimpleName() + "." + tempField.getName(), tempField.get(null));
                }
            }
        }
        persist(station("Arkona"));
        final EntityManager tempManager = manager();
        final CriteriaBuilder tempBuilder = tempManager.getCriteriaBuilder();
        final CriteriaQuery<StationData> tempQuery = tempBuilder.createQuery(StationData.class);
        final Root<StationData> tempRoot = tempQuery.from(StationData.class);
        // The typed attribute StationData_.stationName replaces a string path, and the query must
        // find the one station stored just above.
        tempQuery.where(tempBuilder.equal(tempRoot.get(StationData_.stationName), "Arkona"));
        assertEquals(1, tempManager.createQuery(tempQuery).getResultList().size());
    }

}
