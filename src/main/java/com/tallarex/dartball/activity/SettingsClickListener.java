/*
 * Main-screen click handler that opens SettingsActivity and records a settingsClicked analytics
 * event; MainActivity.onPause pauses the game while settings cover it.
 */
package com.tallarex.dartball.activity;

import android.content.Intent;
import android.view.View;

import com.tallarex.dartball.analytics.EventTracker;

class SettingsClickListener implements
		View.OnClickListener {

	final MainActivity mainActivity;

	SettingsClickListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(mainActivity, SettingsActivity.class);
		mainActivity.startActivity(intent);
		new EventTracker(mainActivity, "settingsClicked", "").send();
	}
}
