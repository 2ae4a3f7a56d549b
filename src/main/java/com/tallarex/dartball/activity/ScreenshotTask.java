/*
 * Posted by BoardListener after a won round; it captures the window's decor view as a bitmap and
 * saves it through MainActivity.
 */
package com.tallarex.dartball.activity;

import android.graphics.Bitmap;
import android.graphics.Rect;

class ScreenshotTask implements Runnable {
	final BoardListener listener;

	ScreenshotTask(BoardListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.mainActivity.getWindow().getDecorView()
				.setDrawingCacheEnabled(true);
		Bitmap b = listener.mainActivity.getWindow().getDecorView()
				.getDrawingCache();
		if (b != null) {
			Rect rect = new Rect();
			listener.mainActivity.getWindow().getDecorView()
					.getWindowVisibleDisplayFrame(rect);

			// Drops the top rect.top rows, the area above the visible frame; e.g. a 1080x1920
			// capture with top 63 becomes 1080x1857.
			b = Bitmap.createBitmap(b, 0, rect.top, b.getWidth(),
					b.getHeight() - rect.top);

			listener.mainActivity.saveScreenshot(b);
		}
	}
}
