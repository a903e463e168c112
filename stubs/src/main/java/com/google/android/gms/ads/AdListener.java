package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad listener, under the member names this app overrides: c() opened,
 * d() loaded, e() closed; a() is never called by the stand-in.
 */
public abstract class AdListener {

    public void a() {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
