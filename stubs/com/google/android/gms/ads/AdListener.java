// Stand-in for the ad service's AdListener, for subclasses to override, see README.md.
package com.google.android.gms.ads;

public class AdListener {

	public void onAdFailedToLoad(int error) {
	}

	/** The interstitial was closed. */
	public void onAdClosed() {
	}

}
