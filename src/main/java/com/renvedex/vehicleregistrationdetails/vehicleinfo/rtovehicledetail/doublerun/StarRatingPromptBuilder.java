/*
 * Extends the prompt builder with a star threshold and feedback settings, and builds the
 * RatingDialog that showPrompt displays. createDialog copies the package id, texts, threshold and
 * cancelable flag onto a new dialog and inflates its rating bar. applyStarDefaults layers star
 * texts and a 3-star threshold over the base defaults.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.content.Context;

/**
 * Copies the inherited settings onto a RatingDialog. A null text or zero requiredStars leaves
 * the dialog's own value in place.
 */
public class StarRatingPromptBuilder extends RatingPromptBuilder {

    private int requiredStars;
    /**
     * All null until set; only setFeedbackEmail sets one here, so by default a low rating opens no
     * feedback dialog.
     */
    private String feedbackEmail, feedbackTitle, feedbackMessage, feedbackPositiveText, feedbackCancelText;

    StarRatingPromptBuilder(Context context, String appPackageId) {
        super(context, appPackageId);
    }

    @Override
    protected RatingDialog createDialog() {
        try {
            RatingDialog rateDialog = new RatingDialog(context);

            rateDialog.setStorePackageId(appPackageId);

            if (title != null) {
                rateDialog.setTitle(title);
            }
            if (message != null) {
                rateDialog.setMessage(message);
            }
            if (rateButtonText != null) {
                rateDialog.setRateButtonText(rateButtonText);
            }
            if (notNowButtonText != null) {
                rateDialog.setNeutralButtonText(notNowButtonText);
            }
            if (neverButtonText != null) {
                rateDialog.setCancelButtonText(neverButtonText);
            }
            if (requiredStars != 0) {
                rateDialog.setRequiredRating(requiredStars);
            }

            // Inflating here means the dialog always has a rating bar, so its positive button
            // always compares the rating.
            rateDialog.inflateRatingView();

            if (feedbackEmail != null) {
                rateDialog.setFeedbackEmail(feedbackEmail);
            }

            if (feedbackTitle != null) {
                rateDialog.setFeedbackTitle(feedbackTitle);
            }

            if (feedbackMessage != null) {
                rateDialog.setFeedbackMessage(feedbackMessage);
            }

            if (feedbackPositiveText != null) {
                rateDialog.setFeedbackPositiveText(feedbackPositiveText);
            }

            if (feedbackCancelText != null) {
                rateDialog.setFeedbackCancelText(feedbackCancelText);
            }

            // ready is false unless enable or applyDefaults ran; while false, back and outside
            // taps cannot dismiss the dialog.
            rateDialog.setCancelable(ready);
            return rateDialog;
        } catch (Exception ignored) {
            ignored.printStackTrace();
            // The fallback dialog has only its resource feedback texts: no buttons, rating view,
            // title or package id.
            return new RatingDialog(context);
        }
    }

    StarRatingPromptBuilder setFeedbackEmail() {
        // Sets a fixed address; this is the only way feedbackEmail becomes non-null.
        this.feedbackEmail = "support@example.com";
        return this;
    }

    StarRatingPromptBuilder setRequiredStars(int requiredStars) {
        this.requiredStars = requiredStars;
        return this;
    }

    /**
     * Base defaults run first, and the star texts then overwrite them. With 3 required stars, a
     * rating of 3 or more opens the store page.
     */
    public StarRatingPromptBuilder applyStarDefaults() {
        // Delay, launch minimum, stage and ready from the base defaults are kept, as only texts
        // and stars are set afterwards.
        super.applyDefaults();
        setTitle(context.getString(R.string.star_title));
        setMessage(context.getString(R.string.star_message));
        setRateButtonText(context.getString(R.string.star_rate_button_text));
        setNotNowButtonText(context.getString(R.string.star_not_now_button_text));
        setNeverButtonText(context.getString(R.string.star_never_button_text));
        setRequiredStars(3);
        return this;
    }
}
