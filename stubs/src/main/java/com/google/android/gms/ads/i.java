package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's initialiser under the name this app calls: there is nothing to set up.
 */
public class i {

    public static void a(Context context, String appId) {
    }
}
