/*
 * Runs one second after a round result: it hides the pause button, tells the result menu whether
 * the round was passed and shows the menu over the board.
 */
package com.tallarex.dartball.activity;

import android.view.View;

class ShowResultTask implements Runnable {
	final BoardListener listener;
	private final boolean passed;

	ShowResultTask(BoardListener listener, boolean passed) {
		this.listener = listener;
		this.passed = passed;
	}

	@Override
	public void run() {
		listener.mainActivity.pauseButton.setVisibility(View.INVISIBLE);
		listener.mainActivity.menuFragment.showResult(passed);
		listener.mainActivity.switchFragment(listener.mainActivity.currentFragment,
				listener.mainActivity.menuFragment);
	}
}
