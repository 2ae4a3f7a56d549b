/*
 * Pause-button handler that toggles DartView between paused and running and records a pauseClicked
 * analytics event.
 */
package com.tallarex.dartball.activity;

import android.view.View;

import com.tallarex.dartball.analytics.EventTracker;

class PauseClickListener implements View.OnClickListener {
	final MainActivity mainActivity;

	PauseClickListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(View v) {
		mainActivity.dartView.togglePause();
		new EventTracker(mainActivity, "pauseClicked", "").send();
	}

}
