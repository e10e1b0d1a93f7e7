/*
 * Shows a caller working through the persistence unit vsoweb. In one transaction it stores the
 * station Hohenpeissenberg, with a German display name and the components CO2 and O3, but only if
 * no station of that name exists yet, so running it again adds nothing. It then prints one line
 * per station: the German display name followed by the component names. The manager and the
 * factory are closed even when a step throws.
 */
package com.landetia.vsoweb.model;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

/**
 * Example of a caller: stores a station with two components and a display name, then lists the
 * stations. Run with mvn -q test-compile exec:java.
 */
public class Example {

    public static void main(final String[] anArgs) {
        final EntityManagerFactory tempFactory = Persistence.createEntityManagerFactory("vsoweb");
        final EntityManager tempManager = tempFactory.createEntityManager();
        try {
            tempManager.getTransaction().begin();
            // Checking by name before inserting is what keeps repeated runs from creating a second
            // station.
            if (tempManager.createNamedQuery("StationData.findStationByName")
                    .setParameter("aStationName", "Hohenpeissenberg").getResultList().isEmpty()) {
                final StationData tempStation = new StationData();
                tempStation.setStationName("Hohenpeissenberg");
                final StationDisplayName tempName = new StationDisplayName();
                tempName.setLocale("de");
                tempName.setDisplayName("Hohenpeißenberg");
                // The link is set on both sides, the name pointing to its station and the station
                // holding the name, before anything is persisted.
                tempName.setStationData(tempStation);
                tempStation.addStationDisplayName(tempName);
                for (final String tempComponentName : new String[] { "CO2", "O3" }) {
                    final ComponentModel tempComponent = new ComponentModel();
                    tempComponent.setName(tempComponentName);
                    tempStation.addParameter(tempComponent);
                }
                // Only the station is passed to persist; the display name and components are
                // stored along with it through the station's mappings.
                tempManager.persist(tempStation);
            }
            tempManager.getTransaction().commit();

            final List<StationData> tempStations = tempManager
                    .createNamedQuery("StationData.findAllStations", StationData.class).getResultList();
            for (final StationData tempStation : tempStations) {
                // For a locale with no display name, ModelTest expects the station name instead,
                // so every station prints a non-empty first word.
                final StringBuilder tempLine = new StringBuilder(tempStation.getDisplayName("de"));
                for (final ComponentModel tempComponent : tempStation.getParameters()) {
                    tempLine.append(' ').append(tempComponent.getName());
                }
                System.out.println(tempLine);
            }
        }
        finally {
            // The manager is closed before the factory that created it.
            tempManager.close();
            tempFactory.close();
        }
    }

}
