/*
 * A factory: zzb builds and returns a fresh nb2 on each call.
 */
package com.google.android.gms.internal.ads;

public final class ll1 implements e24 {
    public static ll1 a() {
        return kl1.a();
    }

    @Override
    public final Object zzb() {
        return new nb2();
    }
}
