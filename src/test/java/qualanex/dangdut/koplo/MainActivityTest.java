/*
 * Checks MainActivity's drum pads under Robolectric. For each row of PADS, ACTION_DOWN on the
 * touch target plays its sample exactly once through the activity's soundPool and starts an
 * animation on the paired view, while MOVE and UP play nothing. After pause and resume, soundPool
 * must be a new object that still plays. The helpers build bare touch events and let posted work
 * finish before the pool's shadow is read.
 */
package qualanex.dangdut.koplo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

import java.time.Duration;

import qualanex.koplo.dangdut.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Touch target, the view that its listener animates, and the sample that its key maps to. */
	private static final int[][] PADS = {
			{R.id.btnConga2, R.id.rl2, R.raw.conga2},
			{R.id.btnConga, R.id.rl1, R.raw.conga},
			{R.id.crash1, R.id.crash1, R.raw.crash2},
			{R.id.crash2, R.id.crash2, R.raw.crash1},
			{R.id.btnTak, R.id.btnTak, R.raw.machine_tak},
			{R.id.btn_bes, R.id.btn_bes, R.raw.machine_des},
			{R.id.btn_taktung, R.id.btn_taktung, R.raw.machine_tak_tung},
			{R.id.rl2, R.id.rl2, R.raw.machine_phee},
			{R.id.btn_tang, R.id.rl2, R.raw.machine_tang},
			{R.id.rl1, R.id.rl1, R.raw.machine_plak},
			{R.id.btn_tung, R.id.rl1, R.raw.machine_tong},
			{R.id.rl3, R.id.rl3, R.raw.machine_dut},
			{R.id.btn_dut, R.id.rl3, R.raw.floor},
	};

	private static void touch(View view, int action) {
		// A MotionEvent at (0,0) with zero times and no meta state, so only the action differs
		// between calls.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	private static ShadowSoundPool loaded(MainActivity activity) {
		// Advancing the main looper by 100 ms runs tasks posted there within that time before the
		// pool is inspected.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return shadowOf(activity.soundPool);
	}

	@Test
	public void eachPadPlaysItsSampleAndAnimatesItsViewOnlyOnDown() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowSoundPool pool = loaded(activity);

		for (int[] pad : PADS) {
			View target = activity.findViewById(pad[0]);
			View animated = activity.findViewById(pad[1]);
			// Both are cleared for every row because rows share views and samples. For example,
			// rl2 is animated by three rows, so an animation or playback seen after the touch must
			// come from this pad.
			animated.clearAnimation();
			pool.clearPlayed();

			touch(target, MotionEvent.ACTION_DOWN);
			assertEquals(1, pool.getResourcePlaybacks(pad[2]).size());
			assertNotNull(animated.getAnimation());

			// Cleared again so MOVE and UP are checked on their own; a playback of the sample
			// during either fails the row.
			pool.clearPlayed();
			touch(target, MotionEvent.ACTION_MOVE);
			touch(target, MotionEvent.ACTION_UP);
			assertFalse(pool.wasResourcePlayed(pad[2]));
		}
	}

	@Test
	public void padsPlayAgainThroughTheNewPoolAfterPauseAndResume() {
		ActivityController<MainActivity> controller =
				Robolectric.buildActivity(MainActivity.class).setup();
		Object before = controller.get().soundPool;
		controller.pause().resume();
		// The shadow must be taken after the swap, since one taken from the old pool would not see
		// the new pool's playbacks.
		assertNotSame(before, controller.get().soundPool);
		ShadowSoundPool pool = loaded(controller.get());

		// PADS maps rl3 to machine_dut, so one touch shows the new pool has its samples loaded and
		// plays them.
		touch(controller.get().findViewById(R.id.rl3), MotionEvent.ACTION_DOWN);
		assertTrue(pool.wasResourcePlayed(R.raw.machine_dut));
	}

}
