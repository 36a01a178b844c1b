package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.facebook.ads.InterstitialAdListener;

/**
 * Runs 1000 ms after launchAfterFbAd opens its dialog. It carries the activity, intent and finish
 * flag on to InterstitialDismissListener.
 */
class DelayedInterstitialShow implements Runnable {
 final AdManager this$0;
   final Activity val$activity;
   final Intent val$intent;
   final boolean val$finish;
   final ProgressDialog val$pd;

 DelayedInterstitialShow(AdManager this$0, Activity activity, Intent intent, boolean finish, ProgressDialog pd) {
  this.this$0 = this$0;
  this.val$activity = activity;
  this.val$intent = intent;
  this.val$finish = finish;
  this.val$pd = pd;
 }

 public void run() {
  InterstitialAdListener adListener = new InterstitialDismissListener(this);
  this.this$0.fbInterstitialAd.buildLoadAdConfig().withAdListener(adListener);
  // An ad that cannot be shown is handled as a dismissed one: the slot is emptied and the
  // next screen opens.
  if (!this.this$0.fbInterstitialAd.show()) {
   adListener.onInterstitialDismissed(this.this$0.fbInterstitialAd);
  }
  // Dismissed only after show() returns.
  this.val$pd.dismiss();
 }
}
