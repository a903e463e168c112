package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad listener, under the member names this app overrides; a() is never
 * called by the stand-in.
 */
public abstract class AdListener {

    public void a() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
