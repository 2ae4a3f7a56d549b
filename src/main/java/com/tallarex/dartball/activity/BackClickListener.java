/*
 * Click handler that closes the settings screen by finishing SettingsActivity.
 */
package com.tallarex.dartball.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final SettingsActivity settingsActivity;

	BackClickListener(SettingsActivity settingsActivity) {
		this.settingsActivity = settingsActivity;
	}

	@Override
	public void onClick(View v) {
		settingsActivity.finish();
	}
}
