/*
 * Shows the rating prompt on a plain activity with the same builder chain the home screen uses,
 * sets the stars in its dialog, presses the positive button and checks where each rating leads.
 * Five stars open the store page for the given package and set isRated in LaunchTracker's
 * preference file. Four stars start nothing and show the improve-app prompt instead.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.RatingBar;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StarRatingPromptBuilderTest {
    /**
     * Built fresh for each test, since JUnit makes a new instance of the class for every test
     * method.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Rates the app as the home screen's "rate us" item does, with the given stars. */
    private void rate(float stars) {
        // setRequiredStars(5) is the threshold the two tests probe: 5 stars meet it and 4 fall
        // below it.
        new StarRatingPromptBuilder(activity, "pkg.id").applyStarDefaults().setRequiredStars(5).setFeedbackEmail()
                .setDelay(TimeUnit.DAYS, 2).setMinLaunches(1).setNeverButtonText(null).showPrompt();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(stars);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the button, such as starting the store
        // page or showing the next dialog, before the assertions read it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fiveStarsOpenTheStorePage() {
        rate(5);
        assertEquals("https://play.google.com/store/apps/details?id=pkg.id",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.getSharedPreferences(LaunchTracker.PREF_FILE, 0).getBoolean("isRated", false));
    }

    @Test
    public void fewerStarsOfferFeedbackInstead() {
        rate(4);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.star_title_improve_app),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
