/*
 * Opens the nearby screen with the stub server's config and checks the place kinds it lists and
 * the maps search a row starts. A second test points the list URL at a missing file and checks
 * that the spinner ends on the error. The static config is cleared after each test.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The nearby screen lists stubs/server's near_by_data place kinds; a row's button searches it in maps. */
@RunWith(RobolectricTestRunner.class)
public class NearByLocationsActivityTest {

    @After
    public void configDropped() {
        AppConfig.responseData = null;
    }

    @Test
    public void placeKindsAreListedAndSearchedInMaps() throws Exception {
        AppConfig.responseData = StartApp.config();
        NearByLocationsActivity screen = Robolectric.buildActivity(NearByLocationsActivity.class).setup().visible().get();
        RecyclerView list = screen.findViewById(R.id.rcNearByList);
        StartApp.waitFor(() -> list.getAdapter() != null);
        // The adapter appears once the load ends, but rows exist only after layout, so the list is
        // laid out before its second row is read.
        StartApp.layOut(list);

        assertEquals(4, list.getAdapter().getItemCount());
        View fuel = list.getChildAt(1);
        assertEquals("Fuel Station", ((TextView) fuel.findViewById(R.id.txtName)).getText().toString());
        fuel.findViewById(R.id.btnSearch).performClick();
        Intent maps = shadowOf(screen).getNextStartedActivity();
        // The row's button builds a geo URI with a query for its place kind, here "petrol pump"
        // for the fuel station row, and aims the intent at the Google Maps package.
        assertEquals("geo:0,0?q=petrol pump", maps.getData().toString());
        assertEquals("com.google.android.apps.maps", maps.getPackage());
    }

    @Test
    public void anErrorAnswerStopsTheSpinner() throws Exception {
        AppConfig.responseData = StartApp.config();
        // Only the nearby data URL is changed, to a path the server does not serve, so that load
        // fails while the rest of the config still holds.
        AppConfig.responseData.setNear_by_data(StartApp.base + "data/missing.json");
        NearByLocationsActivity screen = Robolectric.buildActivity(NearByLocationsActivity.class).setup().get();
        // The test passes once the progress bar is gone, the only sign checked that the failed
        // load was handled.
        StartApp.waitFor(() -> screen.findViewById(R.id.prbar).getVisibility() == View.GONE);
    }
}
