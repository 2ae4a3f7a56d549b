/*
 * Handles the share button. It notifies the ResultListener if one is set, then opens a chooser for
 * sending a fixed screenshot file with a text naming the saved level, and logs an "onShare" event.
 */
package com.tallarex.dartball.result;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tallarex.dartball.util.AppPrefs;
import com.tallarex.dartball.analytics.EventTracker;

import java.io.File;

class ShareClickListener implements View.OnClickListener {
    final ResultFragment fragment;

    ShareClickListener(ResultFragment resultFragment) {
        fragment = resultFragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.listener != null) {
            fragment.listener.onShare();
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File("/sdcard/GameShots/1.png")));

        intent.putExtra(Intent.EXTRA_TEXT, "I've passed level " + AppPrefs.getInstance().getLevel());
        intent.setType("image/*");
        fragment.startActivity(Intent.createChooser(intent, "Choose App:"));

        // The empty label becomes "EMPTY" inside EventTracker.isValid.
        new EventTracker(fragment.getActivity(), "onShare", "").send();
    }
}
