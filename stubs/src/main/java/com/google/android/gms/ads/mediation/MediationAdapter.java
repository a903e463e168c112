package com.google.android.gms.ads.mediation;

/**
 * Stand-in for the ads SDK's mediation adapter type, the type AdRequest.Builder takes.
 */
public interface MediationAdapter {
}
