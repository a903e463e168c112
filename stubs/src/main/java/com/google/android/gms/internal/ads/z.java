package com.google.android.gms.internal.ads;

import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the ads SDK's request parameters under the name AdRequest.Builder calls: keeps what
 * the builder hands it, for y to take over.
 */
public final class z {
    final Set<String> keywords = new HashSet<>();
    final Set<String> testDevices = new HashSet<>();
    final Set<String> liveAdDevices = new HashSet<>();
    final Map<Class<? extends MediationAdapter>, Bundle> networkExtras = new HashMap<>();
    int number = -1;
    Location location;
    Date date;
    boolean firstFlag;
    boolean secondFlag;
    String requestAgent;

    public void a(int value) {
        number = value;
    }

    public void a(Location value) {
        location = value;
    }

    public void a(Class<? extends MediationAdapter> adapterClass, Bundle bundle) {
        networkExtras.put(adapterClass, bundle);
    }

    public void a(String value) {
        keywords.add(value);
    }

    public void a(Date value) {
        date = value;
    }

    public void a(boolean value) {
        firstFlag = value;
    }

    public void b(boolean value) {
        secondFlag = value;
    }

    public void b(String value) {
        testDevices.add(value);
    }

    public void c(String value) {
        liveAdDevices.add(value);
    }

    public void d(String value) {
        requestAgent = value;
    }
}
