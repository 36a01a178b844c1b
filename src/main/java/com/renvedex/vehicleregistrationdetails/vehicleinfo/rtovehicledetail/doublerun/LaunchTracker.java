/*
 * Keeps launch data for the rating prompt in a private SharedPreferences file: a first-launch time
 * written once, a show flag that is only ever set to false here, and a launch counter. Creating an
 * instance is enough to record the first launch.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.content.Context;
import android.content.SharedPreferences;

class LaunchTracker {
    static final String PREF_FILE = "rtoinfo.prefs";
    static final String PREF_DAYS = "rtoinfo.days";
    static final String PREF_SHOW = "rtoinfo.show";
    static final String PREF_LAUNCHES = "rtoinfo.launches";

    private final Context context;

    LaunchTracker(Context context) {
        this.context = context;
        recordFirstLaunch();
    }

    private void recordFirstLaunch() {

        SharedPreferences preferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);

        // -1 marks a missing key; PREF_DAYS holds a millisecond timestamp, and once written it is
        // never replaced.
        long timestamp = preferences.getLong(PREF_DAYS, -1);
        if (timestamp == -1) {
            preferences.edit()
                    .putLong(PREF_DAYS, System.currentTimeMillis())
                    .apply();
        }


    }



    void disableRatePrompt() {
        context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit().putBoolean(PREF_SHOW,
                false).apply();
    }

    void incrementLaunches() {
        // A missing counter reads as 0, so the first call stores 1; a stored 4 becomes 5.
        long launches = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).getLong(PREF_LAUNCHES, 0);
        context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit()
                .putLong(PREF_LAUNCHES, launches + 1).apply();
    }


}
