/*
 * Ad listener for the banner in MainActivity that reports each ad lifecycle event twice, as a log
 * line through MainActivity.log and as an EventTracker event named after the callback, then defers
 * to the base AdListener.
 */
package com.tallarex.dartball.activity;

import com.google.android.gms.ads.AdListener;
import com.tallarex.dartball.analytics.EventTracker;

class AdLogListener extends AdListener {

	final MainActivity mainActivity;

	AdLogListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onAdClosed() {
		mainActivity.log("onAdClosed");
		new EventTracker(mainActivity, "onAdClosed", "").send();
		super.onAdClosed();
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		mainActivity.log("onAdFailedToLoad:" + errorCode);
		// The numeric error code becomes the event detail string, e.g. code 3 is sent as "3".
		new EventTracker(mainActivity, "onAdFailedToLoad",
				"" + errorCode).send();
		super.onAdFailedToLoad(errorCode);
	}

	@Override
	public void onAdLoaded() {
		mainActivity.log("onAdLoaded");
		new EventTracker(mainActivity, "onAdLoaded", "").send();
		super.onAdLoaded();
	}

	@Override
	public void onAdOpened() {
		mainActivity.log("onAdOpened");
		new EventTracker(mainActivity, "onAdOpened", "").send();
		super.onAdOpened();
	}

}
