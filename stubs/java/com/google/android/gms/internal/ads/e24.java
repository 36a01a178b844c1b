// Stand-in for a Google Mobile Ads internal (not served by any registry), as ll1.java uses it: a
// provider that hands out an object.
package com.google.android.gms.internal.ads;

public interface e24 {
    Object zzb();
}
