package com.tallarex.dartball.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Pauses a running board when the system closes its dialogs, for example on the home key.
 */
class CloseDialogReceiver extends BroadcastReceiver {
	final MainActivity mainActivity;

	CloseDialogReceiver(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The isPaused check keeps a second broadcast from toggling an already paused board back
		// on.
		if (mainActivity.dartView != null && !mainActivity.dartView.isPaused())
			mainActivity.dartView.togglePause();
	}
}
