/*
 * Follows the home screen's trending list into a group, and from a vehicle row to
 * VahanDetailActivity, whose rows are read with VehicleInfoActivityTest.shownRows. openGroup
 * repeats the taps for each test. The config in the static AppConfig.responseData must be set
 * before it is called, and @After clears it. The second test covers a zero ad count and a tap made
 * after the config is dropped.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A trending group lists its vehicles; a vehicle's row looks its number up on stubs/server and opens its details. */
@RunWith(RobolectricTestRunner.class)
public class TrendingPersonsListActivityTest {

    @After
    public void configDropped() {
        AppConfig.responseData = null;
    }

    /** Opens the home screen's second trending group, as a tap on it does. */
    private static TrendingPersonsListActivity openGroup() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView trending = home.findViewById(R.id.rcTrendingPerson);
        StartApp.waitFor(() -> trending.getAdapter() != null);
        // Idling the main looper binds the rows, so the view holder at position 1 exists for the
        // tap.
        shadowOf(Looper.getMainLooper()).idle();
        trending.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.loutMain).performClick();

        // The list screen is built from the intent the home screen started, so it receives the
        // group the tap chose.
        TrendingPersonsListActivity list = Robolectric.buildActivity(TrendingPersonsListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void tappedVehicleIsLookedUpAndItsDetailsOpen() throws Exception {
        AppConfig.responseData = StartApp.config();
        TrendingPersonsListActivity list = openGroup();
        RecyclerView persons = list.findViewById(R.id.rcPersonsList);
        assertEquals(2, persons.getAdapter().getItemCount());
        assertEquals("KA03EF9012", ((TextView) persons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtNumber)).getText().toString());
        persons.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Waiting with peek leaves the intent queued, so the get on the next line still returns
        // it.
        StartApp.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(VahanDetailActivity.class.getName(), details.getComponent().getClassName());

        Map<String, String> rows = VehicleInfoActivityTest.shownRows(Robolectric.buildActivity(VahanDetailActivity.class, details).setup().visible().get());
        assertEquals("KA03EF9012", rows.get("Registration No"));
        assertEquals("KAVYA RAO", rows.get("Owner Name"));
        assertEquals("TATA NEXON XZ PLUS", rows.get("Model Name"));
        assertEquals("09-Jan-2021", rows.get("Registration date"));
        // The age depends on today's date, so only its shape is checked; the value itself is
        // passed as the failure message.
        assertTrue(rows.get("Vehicle Age"), rows.get("Vehicle Age").matches("\\d+ Years, \\d+ Months & \\d+ Days"));
    }

    @Test
    public void zeroAdCountStillOpensDetailsAndNoConfigClosesTheLoadingDialog() throws Exception {
        AppConfig.responseData = StartApp.zeroAdCounts();
        TrendingPersonsListActivity list = openGroup();
        RecyclerView persons = list.findViewById(R.id.rcPersonsList);
        persons.findViewHolderForAdapterPosition(0).itemView.performClick();
        StartApp.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(VahanDetailActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // A fresh group is opened while the zero-count config is still set. Only then is the
        // config dropped, so the tap alone meets the null config.
        TrendingPersonsListActivity again = openGroup();
        AppConfig.responseData = null;
        // Cleared so that the dialog read below is the one this tap opened; if the tap opened
        // none, getLatestDialog gives null and the check throws.
        ShadowDialog.reset();
        ((RecyclerView) again.findViewById(R.id.rcPersonsList)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(again.getString(R.string.error_retry), ShadowToast.getTextOfLatestToast());
    }
}
