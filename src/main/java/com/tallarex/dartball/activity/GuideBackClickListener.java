/*
 * Back-button handler on the guide screen that finishes GuideActivity.
 */
package com.tallarex.dartball.activity;

import android.view.View;

class GuideBackClickListener implements
		View.OnClickListener {
	final GuideActivity guideActivity;

	GuideBackClickListener(GuideActivity guideActivity) {
		this.guideActivity = guideActivity;
	}

	@Override
	public void onClick(View v) {
		guideActivity.finish();
	}
}
