/*
 * Singleton over a private SharedPreferences file named after the package that stores the current
 * level and a first-run flag; every write goes through one helper that picks apply or commit by
 * API level.
 */
package com.tallarex.dartball.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.tallarex.dartball.DartBallsApplication;

public class AppPrefs {

	private static AppPrefs instance = null;
	/**
	 * Read from DartBallsApplication when the class loads, so AppPrefs must first be used after
	 * the application's onCreate has stored its instance.
	 */
	private static Context appContext =  DartBallsApplication.getInstance()
			.getApplicationContext();
	private String prefsName = "";
	private SharedPreferences prefs = null;
	
	private AppPrefs()
	{
		instance = this;
		prefsName = appContext.getPackageName() + "_preferences";
		prefs = DartBallsApplication.getInstance().getSharedPreferences(
				prefsName, Context.MODE_PRIVATE);
	}

	public static AppPrefs getInstance()
	{
		if (instance == null)
			instance = new AppPrefs();
		return instance;
	}

	@SuppressLint("NewApi")
	private void applyEdit(SharedPreferences.Editor editor)
	{
		// apply writes in the background from API 9 on; older versions fall back to the
		// synchronous commit.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
		{
			editor.apply();
		}
		else
		{
			editor.commit();
		}
	}

	private int getInt(String key, int defaultValue)
	{
		return prefs.getInt(key, defaultValue);
	}
	
	private boolean getBool(String key, boolean defaultValue)
	{
		return prefs.getBoolean(key, defaultValue);
	}

	private void putInt(String key, int value)
	{
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(key, value);
		applyEdit(editor);
	}
	
	
	private void putBool(String key, boolean value)
	{
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, value);
		applyEdit(editor);
	}
	

	public void setLevel(int level)
	{
		putInt("level", level);
	}
	
	public int getLevel()
	{
		// Returns 0 until a level is saved.
		return getInt("level", 0);
	}
	
	public void setFirstRun(boolean firstRun)
	{
		putBool("first_run", firstRun);
	}
	
	
	public boolean isFirstRun()
	{
		// Defaults to true, so a fresh install counts as a first run until setFirstRun(false) is
		// saved.
		return getBool("first_run", true);
	}
}
