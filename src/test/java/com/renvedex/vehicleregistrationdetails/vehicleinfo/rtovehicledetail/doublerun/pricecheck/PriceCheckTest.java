/*
 * Robolectric tests that walk the price-check flow screen by screen. Each tap records an intent
 * that Robolectric does not launch, so the test builds the next activity from that intent and
 * carries on from it. The form's year and trim spinners are set, kms typed and the check button
 * pressed, and the result screen's text fields are then compared. Every screen reads the static
 * AppConfig.responseData, which is filled before each test and cleared after it.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.pricecheck;

import static com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.StartApp.layOut;
import static com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AppConfig;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.MainActivity;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.R;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The price check against stubs/server: category, maker, model, year, trim and kms to a valuation. */
@RunWith(RobolectricTestRunner.class)
public class PriceCheckTest {

    @Before
    public void loadConfig() throws Exception {
        // Set before any activity is built, since the screens read this static field when they
        // start.
        AppConfig.responseData = StartApp.config();
    }

    @After
    public void dropConfig() {
        // Cleared so the loaded data does not carry over into other test classes.
        AppConfig.responseData = null;
    }

    private static String text(Activity screen, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps a row of the screen's list once it has loaded and builds the screen that the tap started. */
    private static Activity tapRow(Activity from, int list, int position, int tap) throws Exception {
        RecyclerView rows = from.findViewById(list);
        // Until the screen attaches an adapter there are no rows to find.
        waitFor(() -> rows.getAdapter() != null);
        layOut(rows);
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(tap).performClick();
        // Starts the activity named by the recorded intent's component and hands it that same
        // intent. asSubclass fails if the named class is not an Activity.
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    private static void pick(Activity form, int spinner, int position) throws Exception {
        Spinner list = form.findViewById(spinner);
        waitFor(() -> list.getAdapter() != null);
        // A Spinner applies the pending selection during layout, so the decor view is laid out
        // right after setting it.
        list.setSelection(position);
        layOut(form.getWindow().getDecorView());
    }

    /** From the home screen's price check to the kms field of the vehicle at these list positions. */
    private static Activity form(int category, int maker, int model, int year, int trim) throws Exception {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.loutVehiclePriceCheck).performClick();
        Activity prices = Robolectric.buildActivity(VehiclePriceHomeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Activity makers = tapRow(prices, R.id.rcCategoryList, category, R.id.louttopMenu);
        Activity models = tapRow(makers, R.id.rcVehicleMaker, maker, R.id.loutMain);
        Activity form = tapRow(models, R.id.rcVehicleModel, model, R.id.loutMain);
        pick(form, R.id.spnYear, year);
        pick(form, R.id.spnTrim, trim);
        // The form counts as ready only once the check button is visible. Example: form(0, 1, 0,
        // 2, 2) is the car category, second maker, first model, third year and third trim, which
        // the first test reads as a 2021 Maruti Suzuki Swift ZXI.
        waitFor(() -> form.findViewById(R.id.btnCheckPrice).getVisibility() == View.VISIBLE);
        return form;
    }

    private static Activity valuation(Activity form, String kms) throws Exception {
        ((EditText) form.findViewById(R.id.edtEnterKmsDriven)).setText(kms);
        form.findViewById(R.id.btnCheckPrice).performClick();
        // Starting the result screen is asynchronous. peek leaves the intent queued, so
        // getNextStartedActivity on the next line still returns it.
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(VPriceResultActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
    }

    private static long price(Activity result) {
        String price = text(result, R.id.txtVehiclePriceValue);
        // The price text is the assertion message, so a failure shows the text that was found.
        assertTrue(price, price.startsWith("Rs. "));
        // Drops every non-digit, for example "Rs. 4,52,000" becomes 452000. Long.parseLong throws
        // if no digit is left.
        return Long.parseLong(price.replaceAll("\\D", ""));
    }

    @Test
    public void aCarAndABikeAreValuedByTheirKms() throws Exception {
        // Car: Maruti Suzuki (Hindustan Motors has no models and is not offered), Swift, 2021, ZXI.
        Activity car = valuation(form(0, 1, 0, 2, 2), "10000");
        assertEquals("Maruti Suzuki Swift", text(car, R.id.txtVehicleNameValue));
        assertEquals("ZXI", text(car, R.id.txtVehicleTrimValue));
        assertEquals("Car", text(car, R.id.txtVehicleTypeValue));
        // A second, fresh run of the whole flow with the same choices, so only the kms differ.
        Activity carDrivenMore = valuation(form(0, 1, 0, 2, 2), "90000");
        assertEquals("90000 Km", text(carDrivenMore, R.id.txtVehicleKmsDriveValue));
        // More kilometres must give a lower valuation.
        assertTrue(price(car) > price(carDrivenMore));

        // Bike category, second maker, first model, second year (2019) and second trim.
        Activity bike = valuation(form(1, 1, 0, 1, 1), "25000");
        assertEquals("Royal Enfield Classic 350", text(bike, R.id.txtVehicleNameValue));
        assertEquals("2019", text(bike, R.id.txtVehicleYearValue));
        assertEquals("Single Channel ABS", text(bike, R.id.txtVehicleTrimValue));
        assertEquals("Bike", text(bike, R.id.txtVehicleTypeValue));
        assertTrue(price(bike) > 0);
    }

    @Test
    public void anEmptyKmsFieldShowsTheAppsMessage() throws Exception {
        // The kms field is left empty.
        Activity form = form(1, 0, 0, 1, 1);
        form.findViewById(R.id.btnCheckPrice).performClick();
        assertEquals("Please Select Kms Driven", ShadowToast.getTextOfLatestToast());
        // No result screen may start when the message is shown.
        assertNull(shadowOf(form).peekNextStartedActivity());
    }
}
