// Stand-in for the ad service's interstitial, see README.md: a requested ad counts as loaded at
// once and a load never fails; showing it has nothing to show, so the ad is used up and closed.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		loaded = true;
	}

	/** Whether a loaded ad is ready to be shown. */
	public boolean isLoaded() {
		return loaded;
	}

	/** Shows the loaded ad, which closes at once. */
	public void show() {
		// Calls onAdClosed at once; the library closes only after the user dismisses it.
		loaded = false;
		if (adListener != null) {
			adListener.onAdClosed();
		}
	}

}
