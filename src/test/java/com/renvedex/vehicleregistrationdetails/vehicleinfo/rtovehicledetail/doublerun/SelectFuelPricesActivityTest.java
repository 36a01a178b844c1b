/*
 * Drives the fuel city picker from the home screen. openPicker taps the card's change-city link,
 * builds the picker from the intent the app starts and waits for its state list. pick taps a city
 * and waits for the picker to finish. The same home activity stays alive across both picker
 * sessions, so its card is read again after each pick. The first session picks a city under its
 * state header, and the second finds one with the text filter.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import static org.junit.Assert.assertEquals;
import static com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.StartApp.waitFor;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home fuel card's city picker: a city picked from its state or found by the filter shows its stubs/server prices. */
@RunWith(RobolectricTestRunner.class)
public class SelectFuelPricesActivityTest {

    /**
     * Clears the shared config so that later tests expecting none are not affected.
     */
    @After
    public void clear() {
        AppConfig.responseData = null;
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the home card's "change city" and returns the picker once its states are listed. */
    private static SelectFuelPricesActivity openPicker(MainActivity home) throws Exception {
        home.findViewById(R.id.txtChangeFuelCity).performClick();
        // The intent is read from the application by nextStarted, which idles the main looper and
        // polls until the app records it, and the picker is built from that intent.
        SelectFuelPricesActivity picker = Robolectric.buildActivity(SelectFuelPricesActivity.class,
                StartApp.nextStarted(home.getApplication())).setup().get();
        RecyclerView states = picker.findViewById(R.id.rcrList);
        waitFor(() -> states.getAdapter() != null);
        // Laying out the state list creates its rows and, inside each, the nested city list that
        // firstCity reads.
        StartApp.layOut(states);
        return picker;
    }

    private static View firstCity(View group) {
        // Each state row holds its own RecyclerView of cities; its first child is the first city
        // once the outer list has been laid out.
        return ((RecyclerView) group.findViewById(R.id.rcrRTOListDetail)).getChildAt(0);
    }

    private static void pick(SelectFuelPricesActivity picker, View city) throws Exception {
        city.findViewById(R.id.loutMain).performClick();
        // FuelPricesTask, started in picker mode, fills the home card and closes the picker.
        waitFor(picker::isFinishing);
    }

    @Test
    public void aCityFromItsStateOrTheFilterShowsItsPricesOnHome() throws Exception {
        AppConfig.responseData = StartApp.config();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        View card = home.getWindow().getDecorView();
        // Before any pick the card shows the saved city, Mumbai. Waiting for it ensures that the
        // later text changes come from the pick.
        waitFor(() -> text(card, R.id.txtStateName).equals("Mumbai, Maharashtra"));

        SelectFuelPricesActivity picker = openPicker(home);
        RecyclerView states = picker.findViewById(R.id.rcrList);
        // The stub data lists four states, and Delhi is the third, at index 2.
        assertEquals(4, states.getAdapter().getItemCount());
        View delhi = states.getChildAt(2);
        assertEquals("Delhi", text(delhi, R.id.txtLocationName));
        assertEquals("New Delhi", text(firstCity(delhi), R.id.txtLocationName));
        pick(picker, firstCity(delhi));
        assertEquals("New Delhi, Delhi", text(card, R.id.txtStateName));
        assertEquals("₹ 94.72", text(card, R.id.txtFuelPricePetrol));
        // New Delhi has an LPG price, so the card shows it after the pick.
        assertEquals("₹ 903.00", text(card, R.id.txtFuelPriceLPG));

        SelectFuelPricesActivity filtered = openPicker(home);
        EditText search = filtered.findViewById(R.id.edtSearchLocation);
        // "zz" matches no city, so the empty-state layout shows. The next text must then bring the
        // list back.
        search.setText("zz");
        waitFor(() -> filtered.findViewById(R.id.layoutNoData).getVisibility() == View.VISIBLE);
        search.setText("pu");
        RecyclerView found = filtered.findViewById(R.id.rcrList);
        // "pu" matches only Pune, so the wait is for a visible list holding one group with one
        // laid-out row.
        waitFor(() -> found.getVisibility() == View.VISIBLE && found.getAdapter().getItemCount() == 1 && found.getChildCount() == 1);
        View group = found.getChildAt(0);
        // A filtered group has no state header; its cities carry their own state.
        assertEquals(View.GONE, group.findViewById(R.id.loutLocation).getVisibility());
        assertEquals("Pune", text(firstCity(group), R.id.txtLocationName));
        pick(filtered, firstCity(group));
        assertEquals("Pune, Maharashtra", text(card, R.id.txtStateName));
        assertEquals("₹ 104.08", text(card, R.id.txtFuelPricePetrol));
        // After Pune is picked, the fourth label reads LPG, so that row is filled for this city.
        assertEquals("LPG", text(card, R.id.txtlabel4));
    }
}
