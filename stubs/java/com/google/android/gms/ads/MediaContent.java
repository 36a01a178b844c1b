// Stand-in for Google Mobile Ads (not served by any registry): a native ad's media. None exists,
// since no native ad ever loads.
package com.google.android.gms.ads;

public interface MediaContent {
}
