package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.ResponseData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpComingVehiclesActivityTest {

    @After
    public void clear() {
        AppConfig.responseData = null;
        MainActivity.upcomingVehiclesData = null;
    }

    @Test
    public void groupListOpensTheDetailOfTheTappedVehicle() {
        // The home screen's whatsnew feed: groups of vehicles. No ad is due at tap 1.
        MainActivity.upcomingVehiclesData = new Gson().fromJson("{\"data\":["
                + "{\"name\":\"Cars\",\"data\":[{\"name\":\"Orbit EV\"}]},"
                + "{\"name\":\"Bikes\",\"data\":[{\"name\":\"Bolt 350\"},{\"name\":\"Zip 110\",\"image\":\"\","
                + "\"expPrice\":\"Rs 80,000\",\"expLaunch\":\"March 2027\",\"preview\":\"A light scooter\",\"whatsnew\":\"LED lamps\"}]}]}",
                ResponseData.class);
        AppConfig.responseData = new Gson().fromJson(
                "{\"ad_mob_count\":97,\"ad2_mob_count\":97,\"fbadCount\":97,\"adx_count\":97}", ResponseData.class);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), UpComingVehiclesActivity.class)
                .putExtra("position", 1).putExtra("name", "Bikes");
        UpComingVehiclesActivity list = Robolectric.buildActivity(UpComingVehiclesActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.findViewById(R.id.rcUpcomingVehiclesList);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Zip 110", ((TextView) rows.getChildAt(1).findViewById(R.id.txtTitle)).getText().toString());

        rows.getChildAt(1).findViewById(R.id.loutMain).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(UpComingVehicleDetailActivity.class.getName(), next.getComponent().getClassName());

        UpComingVehicleDetailActivity detail = Robolectric.buildActivity(UpComingVehicleDetailActivity.class, next).setup().get();
        assertEquals("Zip 110", ((TextView) detail.findViewById(R.id.txtVehicleName)).getText().toString());
        assertEquals("Rs 80,000", ((TextView) detail.findViewById(R.id.txtExpPrice)).getText().toString());
        assertEquals("March 2027", ((TextView) detail.findViewById(R.id.txtExpLaunchDate)).getText().toString());
        assertEquals("LED lamps", ((TextView) detail.findViewById(R.id.txtExtraFeature)).getText().toString());
    }
}
