// Stand-in for a Google Mobile Ads internal (not served by any registry), as ll1.java uses it: the
// object ll1 provides, which holds nothing here.
package com.google.android.gms.internal.ads;

final class nb2 {
}
