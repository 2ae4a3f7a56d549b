/*
 * Settings screen showing the app name and version, with rows that open the store page, a feedback
 * email draft and the guide, plus a back button; its listeners call back into its package-private
 * methods.
 */
package com.tallarex.dartball.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.tallarex.dartball.R;

import java.util.List;

public class SettingsActivity extends BaseActivity {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		initViews();
	}

	private void initViews() {
		TextView versionView = (TextView) findViewById(R.id.tvVersion);
		try {
			// Shows the app name followed by the installed versionName; if the package lookup
			// fails, the package name and a fixed 1.0.0 are shown instead.
			versionView.setText(getString(R.string.app_name) + " "
					+ getPackageManager()
							.getPackageInfo(getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			versionView.setText(getPackageName() + " 1.0.0");
			e.printStackTrace();
		}
		findViewById(R.id.tvRate).setOnClickListener(new RateClickListener(this));
		findViewById(R.id.tvFeedback).setOnClickListener(new FeedbackClickListener(this));
		findViewById(R.id.btnBack).setOnClickListener(new BackClickListener(this));
		findViewById(R.id.tvGuide).setOnClickListener(new GuideClickListener(this));
	}

	final void sendFeedbackEmail() {
		// ACTION_SENDTO with a mailto URI targets email apps, and the subject is prefilled.
		Intent intent = new Intent(Intent.ACTION_SENDTO);
		Uri data = Uri.parse("mailto:feedback@games.example");
		intent.setData(data);
		intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback of DartBall");
		startActivity(intent);
	}

	final void openAppStore() {
		// An ActivityNotFoundException from either start is caught and ignored, so a device with
		// no handler does nothing.
		try {
			String marketURLPrefix = "market://details?id=";
			Uri marketUri = Uri.parse(marketURLPrefix + getPackageName());
			Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
			marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			PackageManager packageManager = getPackageManager();
			// Checks that some activity can handle the market URI before starting it; if none can,
			// a fixed web address is opened instead.
			List<ResolveInfo> infos = packageManager.queryIntentActivities(
					marketIntent, 0);
			if (infos.size() > 0) {
				startActivity(marketIntent);
			} else {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(Uri
						.parse("http://dl.ops.baidu.com/appsearch_AndroidPhone_1010986a.apk"));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		} catch (ActivityNotFoundException e) {
		}
	}

}
