// Stand-in for the Google Mobile Ads listener, which no registry here serves: every event is
// ignored unless a subclass answers it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
