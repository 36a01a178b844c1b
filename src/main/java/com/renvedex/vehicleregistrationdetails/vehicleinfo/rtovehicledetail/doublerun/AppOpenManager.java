/*
 * Shows a full-screen app-open ad each time the whole process returns to the foreground, and keeps
 * one loaded ad ready for that moment. The constructor registers this object for every activity's
 * lifecycle, which keeps currentActivity on the latest started or resumed activity, and for the
 * process lifecycle, whose start event calls showAdIfAvailable. A start with no loaded ad only
 * triggers loadAd, so one foreground start loads and a later one shows. After an ad is dismissed
 * or fails to show, the reference is dropped and a new load begins.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Static, so every instance shares it; it turns true once the ad reports it is on screen and
     * false on dismissal or show failure.
     */
    private static boolean isShowingAd = false;

    private final VehicleInfoApplication application;
    private Activity currentActivity;

    /**
     * Holds at most one loaded ad; null means none is ready, which is all isAdAvailable checks.
     */
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback adLoadCallback;


    public AppOpenManager(VehicleInfoApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    public void loadAd() {
        // Skips the request while a loaded ad is still unused, so at most one ad is held.
        if (isAdAvailable()) {
            return;
        }

        adLoadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // Loading finishes asynchronously; the ad is only stored here, to be shown on a
                // later foreground start.
                AppOpenManager.this.appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {}

        };

        AdRequest request = createAdRequest();

        // The last argument is the ad orientation.
        if (AppConfig.responseData != null && AppConfig.responseData.getIsappopenads() == 1 && AppConfig.responseData.getAmb_open_id() != null) {
            // Mode 1, 2 or 3 in responseData picks which of three ad unit IDs to load; any other
            // mode, a null responseData or a null ID for the chosen mode loads nothing.
            AppOpenAd.load(
                    application,
                    AppConfig.responseData.getAmb_open_id(),
                    request,
                    1,
                    adLoadCallback);
        } else if (AppConfig.responseData != null && AppConfig.responseData.getIsappopenads() == 2 && AppConfig.responseData.getAdx_open_id() != null) {
            AppOpenAd.load(
                    application,
                    AppConfig.responseData.getAdx_open_id(),
                    request,
                    1,
                    adLoadCallback);
        } else if (AppConfig.responseData != null && AppConfig.responseData.getIsappopenads() == 3 && AppConfig.responseData.getAmb2_open_id() != null) {
            AppOpenAd.load(
                    application,
                    AppConfig.responseData.getAmb2_open_id(),
                    request,
                    1,
                    adLoadCallback);
        }

    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    /**
     * Shows only when no ad is on screen and one is loaded; otherwise it starts a load, which
     * returns at once if an ad is already held.
     */
    public void showAdIfAvailable() {
        // If the app open ad is already showing, do not show the ad again.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Set the reference to null so isAdAvailable() returns false.
                    AppOpenManager.this.appOpenAd = null;
                    // Also run when the ad fails to show, so a failed ad is not shown again.
                    isShowingAd = false;

                    loadAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    onAdDismissedFullScreenContent();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // The flag is set here rather than before show, so it stays false until the ad
                    // has actually appeared.
                    isShowingAd = true;
                }
            };

            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // The ad appears over the activity most recently started or resumed, as recorded by
            // the callbacks below.
            appOpenAd.show(currentActivity);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Runs on the process-wide start event, delivered through the lifecycle adapter, not on
        // each activity start.
        showAdIfAvailable();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Drops the reference when any activity is destroyed, so the manager does not keep a
        // finished activity.
        currentActivity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

}
