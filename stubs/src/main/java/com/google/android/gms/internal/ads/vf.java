package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's marker annotation under the name m carries.
 */
public @interface vf {
}
