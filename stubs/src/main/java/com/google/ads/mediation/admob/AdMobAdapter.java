package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.MediationAdapter;

/**
 * Stand-in for the ads SDK's own mediation adapter, which AdRequest.Builder tells apart.
 */
public final class AdMobAdapter implements MediationAdapter {
}
