package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's settings holder under the name m reads: the three flags m copies.
 */
public class z0 {
    public boolean c;
    public boolean d;
    public boolean e;
}
