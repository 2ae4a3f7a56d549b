/*
 * Runs after the splash delay: it starts MainActivity and finishes the splash, so back does not
 * return to it.
 */
package com.tallarex.dartball.activity;

import android.content.Intent;

class SplashTask implements Runnable {
	final SplashScreenActivity splashActivity;

	SplashTask(SplashScreenActivity splashActivity) {
		this.splashActivity = splashActivity;
	}

	@Override
	public void run() {
		Intent intent = new Intent(splashActivity, MainActivity.class);
		splashActivity.startActivity(intent);
		splashActivity.finish();
	}
}
