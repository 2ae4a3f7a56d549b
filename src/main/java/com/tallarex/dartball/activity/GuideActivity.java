/*
 * Guide screen that closes on its back button or when a touch that no child view consumed is
 * released.
 */
package com.tallarex.dartball.activity;

import android.os.Bundle;
import android.view.MotionEvent;

import com.tallarex.dartball.R;

public class GuideActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);

		findViewById(R.id.btnBack).setOnClickListener(new GuideBackClickListener(this));		
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		// Any release of such a touch finishes the activity, so a single tap dismisses the guide.
		if (event.getAction() == MotionEvent.ACTION_UP)
			finish();
		
		return super.onTouchEvent(event);
	}

}
