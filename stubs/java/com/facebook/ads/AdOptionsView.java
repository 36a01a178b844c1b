// Stand-in for Facebook Audience Network (not served by any registry): the ad-choices view of a
// native ad, a plain, empty view group.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
