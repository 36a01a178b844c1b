package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.pricecheck;

import static com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.StartApp.layOut;
import static com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AppConfig;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.LoopbackSite;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PriceCheckTest {
    private LoopbackSite site;

    @Before
    public void startSite() throws Exception {
        site = new LoopbackSite();
        site.loadConfig();
        // The price API answers by the deepest parameter given: makers, models, years, then trims.
        site.page("/vprice", q -> "{\"data\":" + (q.contains("year=") ? "[\"Drum\",\"Disc Brake\"]"
                : q.contains("model=") ? "[\"2019\",\"2020\"]"
                : q.contains("make=") ? "[\"Shine\",\"Unicorn\"]"
                : "[{\"name\":\"Hero\",\"selectable\":true},{\"name\":\"Old Co\",\"selectable\":false},"
                + "{\"name\":\"Honda\",\"selectable\":true}]") + "}");
    }

    @After
    public void stopSite() {
        site.close();
    }

    private static String text(RecyclerView list, int row, int id) {
        layOut(list);
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private boolean requested(String part) {
        return site.requests.stream().anyMatch(r -> r.contains(part));
    }

    @Test
    public void categoryTapListsTheSelectableMakersOfThatCategory() throws Exception {
        Activity home = Robolectric.buildActivity(VehiclePriceHomeActivity.class).setup().get();
        RecyclerView categories = home.findViewById(R.id.rcCategoryList);
        assertEquals(10, categories.getAdapter().getItemCount());
        assertEquals("Bike", text(categories, 1, R.id.txtMenuName));
        categories.getChildAt(1).findViewById(R.id.louttopMenu).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();

        Activity makers = Robolectric.buildActivity(VehicleMakerActivity.class, next).setup().get();
        RecyclerView list = makers.findViewById(R.id.rcVehicleMaker);
        waitFor(() -> list.getAdapter() != null);
        assertTrue(requested("category_id=2&api_version=3"));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Honda", text(list, 1, R.id.txtCategory));
        assertEquals("H", text(list, 1, R.id.txtFont));
        list.getChildAt(1).findViewById(R.id.loutMain).performClick();
        assertEquals("Honda", shadowOf(makers).getNextStartedActivity().getStringExtra("makerName"));
    }

    @Test
    public void modelListIsFetchedForTheChosenCategoryAndMaker() throws Exception {
        AppConfig.selectedCategory = "2";
        AppConfig.makerName = "Honda";
        Activity models = Robolectric.buildActivity(VehicleModelActivity.class,
                new Intent().putExtra("makerName", "Honda")).setup().get();
        RecyclerView list = models.findViewById(R.id.rcVehicleModel);
        waitFor(() -> list.getAdapter() != null);

        assertTrue(requested("category_id=2&make=Honda&api_version=3"));
        assertEquals("Unicorn", text(list, 1, R.id.txtCategory));
        list.getChildAt(1).findViewById(R.id.loutMain).performClick();
        Intent next = shadowOf(models).getNextStartedActivity();
        assertEquals("Unicorn", next.getStringExtra("modelName"));
        assertEquals("Unicorn", AppConfig.modelName);
    }

    @Test
    public void yearTrimAndKmsPostTheFormAndShowTheValuation() throws Exception {
        site.page("/vprice/result", body -> "<figure class=\"vehicle text-center\"><img src=/img/unicorn.png></figure>"
                + "<div class=\"price price-scroll mainPrice\">Rs. " + (100000 - Integer.parseInt(body.replaceAll(".*kms_driven=(\\d+).*", "$1"))) + "</div>");
        AppConfig.selectedCategory = "2";
        AppConfig.ruleIndex = 1;
        AppConfig.modelName = "Unicorn";
        Activity form = Robolectric.buildActivity(VehicleMoreDetailsActivity.class,
                new Intent().putExtra("makerName", "Honda").putExtra("modelName", "Unicorn")).setup().get();
        Spinner years = form.findViewById(R.id.spnYear);
        Spinner trims = form.findViewById(R.id.spnTrim);
        waitFor(() -> years.getAdapter() != null);
        years.setSelection(2);
        layOut(form.getWindow().getDecorView());
        waitFor(() -> trims.getAdapter() != null);
        assertTrue(requested("make=Honda&model=Unicorn&year=2020&api_version=3"));
        trims.setSelection(2);
        layOut(form.getWindow().getDecorView());
        waitFor(() -> true);
        ((EditText) form.findViewById(R.id.edtEnterKmsDriven)).setText("12000");
        form.findViewById(R.id.btnCheckPrice).performClick();
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);

        assertTrue(requested("category=2&make=Honda&model=Unicorn&year=2020&trim=Disc+Brake&kms_driven=12000"));
        Intent next = shadowOf(form).getNextStartedActivity();
        Activity result = Robolectric.buildActivity(VPriceResultActivity.class, next).setup().get();
        assertEquals("Rs. 88000", ((TextView) result.findViewById(R.id.txtVehiclePriceValue)).getText().toString());
        assertEquals("Honda Unicorn", ((TextView) result.findViewById(R.id.txtVehicleNameValue)).getText().toString());
        assertEquals("Disc Brake", ((TextView) result.findViewById(R.id.txtVehicleTrimValue)).getText().toString());
        assertEquals("Bike", ((TextView) result.findViewById(R.id.txtVehicleTypeValue)).getText().toString());
    }
}
