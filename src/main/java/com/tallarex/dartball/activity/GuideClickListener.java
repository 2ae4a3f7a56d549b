/*
 * Settings click handler that opens GuideActivity on top of SettingsActivity; finishing the guide
 * returns to settings.
 */
package com.tallarex.dartball.activity;

import android.content.Intent;
import android.view.View;

class GuideClickListener implements
		View.OnClickListener {
	final SettingsActivity settingsActivity;

	GuideClickListener(SettingsActivity settingsActivity) {
		this.settingsActivity = settingsActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(settingsActivity, GuideActivity.class);
		settingsActivity.startActivity(intent);
	}
}
