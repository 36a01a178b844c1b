/*
 * Builds the star-rating dialog: an AlertDialog.Builder carrying a rating bar, three buttons and
 * settings for a follow-up feedback dialog. The positive button compares the chosen stars with
 * requiredRating and either records a rating and opens the store page, or offers to send feedback
 * by email; the negative button turns the prompt off through LaunchTracker, and the neutral one
 * only closes. Button setters attach listeners when called, while the feedback setters only store
 * values read at tap time, so those may be set in any order before the tap.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;

import java.util.List;

class RatingDialog extends AlertDialog.Builder {
    private final Context context;
    private String feedbackCancelText;
    private String storePackageId;
    private String feedbackEmail;
    private String feedbackMessage;
    private String feedbackTitle;
    private String feedbackPositiveText;
    private RatingBar ratingBar;
    /**
     * Defaults to 0; since getRating is never below 0, every rating opens the store page unless a
     * caller raises this.
     */
    private int requiredRating;

    RatingDialog(Context context) {
        super(context);
        this.context = context;
        // The four feedback texts start from string resources and change only through their
        // setters.
        feedbackTitle = context.getString(R.string.star_title_improve_app);
        feedbackMessage = context.getString(R.string.star_message_improve_app);
        feedbackPositiveText = context.getString(R.string.star_mail_improve_app);
        feedbackCancelText = context.getString(R.string.star_cancel_improve_app);
    }

    void setRequiredRating(int rating) {
        this.requiredRating = rating;
    }

    /**
     * Must run before show for ratingBar to exist; without it the positive button skips the rating
     * check and goes straight to the store.
     */
    void inflateRatingView() {
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_with_stars, null);
        this.ratingBar = view.findViewById(R.id.ratingBar);
        setView(view);
    }

    void setCancelButtonText(String text) {
        // The listener is attached now, so calling this again replaces the earlier negative
        // button.
        setNegativeButton(text, (dialog, id) -> onCancelClicked(dialog, id));
    }

    void setStorePackageId(String packageId) {
        this.storePackageId = packageId;
    }

    void setNeutralButtonText(String text) {
        setNeutralButton(text, (dialog, which) -> onNeutralClicked(dialog, which));
    }

    void setRateButtonText(String text) {
        setPositiveButton(text, new RatingClickListener());
    }

    void setFeedbackEmail(String email) {
        feedbackEmail = email;
    }

    void setFeedbackMessage(String message) {
        feedbackMessage = message;
    }

    void setFeedbackTitle(String title) {
        feedbackTitle = title;
    }

    void setFeedbackPositiveText(String positiveText) {
        feedbackPositiveText = positiveText;
    }

    void setFeedbackCancelText(String cancelText) {
        feedbackCancelText = cancelText;
    }

    private void onCancelClicked(DialogInterface dialog, int which) {
        LaunchTracker tracker = new LaunchTracker(this.context);
        tracker.disableRatePrompt();
    }

    /**
     * Empty, so the neutral button closes the dialog and leaves PREF_SHOW untouched.
     */
    private static void onNeutralClicked(DialogInterface dialog, int which) {

    }

    private class RatingClickListener implements DialogInterface.OnClickListener {
        private RatingClickListener() {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            try {
                if (ratingBar != null) {
                    // A float rating is compared with an int; with requiredRating 3, a rating of
                    // 3.0 opens the store and 2.5 goes to the feedback branch.
                    if (ratingBar.getRating() >= requiredRating) {
                        SharedPreferences pref = context.getSharedPreferences(LaunchTracker.PREF_FILE, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = pref.edit();
                        // isRated goes into the same preferences file LaunchTracker uses.
                        editor.putBoolean("isRated", true);
                        editor.apply();
                        openStorePage(storePackageId);
                    } else if (feedbackEmail != null) {
                        new AlertDialog.Builder(context)
                                .setTitle(feedbackTitle)
                                .setMessage(feedbackMessage)
                                .setPositiveButton(feedbackPositiveText, (feedbackDialog, button) -> onSendFeedbackClicked(feedbackDialog, button))
                                .setNegativeButton(feedbackCancelText, (feedbackDialog, button) -> onFeedbackCancel(feedbackDialog, button))
                                .show();
                    }
                } else {
                    openStorePage(storePackageId);
                }
                // Runs after every branch that throws nothing, so any positive tap turns the
                // prompt off, whatever the rating.
                LaunchTracker launchTracker = new LaunchTracker(context);
                launchTracker.disableRatePrompt();
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }

        private void openStorePage(String packageId) {
            try {
                // If no app can open the store URL, ActivityNotFoundException is caught and the
                // tap has no further effect.
                Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageId));
                context.startActivity(storeIntent);
            } catch (ActivityNotFoundException ignored) {
                ignored.printStackTrace();
            }
        }

        private static void onFeedbackCancel(DialogInterface dialog, int which) {

        }

        private void onSendFeedbackClicked(DialogInterface dialog, int which) {
            sendFeedbackEmail();
        }

        /**
         * The recipient is feedbackEmail, the address the caller set.
         */
        private void sendFeedbackEmail() {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_EMAIL, new String[]{feedbackEmail});
            // Lists the apps that accept a plain-text send with this recipient.
            List<ResolveInfo> packages = context.getPackageManager().queryIntentActivities(i, 0);
            ResolveInfo gmailActivity = null;
            // The loop does not stop at a match, so when several apps qualify the last one listed
            // wins.
            for (ResolveInfo info : packages) {
                if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail")) {
                    gmailActivity = info;
                }
            }
            // With no match the intent stays implicit and the system resolves which app handles
            // it.
            if (gmailActivity != null) {
                ActivityInfo activityInfo = gmailActivity.activityInfo;
                i.setClassName(activityInfo.packageName, activityInfo.name);
            }
            try {
                context.startActivity(i);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
    }
}
