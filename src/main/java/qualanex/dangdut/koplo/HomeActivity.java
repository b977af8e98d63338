/*
 * Shows the home screen and loads a banner ad. It sets the location from the shared LocationHelper
 * to fixed coordinates, prepares an interstitial ad when the enableAds resource allows it, and
 * wires the next button to open MainActivity. The interstitial field stays null when ads are
 * disabled, and the click handler checks for that before showing it. Pressing back ends the
 * activity and then the whole process.
 */
package qualanex.dangdut.koplo;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lansalin.core.LocationHelper;

import qualanex.koplo.dangdut.R;

public class HomeActivity extends AppCompatActivity {

	private Button nextButton;
	private InterstitialAd interstitialAd;
	private boolean adClosed = false;
	private boolean adEnabled = true;
	AdView adView;

	private void loadInterstitial() {
		// This local shadows the adEnabled field, so only the boolean resource decides whether an
		// interstitial is created.
		boolean adEnabled = getResources().getBoolean(R.bool.enableAds);
		if(adEnabled){
			this.interstitialAd = new InterstitialAd(this);
			this.interstitialAd.setAdUnitId(getString(R.string.interestitial_minanggame));
			AdRequest adRequest = new AdRequest.Builder().build();
			this.interstitialAd.loadAd(adRequest);
			// Both callbacks request a new ad, so another is always loading after a failed load
			// and after onAdClosed().
			this.interstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdFailedToLoad(int error) {
					AdRequest adRequest = new AdRequest.Builder().build();
					interstitialAd.loadAd(adRequest);
					super.onAdFailedToLoad(error);
				}

				@Override
				public void onAdClosed() {
					AdRequest adRequest = new AdRequest.Builder().build();
					interstitialAd.loadAd(adRequest);
					adClosed = true;
					super.onAdClosed();
				}
			});
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// After the default back handling, the task moves to the background, the activity
		// finishes, and System.exit(1) stops the process with status 1, so nothing after it runs.
		this.moveTaskToBack(true);
		this.finish();
		System.exit(1);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);


		// The lookup must come after setContentView, because the ad view is part of activity_home.
		adView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Overwrite the provided location with fixed coordinates.
		LocationHelper locationHelper = LocationHelper.getInstance();
		Location loc = locationHelper.getLocation();
		loc.setLatitude(46.3128109);
		loc.setLongitude(-5.4409771);

		// Create the interstitial.
		loadInterstitial();
		nextButton = findViewById(R.id.btn_next);
		nextButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The null check covers disabled ads; MainActivity opens whether or not show() runs.
				if(interstitialAd != null && interstitialAd.isLoaded()){
					interstitialAd.show();
				}
				Intent intent = new Intent(HomeActivity.this, MainActivity.class);
				startActivity(intent);
			}
		});

	}

}
