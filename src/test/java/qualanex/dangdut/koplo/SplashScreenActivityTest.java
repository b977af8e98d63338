/*
 * Checks that the package's launch intent opens SplashScreenActivity and that setup starts
 * HomeActivity and finishes the splash. It then checks that pausing and resuming starts
 * HomeActivity again once the main looper has run.
 */
package qualanex.dangdut.koplo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

	@Test
	public void launcherRunsTheSplashAnimationThenOpensHomeOnEachResume() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("qualanex.koplo.dangdut");
		// The id queried above is the package of the R class, qualanex.koplo.dangdut, not this
		// test's Java package; with a wrong id the launch intent is null.
		assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());

		ActivityController<SplashScreenActivity> controller =
				Robolectric.buildActivity(SplashScreenActivity.class, launch).setup();
		Intent next = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		// Back on the home screen must leave the app, not return here and replay the splash.
		assertTrue(controller.get().isFinishing());

		controller.pause().resume();
		// Idling runs any work posted to the main looper during resume before the next started
		// activity is read.
		shadowOf(Looper.getMainLooper()).idle();
		next = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
	}

}
