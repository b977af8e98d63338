/*
 * Caches one shared Location from a lazily created single instance. The first request builds it
 * from RandomLocationProvider's latitude and longitude, and every later request returns that same
 * object unchanged.
 */
package com.lansalin.core;

import android.location.Location;

public class LocationHelper {

	private static LocationHelper instance;

	private Location location;

	protected LocationHelper() {
	}

	public static LocationHelper getInstance() {
		if (instance == null) {
			instance = new LocationHelper();
		}
		return instance;
	}

	/** The same Location on every call, filled from RandomLocationProvider on the first. */
	public Location getLocation() {
		// The location is filled only while still null, so later calls never read the provider
		// again.
		if (location == null) {
			RandomLocationProvider provider = RandomLocationProvider.getInstance();
			location = new Location("random");
			location.setLatitude(provider.getLatitude());
			location.setLongitude(provider.getLongitude());
		}
		return location;
	}

}
