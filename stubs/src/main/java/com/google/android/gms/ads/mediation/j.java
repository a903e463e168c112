package com.google.android.gms.ads.mediation;

/**
 * Stand-in for the ads SDK's mediation adapter type under the name AdRequest.Builder takes.
 */
public interface j {
}
