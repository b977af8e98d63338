/*
 * Keeps one lazily created shared instance whose two methods return fresh, uniformly random
 * coordinates: latitude in [-90, 90) and longitude in [-180, 180).
 */
package com.lansalin.core;

import java.util.Random;

public class RandomLocationProvider {

	private static RandomLocationProvider instance;

	protected RandomLocationProvider() {
	}

	public static RandomLocationProvider getInstance() {
		if (instance == null) {
			instance = new RandomLocationProvider();
		}
		return instance;
	}

	public double getLatitude() {
		double min = -90;
		double max = 90;
		// If nextDouble gives 0.5, the result is -90 + 0.5 × 180 = 0.
		return min + (new Random().nextDouble() * (max - min));
	}

	public double getLongitude() {
		double min = -180;
		double max = 180;
		return min + (new Random().nextDouble() * (max - min));
	}

}
