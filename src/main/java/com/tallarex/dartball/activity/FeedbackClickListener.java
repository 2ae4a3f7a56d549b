/*
 * Settings click handler that opens an email draft for feedback, then records a goToFeedback
 * analytics event.
 */
package com.tallarex.dartball.activity;

import android.view.View;

import com.tallarex.dartball.analytics.EventTracker;

class FeedbackClickListener implements
		View.OnClickListener {
	final SettingsActivity settingsActivity;

	FeedbackClickListener(SettingsActivity settingsActivity) {
		this.settingsActivity = settingsActivity;
	}

	@Override
	public void onClick(View v) {
		settingsActivity.sendFeedbackEmail();
		// Reached only if sendFeedbackEmail returns without throwing.
		new EventTracker(settingsActivity, "goToFeedback", "").send();
	}
}
