/*
 * Does the navigation after the Facebook interstitial through the DelayedInterstitialShow it
 * holds. onInterstitialDismissed empties AdManager's slot, requests a new ad, starts the saved
 * intent and closes the activity when finish is set. The other callbacks do nothing.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;

class InterstitialDismissListener implements InterstitialAdListener {
 final DelayedInterstitialShow delayedShow;

 InterstitialDismissListener(DelayedInterstitialShow delayedShow) {
  this.delayedShow = delayedShow;
 }

 public void onAdLoaded(Ad ad) {
 }

 public void onError(Ad ad, com.facebook.ads.AdError adError) {
 }

 public void onInterstitialDismissed(Ad ad) {
  try {
   // Emptied first, because loadFbInterstitial requests nothing while the slot is non-null.
   this.delayedShow.adManager.fbInterstitialAd = null;
   this.delayedShow.adManager.loadFbInterstitial(this.delayedShow.activity);
   this.delayedShow.activity.startActivity(this.delayedShow.intent);
   if (this.delayedShow.finish) {
    this.delayedShow.activity.finish();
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
