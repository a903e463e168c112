/*
 * Collects ad request settings in a Builder whose setters each forward one value to a shared z
 * instance and return the builder, so calls can be chained. build() hands the builder to the
 * private AdRequest constructor, which wraps the builder's z in a y, kept as the request's only
 * field and exposed through a().
 */
package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.internal.ads.y;
import com.google.android.gms.internal.ads.z;

import java.util.Date;

/**
 * Ad request holding the settings gathered by its Builder.
 */
public final class AdRequest {
    private final y a;

    private AdRequest(Builder builder) {
        this.a = new y(builder.a);
    }

    public final y a() {
        return this.a;
    }

    /**
     * Builder for AdRequest; each setter forwards to z and returns the builder for chaining.
     */
    public static final class Builder {
        private final z a = new z();

        public Builder() {
            // Every new builder starts by passing this fixed string to z.b, the same method that
            // b(String) uses.
            a.b("B3EEABB8EE11C2BE770B684D95219ECB");
        }

        @Deprecated
        public final Builder a(int value) {
            a.a(value);
            return this;
        }

        public final Builder a(Location location) {
            a.a(location);
            return this;
        }

        public final Builder a(Class<? extends MediationAdapter> adapterClass, Bundle bundle) {
            a.a(adapterClass, bundle);
            // The adapter and bundle are registered above whatever this check finds; the && stops
            // before bundle is read unless the class is AdMobAdapter, and a null adapterClass
            // throws here.
            if (adapterClass.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
                a.c("B3EEABB8EE11C2BE770B684D95219ECB");
            }
            return this;
        }

        public final Builder a(String value) {
            a.a(value);
            return this;
        }

        @Deprecated
        public final Builder a(Date date) {
            a.a(date);
            return this;
        }

        @Deprecated
        public final Builder a(boolean value) {
            // The boolean setters cross over: a(boolean) forwards to z.b while b(boolean) forwards
            // to z.a, so swapping the two calls changes which setting is made.
            a.b(value);
            return this;
        }

        public final AdRequest build() {
            return new AdRequest(this);
        }

        public final Builder b(String value) {
            a.b(value);
            return this;
        }

        public final Builder b(boolean value) {
            a.a(value);
            return this;
        }

        public final Builder setRequestAgent(String value) {
            a.d(value);
            return this;
        }
    }
}
