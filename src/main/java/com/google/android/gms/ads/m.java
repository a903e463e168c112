/*
 * Copies three boolean fields of a z0 into final fields when built; the getters return them in
 * reverse order, so a() gives source.e and c() gives source.c.
 */
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.vf;
import com.google.android.gms.internal.ads.z0;

@vf
public final class m {
    private final boolean a;
    private final boolean b;
    private final boolean c;

    public m(z0 source) {
        this.a = source.c;
        this.b = source.d;
        this.c = source.e;
    }

    public final boolean a() {
        return this.c;
    }

    public final boolean b() {
        return this.b;
    }

    public final boolean c() {
        return this.a;
    }
}
