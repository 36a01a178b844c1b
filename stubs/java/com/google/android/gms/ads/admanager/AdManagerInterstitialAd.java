// Stand-in for Google Mobile Ads (not served by any registry): the Ad Manager interstitial ad.
// Every load fails, so no instance is ever made and nothing is ever shown.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class AdManagerInterstitialAd extends InterstitialAd {
    public static void load(Context context, String adUnitId, AdManagerAdRequest request, AdManagerInterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(
                new LoadAdError(3, "No ad for " + adUnitId + ": stand-in SDK", "com.google.android.gms.ads")));
    }
}
