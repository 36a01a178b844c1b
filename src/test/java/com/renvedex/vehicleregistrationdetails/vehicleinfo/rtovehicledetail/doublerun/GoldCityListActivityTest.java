/*
 * Runs the gold city picker against the stub server's config and checks its city list and its
 * search filter. Every check goes through StartApp.waitFor because the page loads on background
 * threads. The config is a static field shared by all test classes, so it is set at the start of
 * the test and cleared after it.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The gold city picker lists the cities of stubs/server's gold city page and filters them. */
@RunWith(RobolectricTestRunner.class)
public class GoldCityListActivityTest {

    /**
     * Resets the shared static config so that a later test expecting no config does not inherit
     * this one.
     */
    @After
    public void clear() {
        AppConfig.responseData = null;
    }

    @Test
    public void listsTheCitiesOfTheGoldPageAndFiltersThem() throws Exception {
        AppConfig.responseData = StartApp.config();
        GoldCityListActivity activity = Robolectric.buildActivity(GoldCityListActivity.class).setup().get();
        RecyclerView cities = activity.findViewById(R.id.rcrList);
        // The first row is read only once the list has laid out two rows, because the adapter is
        // set after the page loads.
        StartApp.waitFor(() -> cities.getAdapter() != null && cities.getChildCount() == 2);
        assertEquals("Mumbai", ((TextView) cities.getChildAt(0).findViewById(R.id.txtLocationName)).getText().toString());

        EditText search = activity.findViewById(R.id.edtSearchLocation);
        // Typing "d" leaves only Delhi, so the wait needs both the adapter count and the laid-out
        // rows to drop to one.
        search.setText("d");
        StartApp.waitFor(() -> cities.getAdapter().getItemCount() == 1 && cities.getChildCount() == 1);
        assertEquals("Delhi", ((TextView) cities.getChildAt(0).findViewById(R.id.txtLocationName)).getText().toString());

        // "x" matches no city, so the empty-state layout becomes visible instead of a row.
        search.setText("x");
        StartApp.waitFor(() -> activity.findViewById(R.id.layoutNoData).getVisibility() == View.VISIBLE);
    }
}
