/*
 * Holds the texts and launch settings for a rating prompt and shows it on request. showPrompt
 * records the first launch through LaunchTracker, shows whatever dialog createDialog returns, then
 * adds one to the launch count. The dialog itself comes from a subclass, which reads the
 * package-private fields directly.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public class RatingPromptBuilder {

    final Context context;
    final String appPackageId;


    String title, message, rateButtonText, notNowButtonText, neverButtonText;
    TimeUnit timeUnit;
    long delay;
    int minLaunches;
    /**
     * Starts at 1; only advanceStage changes it, to 2.
     */
    int stage = 1;
    /**
     * False until enable runs.
     */
    boolean ready;

    RatingPromptBuilder(Context context, String appPackageId) {
        this.context = context;
        this.appPackageId = appPackageId;
    }

    /**
     * No launch count, delay or stage is checked here; each call builds and shows the dialog.
     */
    void showPrompt() {
        try {
            LaunchTracker launchTracker = new LaunchTracker(context);

            showDialog();

            // Runs even when the dialog failed, since showDialog catches its own exceptions.
            launchTracker.incrementLaunches();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    RatingPromptBuilder setMinLaunches(int minLaunches) {
        this.minLaunches = minLaunches;
        return this;
    }

    void advanceStage() {
        stage = 2;
    }

    void enable() {
        this.ready = true;
    }

    void setTitle(String title) {
        this.title = title;
    }

    void setMessage(String message) {
        this.message = message;
    }

    RatingPromptBuilder setNeverButtonText(String neverButtonText) {
        this.neverButtonText = neverButtonText;
        return this;
    }

    void setNotNowButtonText(String notNowButtonText) {
        this.notNowButtonText = notNowButtonText;
    }

    void setRateButtonText(String rateButtonText) {
        this.rateButtonText = rateButtonText;
    }

    void showDialog() {
        try {
            RatingDialog dialog = createDialog();
            dialog.show();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    // Subclasses build the actual dialog
    protected RatingDialog createDialog() {
        // Throwing null raises a NullPointerException, which showDialog catches, so a builder that
        // does not override this shows nothing.
        throw null;
    }

    /**
     * Sets a delay of 3 days (AppConfig.DAYS) and a minimum of 5 launches. Also sets the
     * default texts, stage 2 and ready; ready later becomes the dialog's cancelable flag.
     */
    public RatingPromptBuilder applyDefaults() {
        setDelay(AppConfig.DAYS, 3L);
        setMinLaunches(5);
        setTitle(context.getString(R.string.default_title));
        setMessage(context.getString(R.string.default_message));
        setRateButtonText(context.getString(R.string.default_rate_button_text));
        setNotNowButtonText(context.getString(R.string.default_not_now_button_text));
        setNeverButtonText(context.getString(R.string.default_never_button_text));
        advanceStage();
        enable();
        return this;
    }

    RatingPromptBuilder setDelay(TimeUnit timeUnit, long delay) {
        this.timeUnit = timeUnit;
        this.delay = delay;
        return this;
    }


}
