package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;

class InterstitialDismissListener implements InterstitialAdListener {
 final DelayedInterstitialShow this$1;

 InterstitialDismissListener(DelayedInterstitialShow this$) {
  this.this$1 = this$;
 }

 public void onAdLoaded(Ad ad) {
 }

 public void onError(Ad ad, com.facebook.ads.AdError adError) {
 }

 /**
  * The slot is cleared first because loadFbInterstitial skips loading while it is non-null.
  * Navigation follows, and any exception is swallowed.
  */
 public void onInterstitialDismissed(Ad ad) {
  try {
   this.this$1.this$0.fbInterstitialAd = null;
   this.this$1.this$0.loadFbInterstitial(this.this$1.val$activity);
   this.this$1.val$activity.startActivity(this.this$1.val$intent);
   if (this.this$1.val$finish) {
    this.this$1.val$activity.finish();
   }
  }
  catch (Exception e) {}
 }

 public void onInterstitialDisplayed(Ad ad) {
 }

 public void onAdClicked(Ad ad) {
 }

 public void onLoggingImpression(Ad ad) {
 }
}
