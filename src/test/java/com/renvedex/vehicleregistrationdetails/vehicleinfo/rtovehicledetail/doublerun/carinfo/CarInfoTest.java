/*
 * Walks the car screens in Robolectric. Home's Car Info card opens CarBrandsActivity, a brand row
 * opens CarModelsListActivity, and a model opens CarDetailsActivity, which leads to the image zoom
 * and the variants page; a tapped variant link opens CarVariantsDetailsActivity. models and
 * details chain these taps, open checks each intent's target before building its screen, and row
 * waits for a list's adapter before laying it out. @Before loads the config and keeps the stub
 * server's base URL, and @After clears the static config. Other tests point config URLs at failing
 * routes or null the static lists to reach the no-data paths.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.carinfo;

import static com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import org.robolectric.android.controller.ActivityController;

import server.StubServer;

/** Car info from the home screen's "Car Info" card, on stubs/server's car site. */
@RunWith(RobolectricTestRunner.class)
public class CarInfoTest {
    private String base;

    @Before
    public void configLoaded() throws Exception {
        AppConfig.responseData = StartApp.config();
        base = StubServer.start().baseUrl();
    }

    @After
    public void configDropped() {
        AppConfig.responseData = null;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails with the expected and actual class names if the intent targets another screen,
        // instead of building the wrong activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The list's row at position, once the list has loaded. */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        waitFor(() -> list.getAdapter() != null);
        StartApp.layOut(list);
        // Laying out first makes the view holder exist; a position past the laid-out rows gives
        // null and throws here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Home → "Car Info" → the brand at position → its models list. */
    private static CarModelsListActivity models(int brand) throws InterruptedException {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The brands screen comes from the intent home started, and the chosen brand row's intent
        // builds the models screen.
        home.findViewById(R.id.loutCarInfo).performClick();
        CarBrandsActivity brands = open(CarBrandsActivity.class, shadowOf(home).getNextStartedActivity());
        row(brands.findViewById(R.id.carsRecyclerView), brand).performClick();
        return open(CarModelsListActivity.class, shadowOf(brands).getNextStartedActivity());
    }

    private static CarDetailsActivity details(CarModelsListActivity models) throws InterruptedException {
        row(models.findViewById(R.id.carsRecyclerView), 0).performClick();
        CarDetailsActivity details = open(CarDetailsActivity.class, shadowOf(models).getNextStartedActivity());
        // The details screen loads after it is built, so callers get it only once its progress bar
        // is gone.
        waitFor(() -> details.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        return details;
    }

    @Test
    public void brandsListTheirModelsAndAModelOpensDetailsImagesVariantsAndAVariantsSpecs() throws Exception {
        // Brand 0's first model is checked, then brand 1 is opened afresh from home for the rest
        // of the test.
        assertEquals("Alpha One", text(row(models(0).findViewById(R.id.carsRecyclerView), 0), R.id.carName));
        CarModelsListActivity models = models(1);
        assertEquals("Beta Sedan", text(row(models.findViewById(R.id.carsRecyclerView), 0), R.id.carName));

        CarDetailsActivity details = details(models);
        assertEquals("Beta Sedan", text(details.getWindow().getDecorView(), R.id.carMaker));
        assertEquals("Rs. 9.40 - 12.80 Lakh", text(details.getWindow().getDecorView(), R.id.carPrice));
        RecyclerView colors = details.findViewById(R.id.carColorsRecyclerView);
        assertEquals("Ocean Blue", text(row(colors, 1), R.id.colorName));
        // Each swatch keeps its own colour, not the last one bound.
        GradientDrawable swatch = (GradientDrawable) row(colors, 0).findViewById(R.id.colorCode).getBackground();
        assertEquals(Color.parseColor("#263238"), swatch.getColor().getDefaultColor());
        // The key specs' "%" reaches the page as it is, not read as URL escapes.
        assertTrue(shadowOf((WebView) details.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("width:100%"));
        ViewPager pager = details.findViewById(R.id.carImgpager);
        assertEquals(2, pager.getAdapter().getCount());
        // Idling lets the pager create its pages, so getChildAt(0) has a page to tap.
        shadowOf(Looper.getMainLooper()).idle();
        pager.getChildAt(0).performClick();
        ImageZoomActivity zoom = open(ImageZoomActivity.class, shadowOf(details).getNextStartedActivity());
        // The zoom screen gets the same two images as the details pager.
        assertEquals(2, ((ViewPager) zoom.findViewById(R.id.ImageviewPager)).getAdapter().getCount());

        details.findViewById(R.id.btnVariants).performClick();
        CarVariantsListActivity variants = open(CarVariantsListActivity.class, shadowOf(details).getNextStartedActivity());
        WebView page = variants.findViewById(R.id.webview);
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("Beta Sedan ZXi"));
        // The loaded variants HTML keeps the variant names but has no Add to Compare text.
        assertFalse(html.contains("Add to Compare"));
        // The WebView hands a tapped link to its client, resolved against the page's base URL.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, base + "cars/beta/sedan-zxi.html");
        Intent specs = shadowOf(variants).getNextStartedActivity();
        // The tapped link is the second variant's page, so the spec screen is asked for index 1.
        assertEquals(1, specs.getIntExtra("carVarPos", -1));
        CarVariantsDetailsActivity spec = open(CarVariantsDetailsActivity.class, specs);
        RecyclerView groups = spec.findViewById(R.id.variantsDetailRecyclerView);
        // Row 1 of the three spec groups is Key Features, and row 1 inside it is Touchscreen with
        // the value Yes.
        View keyFeatures = row(groups, 1);
        assertEquals(3, groups.getAdapter().getItemCount());
        assertEquals("Key Features", text(keyFeatures, R.id.txtVariantName));
        View touchscreen = row(keyFeatures.findViewById(R.id.variantsRecyclerView), 1);
        assertEquals("Touchscreen", text(touchscreen, R.id.txtVariantName));
        assertEquals("Yes", text(touchscreen, R.id.txtVariantValue));
    }

    @Test
    public void brandsScreenShowsNoDataWhenTheBrandListFails() throws Exception {
        // A brand-list value of missing makes the brand request fail, so the screen must end on
        // the no-data layout with the list hidden.
        AppConfig.responseData.setCarinfo_brandList("missing");
        CarBrandsActivity brands = Robolectric.buildActivity(CarBrandsActivity.class).setup().get();
        waitFor(() -> brands.findViewById(R.id.layoutNoData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, brands.findViewById(R.id.carsRecyclerView).getVisibility());
    }

    @Test
    public void detailsThatFailToLoadShowNotAvailableAndHideTheCards() throws Exception {
        CarModelsListActivity models = models(0);
        // The error route is set after the models list has loaded, so only the details request
        // fails.
        AppConfig.responseData.setCarinfo_mainUrl(base + "error/carinfo/");
        CarDetailsActivity details = details(models);
        // Failed details show N/A for the EMI price and hide the colours and detail cards.
        assertEquals("N/A", text(details.getWindow().getDecorView(), R.id.carEmiPrice));
        assertEquals(View.GONE, details.findViewById(R.id.layoutColors).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.loutDetail).getVisibility());
    }

    @Test
    public void withAnAdCountOfZeroEachTapStillOpensItsScreen() throws Exception {
        // Replaces the @Before config with one whose ad counts are zero; each tap must still open
        // its next screen.
        AppConfig.responseData = StartApp.zeroAdCounts();
        CarDetailsActivity details = details(models(1));
        details.findViewById(R.id.btnVariants).performClick();
        open(CarVariantsListActivity.class, shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void listsAndSpecsThatCannotLoadShowNoData() throws Exception {
        // The models and spec screens reopened with no brand or variant list (a restarted process).
        AppConfig.carCompanyDataArrayList = null;
        CarModelsListActivity models = Robolectric.buildActivity(CarModelsListActivity.class).setup().get();
        assertEquals(View.VISIBLE, models.findViewById(R.id.layoutNoData).getVisibility());
        CarVariantsListActivity.carList = null;
        Intent second = new Intent().putExtra("carVarPos", 1);
        // carVarPos 1 asks for the second variant, which cannot be found with carList null, so the
        // spec screen hides its spinner and shows no data.
        CarVariantsDetailsActivity spec = Robolectric.buildActivity(CarVariantsDetailsActivity.class, second).setup().get();
        assertEquals(View.GONE, spec.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(View.VISIBLE, spec.findViewById(R.id.layoutNoData).getVisibility());

        // A spec page that fails to load.
        CarDetailsActivity details = details(models(1));
        details.findViewById(R.id.btnVariants).performClick();
        // Opening the variants list gives the spec screen a variant list again. Only then is the
        // details URL pointed at the error route, so the spec screen below has its variant but its
        // page fails.
        open(CarVariantsListActivity.class, shadowOf(details).getNextStartedActivity());
        AppConfig.responseData.setCarinfo_mainUrl(base + "error/carinfo/");
        CarVariantsDetailsActivity failed = Robolectric.buildActivity(CarVariantsDetailsActivity.class, second).setup().get();
        // Waiting for the spinner to go means the failed load has finished before the list is laid
        // out.
        waitFor(() -> failed.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        StartApp.layOut(failed.findViewById(R.id.variantsDetailRecyclerView)); // an empty list, no crash
        assertEquals(View.VISIBLE, failed.findViewById(R.id.layoutNoData).getVisibility());
    }

    @Test
    public void leftDetailsStopSlidingTheirImages() throws Exception {
        CarModelsListActivity models = models(1);
        row(models.findViewById(R.id.carsRecyclerView), 0).performClick();
        // The controller is kept so the screen can be taken through pause, stop and destroy.
        ActivityController<CarDetailsActivity> screen = Robolectric.buildActivity(CarDetailsActivity.class, shadowOf(models).getNextStartedActivity()).setup();
        ViewPager pager = screen.get().findViewById(R.id.carImgpager);
        waitFor(() -> pager.getAdapter() != null);
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // The page shown right after destroy; an image slider still running would move it during
        // the 3 s sleep.
        int shown = pager.getCurrentItem();
        Thread.sleep(3000); // past the 2 s step
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, pager.getCurrentItem());
    }
}
