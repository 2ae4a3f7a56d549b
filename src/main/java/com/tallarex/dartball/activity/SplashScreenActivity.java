package com.tallarex.dartball.activity;

import android.app.Activity;
import android.os.Bundle;

import com.tallarex.dartball.DartBallsApplication;
import com.tallarex.dartball.R;

/**
 * Shows the splash layout for 1750 ms, then starts the main screen.
 */
public class SplashScreenActivity extends Activity {

	private Runnable navigateTask = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_screen);
		navigateTask = new SplashTask(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Posted on each resume, as onPause cancels it.
		DartBallsApplication.getInstance().getHandler().postDelayed(
				navigateTask, 1750);
	}
	
	@Override
	protected void onPause() {
		// Cancels the pending navigation so the splash left early does not start MainActivity
		// while away; onResume posts it again.
		DartBallsApplication.getInstance().getHandler().removeCallbacks(navigateTask);
		super.onPause();
	}
	

}
