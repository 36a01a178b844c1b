package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.ResponseData;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The RC lookup posts the typed number to the lookup URL and lists the parsed details. */
@RunWith(RobolectricTestRunner.class)
public class VehicleInfoActivityTest {
    private LoopbackSite site;

    @After
    public void stopSite() {
        if (site != null) site.close();
        AppConfig.responseData = null;
    }

    @Test
    public void searchPostsNumberAndOpensDetailsWithVehicleAge() throws Exception {
        site = new LoopbackSite();
        site.page("/rc", body -> {
            try {
                JSONObject details = new JSONObject().put("registrationNo", new JSONObject(body).getString("registrationNo"))
                        .put("ownerName", "R. Sharma").put("registrationDate", "15-Mar-2015").put("fuelType", "PETROL");
                return new JSONObject().put("details", details).toString();
            } catch (Exception e) {
                return "";
            }
        });
        AppConfig.responseData = new Gson().fromJson("{\"moreapps\":\"" + site.url("/rc")
                + "\",\"isfromweb\":\"0\",\"isdatafromnetq\":\"1\",\"ad_mob_count\":1000,\"ad2_mob_count\":1000,\"fbadCount\":1000,\"adx_count\":1000}", ResponseData.class);

        VehicleInfoActivity activity = Robolectric.buildActivity(VehicleInfoActivity.class, new Intent().putExtra("isFrom", "3")).setup().get();
        ((EditText) activity.findViewById(R.id.edt1)).setText("MH12");
        ((EditText) activity.findViewById(R.id.edt2)).setText("AB1234");
        activity.findViewById(R.id.btnSearch).performClick();
        StartApp.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();

        assertNotNull(next);
        JSONObject posted = new JSONObject(site.requests.get(0).substring("POST /rc ".length()));
        assertEquals("MH12AB1234", posted.getString("registrationNo"));
        assertTrue(posted.getBoolean("extra"));
        assertEquals(VahanDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("rc", next.getStringExtra("from"));
        HashMap<?, ?> data = (HashMap<?, ?>) next.getSerializableExtra("data");
        assertEquals("R. Sharma", data.get("Owner Name"));

        VahanDetailActivity details = Robolectric.buildActivity(VahanDetailActivity.class, next).setup().visible().get();
        RecyclerView list = details.findViewById(R.id.rcList);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppConfig.remainyearslist.size(), list.getAdapter().getItemCount());
        assertTrue(AppConfig.remainyearslist.contains("Vehicle Age"));
        TextView ownerValue = list.getChildAt(1).findViewById(R.id.txtValue);
        assertEquals("R. Sharma", ownerValue.getText().toString());
    }

    @Test
    public void screenListsMoreAppsAndSharesToWhatsApp() {
        AppConfig.responseData = new Gson().fromJson("{\"data\":[{\"pkgname\":\"market://a\"},{\"pkgname\":\"market://b\"}]}", ResponseData.class);
        VehicleInfoActivity activity = Robolectric.buildActivity(VehicleInfoActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtMoreApps).getVisibility());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rcList)).getAdapter().getItemCount());

        activity.findViewById(R.id.fabShare).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + activity.getPackageName()));
    }
}
