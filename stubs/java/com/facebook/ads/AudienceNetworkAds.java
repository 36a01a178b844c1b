// Stand-in for Facebook Audience Network (not served by any registry): SDK start-up, which has
// nothing to do here.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
