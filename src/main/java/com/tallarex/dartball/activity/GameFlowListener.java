/*
 * Result-menu handler that restarts or advances the DartView level and then hides the menu.
 */
package com.tallarex.dartball.activity;

import android.view.View;

import com.tallarex.dartball.util.AppPrefs;
import com.tallarex.dartball.result.ResultListener;

class GameFlowListener implements
		ResultListener {
	final MainActivity mainActivity;
	
	GameFlowListener(MainActivity mainActivity)
	{
		this.mainActivity = mainActivity;
	}

	@Override
	public void onShare() {

	}

	@Override
	public void onRestart() {
		mainActivity.pauseButton.setVisibility(View.VISIBLE);
		// With stored level 3, a won last round starts level 3 and a lost one starts level 4;
		// onNext always starts level 4.
		mainActivity.dartView.startLevel(mainActivity.lastRoundWon ? AppPrefs
				.getInstance().getLevel() : AppPrefs.getInstance()
				.getLevel() + 1);
		// Passing null as the target hides the result menu and sets currentFragment to null.
		mainActivity.switchFragment(mainActivity.currentFragment, null);
	}

	@Override
	public void onNext() {
		mainActivity.pauseButton.setVisibility(View.VISIBLE);
		mainActivity.dartView.startLevel(AppPrefs.getInstance().getLevel() + 1);
		mainActivity.switchFragment(mainActivity.currentFragment, null);
	}

}
