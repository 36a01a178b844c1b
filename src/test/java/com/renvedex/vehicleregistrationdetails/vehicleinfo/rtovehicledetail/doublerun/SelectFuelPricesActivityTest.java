package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import static org.junit.Assert.assertEquals;
import static com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.StartApp.waitFor;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectFuelPricesActivityTest {

    @Test
    public void listsBundledStatesFiltersCitiesAndSavesTheChosenCity() throws Exception {
        SelectFuelPricesActivity activity = Robolectric.buildActivity(SelectFuelPricesActivity.class).setup().get();
        RecyclerView states = activity.findViewById(R.id.rcrList);
        waitFor(() -> states.getAdapter() != null && states.getChildCount() > 0);
        assertEquals(4, states.getAdapter().getItemCount());
        assertEquals("Maharashtra", ((TextView) states.getChildAt(0).findViewById(R.id.txtLocationName)).getText().toString());

        EditText search = activity.findViewById(R.id.edtSearchLocation);
        search.setText("zz");
        waitFor(() -> activity.findViewById(R.id.layoutNoData).getVisibility() == View.VISIBLE);

        search.setText("pu");
        waitFor(() -> states.getVisibility() == View.VISIBLE && states.getAdapter().getItemCount() == 1);
        waitFor(() -> states.getChildCount() == 1);
        View group = states.getChildAt(0);
        assertEquals(View.GONE, group.findViewById(R.id.loutLocation).getVisibility());
        RecyclerView cities = group.findViewById(R.id.rcrRTOListDetail);
        assertEquals(1, cities.getAdapter().getItemCount());
        View pune = cities.getChildAt(0);
        assertEquals("Pune", ((TextView) pune.findViewById(R.id.txtLocationName)).getText().toString());

        pune.findViewById(R.id.loutMain).performClick();
        SharedPreferences prefs = activity.getSharedPreferences("RtoInfo", 0);
        assertEquals("12", prefs.getString("cityId", null));
        assertEquals("Pune", AppConfig.getCityName(activity));
        assertEquals("Maharashtra", AppConfig.getCityState(activity));
        // FuelPricesTask, started in picker mode, closes the picker when it is done.
        waitFor(activity::isFinishing);
    }
}
