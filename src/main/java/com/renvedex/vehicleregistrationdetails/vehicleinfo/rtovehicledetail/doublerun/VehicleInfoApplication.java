/*
 * Process-wide setup that runs once at app start. It stores the instance for static access, lifts
 * all main-thread StrictMode checks, enables vector drawables from resources and starts both ad
 * SDKs. A failure in any step is swallowed and skips the steps after it.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.app.Application;
import android.os.StrictMode;

import androidx.appcompat.app.AppCompatDelegate;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

public class VehicleInfoApplication extends Application {
    private static VehicleInfoApplication instance;

    public static VehicleInfoApplication getInstance() {
        // Returns null until onCreate has run.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        try {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            MobileAds.initialize(this, initializationStatus -> {
            });
            AudienceNetworkAds.initialize(this);
        } catch (Exception ignored) {
        }
    }
}
