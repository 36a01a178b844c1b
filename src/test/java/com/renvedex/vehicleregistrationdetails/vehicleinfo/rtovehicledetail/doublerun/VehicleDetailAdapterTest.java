package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.ResponseData;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A tapped upcoming-vehicle row opens its detail screen with the row's position and name. */
@RunWith(RobolectricTestRunner.class)
public class VehicleDetailAdapterTest {

    @After
    public void clear() {
        AppConfig.responseData = null;
    }

    @Test
    public void tappedRowOpensDetailWithItsPositionAndName() {
        AppConfig.responseData = new Gson().fromJson("{\"ad_mob_count\":1000,\"ad2_mob_count\":1000,\"fbadCount\":1000,\"adx_count\":1000}", ResponseData.class);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DataList first = new DataList();
        first.setName("Hatch X");
        DataList second = new DataList();
        second.setName("Sedan Y");
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new VehicleDetailAdapter(activity, Arrays.asList(first, second)));
        LoopbackSite.layOut(list);

        assertEquals("Sedan Y", ((TextView) list.getChildAt(1).findViewById(R.id.txtTitle)).getText().toString());
        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpComingVehicleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("position", -1));
        assertEquals("Sedan Y", next.getStringExtra("name"));
    }
}
