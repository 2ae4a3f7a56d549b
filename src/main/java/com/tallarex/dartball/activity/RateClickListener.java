/*
 * Settings click handler that opens the app's store page through SettingsActivity and records a
 * goToRate analytics event.
 */
package com.tallarex.dartball.activity;

import android.view.View;

import com.tallarex.dartball.analytics.EventTracker;

class RateClickListener implements View.OnClickListener {
	final SettingsActivity settingsActivity;

	RateClickListener(SettingsActivity settingsActivity) {
		this.settingsActivity = settingsActivity;
	}

	@Override
	public void onClick(View v) {
		settingsActivity.openAppStore();
		new EventTracker(settingsActivity, "goToRate", "").send();
	}
}
