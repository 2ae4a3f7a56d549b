/*
 * Main game screen holding DartView, a banner ad and the result menu; the listeners and tasks it
 * creates read and set its package-private fields. BoardListener posts ShowResultTask to show the
 * menu after a round, and GameFlowListener starts a level and hides the menu. The game is paused
 * whenever the activity pauses, and back must be pressed twice within two seconds to exit.
 */
package com.tallarex.dartball.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.tallarex.dartball.R;
import com.tallarex.dartball.util.AppPrefs;
import com.tallarex.dartball.result.BaseFragment;
import com.tallarex.dartball.result.ResultFragment;
import com.tallarex.dartball.view.DartView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MainActivity extends BaseActivity {

	DartView dartView = null;
	/**
	 * The fragment now shown, or null while the board is uncovered; it is assigned by
	 * switchFragment.
	 */
	BaseFragment currentFragment = null;
	ResultFragment menuFragment = null;
	/**
	 * Outcome of the latest round, read by GameFlowListener to choose which level a restart
	 * starts.
	 */
	boolean lastRoundWon = false;
	/**
	 * Time of the last back press that showed the exit toast; -1 makes the first press always show
	 * it.
	 */
	private long lastBackPressTime = -1;
	Runnable pendingResultTask = null;
	private AdView adView = null;
	Button pauseButton = null;
	private Button settingsButton = null;
	private BroadcastReceiver closeDialogReceiver = new CloseDialogReceiver(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On first launch the guide opens over this activity and the flag is cleared at once, so
		// the guide appears only once.
		if (AppPrefs.getInstance().isFirstRun())
		{
			startActivity(new Intent(this, GuideActivity.class));
			AppPrefs.getInstance().setFirstRun(false);
		}
		setContentView(R.layout.activity_main);
		initViews();
		registerCloseReceiver();
	}

	@Override
	protected void onDestroy() {
		unregisterCloseReceiver();
		if (adView != null)
			adView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		if (adView != null)
			adView.resume();
		super.onResume();
	}

	@Override
	protected void onPause() {
		// togglePause flips the state, so this check keeps an already paused game from being
		// resumed.
		if (dartView != null && !dartView.isPaused())
			dartView.togglePause();
		if (adView != null)
			adView.pause();
		super.onPause();
	}
	
	private void registerCloseReceiver()
	{
		IntentFilter closeDialogFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		registerReceiver(closeDialogReceiver, closeDialogFilter);
	}
	
	private void unregisterCloseReceiver()
	{
		try
		{
			// Nulling the field after unregistering makes a second call do nothing; any exception
			// from unregistering is ignored.
			if (closeDialogReceiver != null)
			{
				unregisterReceiver(closeDialogReceiver);
				closeDialogReceiver = null;
			}
		}catch(Exception e){}
	}
	


	private void initViews() {
		pauseButton = (Button) findViewById(R.id.btnPause);
		
		settingsButton = (Button) findViewById(R.id.btnSettings);
		settingsButton.setOnClickListener(new SettingsClickListener(this));
		
		pauseButton.setOnClickListener(new PauseClickListener(this));
		
		// Created here and added by the switchFragment call at the end, so the result menu is the
		// first thing shown.
		menuFragment = new ResultFragment();
		menuFragment.setResultListener(new GameFlowListener(this));

		dartView = (DartView) findViewById(R.id.dartView);
		dartView.setListener(new BoardListener(this));
		
		RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.rLayout);
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adView.setAdSize(AdSize.SMART_BANNER);
		mainLayout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().
				build();
		adView.loadAd(adRequest);
		adView.setAdListener(new AdLogListener(this));
		
		// Hidden while the menu covers the board; GameFlowListener shows it again when a level
		// starts.
		pauseButton.setVisibility(View.INVISIBLE);
		switchFragment(currentFragment, menuFragment);
	}

	public void saveScreenshot(Bitmap b) {
		// Always writes the same file and deletes an existing one first, so only the latest
		// screenshot is kept; errors are only printed.
		File dir = new File("/sdcard/GameShots/");

		if (!dir.exists())
			dir.mkdir();
		File file = new File("/sdcard/GameShots/1.png");

		if (file.exists())
			file.delete();

		FileOutputStream fos;
		try {
			fos = new FileOutputStream(file);
			b.compress(Bitmap.CompressFormat.PNG, 90, fos);
			fos.flush();
			fos.close();
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	public void switchFragment(BaseFragment from, BaseFragment to) {
		// Nothing happens when the target is already current or both arguments are null, e.g. a
		// hide request while nothing is shown.
		if (currentFragment == to || (from == null && to == null))
			return;
		
		currentFragment = to;

		FragmentTransaction
				transaction = getSupportFragmentManager()
						.beginTransaction()
						.setCustomAnimations(R.anim.slide_in_from_top,
								R.anim.slide_out_to_bottom);
		// With from null the target is shown, and it is first added to fragment_container if it is
		// not yet attached.
		if (from == null) {
			if (to.isAdded())
				transaction.show(to).commit();
			else
				transaction.add(R.id.fragment_container, to).show(to).commit();
		} else {
			if (to == null) {
				transaction.hide(from).commit();
			} else {
				if (to.isAdded())
					transaction.hide(from).show(to).commit();
				else
					transaction.hide(from).add(R.id.fragment_container, to)
							.show(to).commit();
			}
		}
	}

	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			long currentTime = System
					.currentTimeMillis();
			// E.g. a press at 10000 ms shows the toast; another at 11500 ms falls within 2000 ms
			// and finishes the activity.
			if (currentTime - lastBackPressTime > 2000) {
				Toast.makeText(this, getString(R.string.exitTips),
						Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				finish();
			}
			// The back key is always consumed, so the default back handling never runs.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
