/*
 * Walks the licence flow end to end. The category screen's tile intent builds the search screen,
 * whose captcha image comes from the stub server. The search helper fills the number, birth date
 * and code and taps search, and the result helper waits for the detail screen's intent and builds
 * VahanDetailActivity from it. One search screen serves all three searches in order, and the wrong
 * code goes first and must start no screen. A second test checks the five category tiles with no
 * config and with every ad count zeroed.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.ResponseData;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The licence category opens the search, which loads stubs/server's licence site: a wrong code
 * gets a fresh code to type, a known licence its details, an unknown one the app's not-found text.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchLicenceActivityTest {

    /**
     * Clears the shared static config so that later tests start without it.
     */
    @After
    public void configDropped() {
        AppConfig.responseData = null;
    }

    /**
     * Sets the licence number, birth date and code in the screen's fields, then taps search as a
     * user would.
     */
    private static void search(SearchLicenceActivity search, String licenceNo, String dob, String code) {
        ((EditText) search.findViewById(R.id.edtLicenceNo)).setText(licenceNo);
        ((EditText) search.findViewById(R.id.edtDob)).setText(dob);
        ((EditText) search.findViewById(R.id.edtCaptcha)).setText(code);
        search.findViewById(R.id.btnSearch).performClick();
    }

    /**
     * The result intent comes after the network reply. The helper polls with
     * peekNextStartedActivity, which leaves the intent queued, then takes it with
     * getNextStartedActivity and checks that it targets VahanDetailActivity before building that
     * screen.
     */
    private static VahanDetailActivity result(SearchLicenceActivity search) throws InterruptedException {
        StartApp.waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        Intent result = shadowOf(search).getNextStartedActivity();
        assertEquals(VahanDetailActivity.class.getName(), result.getComponent().getClassName());
        return Robolectric.buildActivity(VahanDetailActivity.class, result).setup().visible().get();
    }

    @Test
    public void wrongCodeThenKnownAndUnknownLicence() throws Exception {
        AppConfig.responseData = StartApp.config();
        SelectLicenceCategoryActivity category = Robolectric.buildActivity(SelectLicenceCategoryActivity.class).setup().get();
        category.findViewById(R.id.loutCar).performClick();
        SearchLicenceActivity search = Robolectric.buildActivity(SearchLicenceActivity.class, shadowOf(category).getNextStartedActivity()).setup().get();
        ImageView captcha = search.findViewById(R.id.imgCaptcha);
        // The captcha drawable is set only after its background load, so the first search waits
        // until it is shown.
        StartApp.waitFor(() -> captcha.getDrawable() != null);

        EditText code = search.findViewById(R.id.edtCaptcha);
        search(search, "MH1220100001234", "05-08-1990", "WRONG");
        // After a wrong code the code field is emptied and the progress dialog field is back to
        // null. The next line confirms that no screen was started.
        StartApp.waitFor(() -> code.getText().length() == 0 && search.progressDialog == null);
        assertNull(shadowOf(search).getNextStartedActivity());

        search(search, "MH1220100001234", "05-08-1990", "RTO42");
        VahanDetailActivity details = result(search);
        assertEquals("DL Details", ((Toolbar) details.findViewById(R.id.toolbar)).getTitle().toString());
        Map<String, String> rows = VehicleInfoActivityTest.shownRows(details);
        assertEquals("MH1220100001234", rows.get("License No"));
        assertEquals("RAHUL DESHPANDE", rows.get("Holder's Name"));
        assertEquals("ACTIVE", rows.get("Current Status"));
        assertEquals("12-02-2010", rows.get("Date Of Issue"));
        // The detail rows are read by their shown labels through
        // VehicleInfoActivityTest.shownRows. A validity row joins the licence kind, the start date
        // and the end date with slashes.
        assertEquals("Non-Transport/From: 12-02-2010/To: 04-08-2030", rows.get("Validity1"));
        assertEquals("NA", rows.get("Hill Valid Till"));
        assertEquals("MCWG ,LMV", rows.get("Class Of Vehicle"));
        // The age depends on today's date, so only its format is checked: whole numbers of years,
        // months and days. The row value doubles as the failure message.
        assertTrue(rows.get("Holder's Age"), rows.get("Holder's Age").matches("\\d+ Years, \\d+ Months AND \\d+ Days"));

        // The server does not know licence 9999, so the detail screen shows the app's not-found
        // string instead of rows.
        search(search, "MH1220100009999", "05-08-1990", "RTO42");
        TextView notFound = result(search).findViewById(R.id.txtResult);
        assertEquals(search.getString(R.string.notfound), notFound.getText().toString());
    }

    @Test
    public void everyTileOpensTheSearchWithNoConfigOrAZeroAdCount() throws Exception {
        // null copies a startup with the server down, and the zeroed config turns every ad network
        // off. In both cases each of the five vehicle tiles must open the search screen.
        for (ResponseData config : new ResponseData[] {null, StartApp.zeroAdCounts()}) {
            AppConfig.responseData = config;
            SelectLicenceCategoryActivity category = Robolectric.buildActivity(SelectLicenceCategoryActivity.class).setup().get();
            for (int tile : new int[] {R.id.loutBike, R.id.loutMoped, R.id.loutCar, R.id.loutTruck, R.id.loutBus}) {
                category.findViewById(tile).performClick();
                assertEquals(SearchLicenceActivity.class.getName(), shadowOf(category).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }
}
