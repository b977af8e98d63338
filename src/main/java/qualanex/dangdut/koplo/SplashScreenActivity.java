/*
 * Shows a splash image, plays the alpha animation on it and, when that ends, starts a fade-out,
 * opens HomeActivity and finishes itself. The layout is set in onCreate and the animation starts
 * from onResume, so the image view exists before startSplashAnimation looks it up.
 */
package qualanex.dangdut.koplo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import qualanex.koplo.dangdut.R;

public class SplashScreenActivity extends AppCompatActivity {

	private void startSplashAnimation(){
		final ImageView imageView = findViewById(R.id.imageView);
		final Animation myAnim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.alpha);
		final Animation fade_out = AnimationUtils.loadAnimation(getBaseContext(), R.anim.abc_fade_out);

		imageView.startAnimation(myAnim);

		// Attaching the listener after startAnimation still works, because the animation runs on
		// later frames and onAnimationEnd fires only when it finishes.
		myAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}

			@Override
			public void onAnimationEnd(Animation animation) {
				imageView.startAnimation(fade_out);
				Intent intent = new Intent(SplashScreenActivity.this, HomeActivity.class);
				startActivity(intent);
				finish();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_screen);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Called from onResume, so the animation, and the launch of HomeActivity at its end,
		// repeat every time this screen returns to the foreground before it has finished.
		startSplashAnimation();
	}

}
