/*
 * Round-result callback set on DartView by MainActivity: it records the outcome in MainActivity,
 * takes a screenshot on a win and shows the result menu one second later.
 */
package com.tallarex.dartball.activity;

import com.tallarex.dartball.DartBallsApplication;
import com.tallarex.dartball.view.ResultCallback;

class BoardListener implements
		ResultCallback {

	final MainActivity mainActivity;

	BoardListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onResult(boolean passed) {
		mainActivity.lastRoundWon = passed;
		if (mainActivity.lastRoundWon)
			DartBallsApplication.getInstance().getHandler()
					.post(new ScreenshotTask(this));
		mainActivity.pendingResultTask = new ShowResultTask(this,passed);
		// The 1000 ms delay lets the undelayed screenshot task, posted to the same main handler,
		// run first.
		DartBallsApplication.getInstance().getHandler()
				.postDelayed(mainActivity.pendingResultTask, 1000);
	}
}
