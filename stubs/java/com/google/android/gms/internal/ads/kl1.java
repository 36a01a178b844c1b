// Stand-in for a Google Mobile Ads internal (not served by any registry), as ll1.java uses it:
// holds the one ll1.
package com.google.android.gms.internal.ads;

final class kl1 {
    private static final ll1 INSTANCE = new ll1();

    static ll1 a() {
        return INSTANCE;
    }
}
