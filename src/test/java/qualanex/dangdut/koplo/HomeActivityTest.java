/*
 * Drives HomeActivity under Robolectric. Setting it up must leave the shared helper holding fixed
 * coordinates. Clicking the next button must mark the ad closed, leave an interstitial loaded and
 * start MainActivity.
 */
package qualanex.dangdut.koplo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;

import com.google.android.gms.ads.InterstitialAd;
import com.lansalin.core.LocationHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import qualanex.koplo.dangdut.R;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	@Test
	public void startSetsTheFixedLocation() {
		Robolectric.buildActivity(HomeActivity.class).setup();

		Location location = LocationHelper.getInstance().getLocation();
		// A delta of 0 demands exact double equality, so any rounding of these coordinates fails
		// the test.
		assertEquals(46.3128109, location.getLatitude(), 0);
		assertEquals(-5.4409771, location.getLongitude(), 0);
	}

	@Test
	public void nextShowsTheInterstitialRequestsAnotherAndOpensTheDrumPad() {
		HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

		activity.findViewById(R.id.btn_next).performClick();

		// In the stub, show() clears the loaded flag and closes at once, so isLoaded() being true
		// here means another ad was requested after the close.
		assertTrue(ReflectionHelpers.<Boolean>getField(activity, "adClosed"));
		assertTrue(ReflectionHelpers.<InterstitialAd>getField(activity, "interstitialAd").isLoaded());
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
	}

}
