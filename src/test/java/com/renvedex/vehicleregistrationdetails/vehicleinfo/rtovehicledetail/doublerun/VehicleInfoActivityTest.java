/*
 * Tests the number lookup screen. search fills the two number parts and taps search. The outcome
 * is either a started VahanDetailActivity, whose rows shownRows reads, or a toast or alert with
 * the app's message. The cases cover a known number, an empty part, an unknown number, a 500
 * reply, a zero ad count, no config, and the more-apps list with the share button.
 * AppConfig.responseData is static and cleared after each test; shownRows is also used by the
 * trending test.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.ResponseData;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The RC lookup, against stubs/server: a known number opens its details, the rest the app's messages. */
@RunWith(RobolectricTestRunner.class)
public class VehicleInfoActivityTest {

    @After
    public void configDropped() {
        AppConfig.responseData = null;
    }

    /** The result screen's rows as label to value, in order. */
    static Map<String, String> shownRows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.rcList);
        // Laying out the whole window gives the list its child rows. Only rows that are laid out
        // are read, and a repeated label keeps the later value.
        StartApp.layOut(screen.getWindow().getDecorView());
        Map<String, String> rows = new LinkedHashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.put(((TextView) row.findViewById(R.id.txtLabel)).getText().toString(), ((TextView) row.findViewById(R.id.txtValue)).getText().toString());
        }
        return rows;
    }

    private static VehicleInfoActivity search(String number, String series) {
        VehicleInfoActivity activity = Robolectric.buildActivity(VehicleInfoActivity.class, new Intent().putExtra("isFrom", "3")).setup().get();
        ((EditText) activity.findViewById(R.id.edt1)).setText(number);
        ((EditText) activity.findViewById(R.id.edt2)).setText(series);
        activity.findViewById(R.id.btnSearch).performClick();
        return activity;
    }

    @Test
    public void knownNumberShowsOwnerModelDatesAndAge() throws Exception {
        AppConfig.responseData = StartApp.config();
        VehicleInfoActivity activity = search("MH12", "AB1234");
        // Waiting with peek leaves the intent queued for the get below.
        StartApp.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VahanDetailActivity.class.getName(), next.getComponent().getClassName());

        Map<String, String> rows = shownRows(Robolectric.buildActivity(VahanDetailActivity.class, next).setup().visible().get());
        assertEquals("MH12AB1234", rows.get("Registration No"));
        assertEquals("RAHUL DESHPANDE", rows.get("Owner Name"));
        assertEquals("MARUTI SWIFT VXI", rows.get("Model Name"));
        assertEquals("15-Mar-2015", rows.get("Registration date"));
        assertEquals("20-Mar-2026", rows.get("Insurance Valid Upto"));
        // The age depends on today's date, so only its form is checked.
        assertTrue(rows.get("Vehicle Age"), rows.get("Vehicle Age").matches("\\d+ Years, \\d+ Months & \\d+ Days"));
    }

    @Test
    public void emptyPartUnknownNumberAndServerErrorShowTheAppsMessages() throws Exception {
        AppConfig.responseData = StartApp.config();
        VehicleInfoActivity empty = search("MH12", "");
        // An empty second part is refused with a toast before any dialog opens.
        assertEquals("Please Enter Valid Vehicle Number.", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        VehicleInfoActivity unknown = search("MH99", "ZZ0000");
        // An unknown number ends in an AlertDialog with the server-error text and starts no
        // screen.
        StartApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(unknown.getString(R.string.servererror), ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(unknown).getNextStartedActivity());

        // A route answering 500 is added to the stub server. The config is copied into a Gson
        // tree, its moreapps key is pointed at that route, and it is read back, so the next search
        // meets the failure.
        StubServer.start().route("/error/vehicleinfo/", exchange -> StubServer.send(exchange, 500, "text/plain", "down".getBytes(StandardCharsets.UTF_8)));
        JsonObject config = new Gson().toJsonTree(AppConfig.responseData).getAsJsonObject();
        config.addProperty("moreapps", StubServer.start().baseUrl() + "error/vehicleinfo/");
        AppConfig.responseData = new Gson().fromJson(config, ResponseData.class);
        // Cleared so that the dialog awaited below cannot be the one from the unknown-number
        // search.
        ShadowDialog.reset();
        VehicleInfoActivity failed = search("MH12", "AB1234");
        StartApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(failed.getString(R.string.servererror), ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(failed).getNextStartedActivity());
    }

    @Test
    public void zeroAdCountStillOpensDetailsAndNoConfigClosesTheLoadingDialog() throws Exception {
        AppConfig.responseData = StartApp.zeroAdCounts();
        VehicleInfoActivity found = search("MH12", "AB1234");
        StartApp.waitFor(() -> shadowOf(found).peekNextStartedActivity() != null);
        assertEquals(VahanDetailActivity.class.getName(), shadowOf(found).getNextStartedActivity().getComponent().getClassName());

        // With the config dropped, the loading dialog the search opened must already be closed
        // when performClick returns.
        AppConfig.responseData = null;
        ShadowDialog.reset();
        search("MH12", "AB1234");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void screenListsMoreAppsAndSharesToWhatsApp() throws Exception {
        AppConfig.responseData = StartApp.config();
        // Built with no isFrom extra, unlike the screens built by search.
        VehicleInfoActivity activity = Robolectric.buildActivity(VehicleInfoActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtMoreApps).getVisibility());
        // The config's more-apps entries fill rcList with two rows.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rcList)).getAdapter().getItemCount());

        activity.findViewById(R.id.fabShare).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        // The share text must end with id= followed by the app's package name, and the intent is
        // aimed at a fixed package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + activity.getPackageName()));
    }
}
