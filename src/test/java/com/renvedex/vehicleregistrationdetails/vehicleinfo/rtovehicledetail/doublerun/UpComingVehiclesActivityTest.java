/*
 * Covers the home screen's upcoming groups. A tapped group opens UpComingVehiclesActivity, which
 * lists its vehicles, and a tapped vehicle opens UpComingVehicleDetailActivity with its name,
 * price, launch and features. The list screen takes its groups from the static
 * MainActivity.upcomingVehiclesData, which @After clears along with the config. The tests run with
 * the full config, with no config, and with no groups at all.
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

/** The home screen's upcoming groups, from stubs/server's what's-new list, open their vehicles. */
@RunWith(RobolectricTestRunner.class)
public class UpComingVehiclesActivityTest {

    @After
    public void clear() {
        AppConfig.responseData = null;
        MainActivity.upcomingVehiclesData = null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aGroupListsItsVehiclesAndOneOpensItsDetail() throws Exception {
        AppConfig.responseData = StartApp.config();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView groups = home.findViewById(R.id.rcUpcomingVehicles);
        // Both group rows must be laid out before getChildAt(1) can pick the second group.
        StartApp.waitFor(() -> groups.getAdapter() != null && groups.getChildCount() == 2);
        assertEquals("Upcoming scooters", text(groups.getChildAt(1), R.id.txtTitle));

        // The tap goes to the row's loutMain child, not to the row itself.
        groups.getChildAt(1).findViewById(R.id.loutMain).performClick();
        Intent open = StartApp.nextStarted(home.getApplication());
        UpComingVehiclesActivity list = Robolectric.buildActivity(UpComingVehiclesActivity.class, open).setup().visible().get();
        RecyclerView rows = list.findViewById(R.id.rcUpcomingVehiclesList);
        // Laying out the list creates its child rows, so getChildAt(1) has a row to return.
        StartApp.layOut(rows);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Stand-in e-scooter", text(rows.getChildAt(1), R.id.txtTitle));

        rows.getChildAt(1).findViewById(R.id.loutMain).performClick();
        Intent next = StartApp.nextStarted(list.getApplication());
        assertEquals(UpComingVehicleDetailActivity.class.getName(), next.getComponent().getClassName());
        UpComingVehicleDetailActivity detail = Robolectric.buildActivity(UpComingVehicleDetailActivity.class, next).setup().get();
        // The detail fields are read from the decor view, so each lookup covers the whole window.
        View screen = detail.getWindow().getDecorView();
        assertEquals("Stand-in e-scooter", text(screen, R.id.txtVehicleName));
        assertEquals("₹ 1.1 Lakh", text(screen, R.id.txtExpPrice));
        assertEquals("August 2026", text(screen, R.id.txtExpLaunchDate));
        assertEquals("Removable battery, app-linked dashboard", text(screen, R.id.txtExtraFeature));
    }

    @Test
    public void withNoConfigAGroupAndItsVehicleStillOpen() throws Exception {
        // The server's config was not loaded at start, so no ad counts: each tap opens its screen.
        StartApp.startServer();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView groups = home.findViewById(R.id.rcUpcomingVehicles);
        StartApp.waitFor(() -> groups.getAdapter() != null && groups.getChildCount() == 2);
        groups.getChildAt(1).findViewById(R.id.loutMain).performClick();
        // Here the intent is taken from the home screen's shadow, and its target is checked before
        // the list is built from it.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(UpComingVehiclesActivity.class.getName(), open.getComponent().getClassName());
        UpComingVehiclesActivity list = Robolectric.buildActivity(UpComingVehiclesActivity.class, open).setup().visible().get();
        RecyclerView rows = list.findViewById(R.id.rcUpcomingVehiclesList);
        StartApp.layOut(rows);
        rows.getChildAt(1).findViewById(R.id.loutMain).performClick();
        assertEquals(UpComingVehicleDetailActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutTheGroupsTheScreenShowsNoData() {
        // As after the app's process is restored: the home screen's groups are not loaded.
        MainActivity.upcomingVehiclesData = null;
        // Built with no intent extras and no static groups, the screen must show the no-data
        // layout with the spinner hidden.
        UpComingVehiclesActivity list = Robolectric.buildActivity(UpComingVehiclesActivity.class).setup().get();
        assertEquals(View.VISIBLE, list.findViewById(R.id.layoutNoData).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.progress_bar).getVisibility());
    }
}
