/*
 * Robolectric tests that every vehicle tile on ChooseVehicleTypeActivity opens
 * VehicleInfoActivity. They cover the stub config's ad paths, no config, and zero ad counts.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.ResponseData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChooseVehicleTypeActivityTest {
    /**
     * Reset after each test: the first test installs the full config and the second ends on the
     * zero-count one.
     */
    @After
    public void configDropped() {
        AppConfig.responseData = null;
    }

    @Test
    public void everyTapOpensVehicleInfoWithItsTileCode() throws Exception {
        AppConfig.responseData = StartApp.config();
        // Clears the shared AdManager instance so ad state from another test does not carry into
        // this one.
        AdManager.instance = null;
        ChooseVehicleTypeActivity activity = Robolectric.buildActivity(ChooseVehicleTypeActivity.class).setup().get();
        int[] tiles = {R.id.loutBike, R.id.loutMoped, R.id.loutCar, R.id.loutTruck, R.id.loutBus};
        // The config's counts are 3, 5, 7 and 11: taps 3, 5, 7 and 11 take the amb, amb2, fb and
        // adx paths, where the stand-in networks have no ad ready, so each still opens the screen.
        for (int tap = 1; tap <= 11; tap++) {
            // (tap - 1) % 5 cycles through the five tiles: taps 1 to 5 hit bike to bus, tap 6 is
            // bike again and tap 11 is bike a third time.
            activity.findViewById(tiles[(tap - 1) % 5]).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(VehicleInfoActivity.class.getName(), next.getComponent().getClassName());
            // isFrom is the tile's 1-based position as a string. Tap 8 gives (8 - 1) % 5 + 1 = 3,
            // the car tile.
            assertEquals(String.valueOf((tap - 1) % 5 + 1), next.getStringExtra("isFrom"));
        }
    }

    @Test
    public void everyTileOpensVehicleInfoWithNoConfigOrAZeroAdCount() throws Exception {
        // Each pass builds a new activity under its config. Only the started screen's class is
        // checked, not the isFrom extra.
        for (ResponseData config : new ResponseData[] {null, StartApp.zeroAdCounts()}) {
            AppConfig.responseData = config;
            ChooseVehicleTypeActivity activity = Robolectric.buildActivity(ChooseVehicleTypeActivity.class).setup().get();
            for (int tile : new int[] {R.id.loutBike, R.id.loutMoped, R.id.loutCar, R.id.loutTruck, R.id.loutBus}) {
                activity.findViewById(tile).performClick();
                // getNextStartedActivity is read after every tap, so each click must start its own
                // screen.
                assertEquals(VehicleInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }
}
