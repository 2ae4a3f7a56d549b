package com.tallarex.dartball.activity;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

/**
 * Base of the game's screens: a support FragmentActivity that can write to the Android log.
 */
public class BaseActivity extends FragmentActivity {

	public void log(String message) {
		// Tagged with the runtime subclass's simple name, so logs from MainActivity use the tag
		// "MainActivity".
		Log.d(getClass().getSimpleName(), message);
	}
}
