/*
 * Checks under Robolectric that the helper's first location has latitude in [-90, 90) and
 * longitude in [-180, 180), and that a second request returns the very same object.
 */
package com.lansalin.core;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LocationHelperTest {

	@Test
	public void firstLocationIsRandomInRangeAndKeptAfter() {
		// Resetting the static instance gives a helper with no cached location, so the value comes
		// from the random provider and not from one left by an earlier test in the same process.
		ReflectionHelpers.setStaticField(LocationHelper.class, "instance", null);
		Location location = LocationHelper.getInstance().getLocation();

		assertTrue(location.getLatitude() >= -90 && location.getLatitude() < 90);
		assertTrue(location.getLongitude() >= -180 && location.getLongitude() < 180);
		assertSame(location, LocationHelper.getInstance().getLocation());
	}

}
