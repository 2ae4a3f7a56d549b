/*
 * Click handler that relays to the owning ResultFragment's listener.onNext, ignoring the click
 * while no ResultListener has been set.
 */
package com.tallarex.dartball.result;

import android.view.View;

class NextClickListener implements View.OnClickListener {
    final ResultFragment fragment;

    NextClickListener(ResultFragment resultFragment) {
        fragment = resultFragment;
    }
    @Override
    public void onClick(View view) {
        if (fragment.listener != null) {
            fragment.listener.onNext();
        }
    }
}
