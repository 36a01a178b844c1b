/*
 * A Runnable posted by launchAfterFbAd that, after the delay, shows the Facebook interstitial held
 * in AdManager's fbInterstitialAd and then closes the progress dialog. Its fields carry the
 * activity, the next screen's intent and the finish flag for InterstitialDismissListener, which
 * does the navigation. When show() returns false, run calls that listener's dismiss method itself.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.facebook.ads.InterstitialAdListener;

class DelayedInterstitialShow implements Runnable {
 final AdManager adManager;
   final Activity activity;
   final Intent intent;
   final boolean finish;
   final ProgressDialog progressDialog;

 DelayedInterstitialShow(AdManager adManager, Activity activity, Intent intent, boolean finish, ProgressDialog progressDialog) {
  this.adManager = adManager;
  this.activity = activity;
  this.intent = intent;
  this.finish = finish;
  this.progressDialog = progressDialog;
 }

 public void run() {
  InterstitialAdListener adListener = new InterstitialDismissListener(this);
  this.adManager.fbInterstitialAd.buildLoadAdConfig().withAdListener(adListener);
  // An ad that cannot be shown is handled as a dismissed one: the slot is emptied and the
  // next screen opens.
  if (!this.adManager.fbInterstitialAd.show()) {
   adListener.onInterstitialDismissed(this.adManager.fbInterstitialAd);
  }
  // The dialog is closed after the show attempt, whether or not the ad appeared.
  this.progressDialog.dismiss();
 }
}
