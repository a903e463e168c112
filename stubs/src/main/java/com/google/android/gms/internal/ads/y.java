package com.google.android.gms.internal.ads;

import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the ads SDK's built request parameters under the name AdRequest calls: takes over a
 * copy of what z holds, so later builder calls leave a built request as it was.
 */
public final class y {
    final Set<String> keywords;
    final Set<String> testDevices;
    final Set<String> liveAdDevices;
    final Map<Class<? extends MediationAdapter>, Bundle> networkExtras;
    final int number;
    final Location location;
    final Date date;
    final boolean firstFlag;
    final boolean secondFlag;
    final String requestAgent;

    public y(z source) {
        keywords = Collections.unmodifiableSet(new HashSet<>(source.keywords));
        testDevices = Collections.unmodifiableSet(new HashSet<>(source.testDevices));
        liveAdDevices = Collections.unmodifiableSet(new HashSet<>(source.liveAdDevices));
        networkExtras = Collections.unmodifiableMap(new HashMap<>(source.networkExtras));
        number = source.number;
        location = source.location;
        date = source.date;
        firstFlag = source.firstFlag;
        secondFlag = source.secondFlag;
        requestAgent = source.requestAgent;
    }
}
