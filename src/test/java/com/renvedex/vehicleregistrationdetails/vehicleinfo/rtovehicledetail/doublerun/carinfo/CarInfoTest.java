package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.carinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AppConfig;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.LoopbackSite;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.StartApp;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.R;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The car info chain: brands grid, a brand's models, a model's details, its variants and images. */
@RunWith(RobolectricTestRunner.class)
public class CarInfoTest {
    private static final String BRANDS = "<div id=\"alcarlist\">"
            + "<div class=\"logo_brnds\"><a href=\"alpha\" title=\"Alpha\"></a></div>"
            + "<div class=\"logo_brnds\"><a href=\"beta\" title=\"Beta\"></a></div></div>";
    private static final String MODELS = "<ul class=\"car-list\">"
            + "<li class=\"border-bottom-white-smoke\"><a href=\"beta/one\"><img src=\"{site}/img/one.png\"></a>"
            + "<div class=\"display-table-cell\"><div class=\"car-list-details\"><a href=\"beta/one\">Beta One</a>"
            + "<strong>Rs. 5 Lakh</strong></div></div></li></ul>";
    private static final String DETAILS = "<section class=\"content_are\"><section class=\"model_top_blk\">"
            + "<h1>Beta One</h1><p class=\"priceblock-price js-version-price\">Rs. 5 Lakh</p>"
            + "<p class=\"emi-text mb-0\"><span class=\"emi-value\">Rs. 9,000</span></p></section>"
            + "<div class=\"content_are imgsblock\"><ul class=\"img_grid\"><li><img data-original=\"{site}/img/a.png\"></li></ul>"
            + "<ul class=\"img_grid_more\"><li><img data-original=\"{site}/img/b.png\"></li></ul></div></section>"
            + "<div class=\"colors\"><div class=\"cntr\"><div class=\"colorwrap\"><div class=\"circleclr\" style=\"background-color:#ff0000;\"></div>"
            + "<div class=\"extra_gap\">Red</div></div></div></div>"
            + "<div class=\"summary\"><p>A small car.</p></div>"
            + "<section class=\"content_are filter-vestion-block mb-6\"><p>Beta One LXi</p><a>Add to Compare</a></section>";

    private LoopbackSite site;

    @Before
    public void startSite() throws Exception {
        site = new LoopbackSite();
        site.loadConfig();
        AppConfig.responseData.setCarinfo_mainUrl(site.url("/cars/"));
        AppConfig.responseData.setCarinfo_brandList("brands");
        AppConfig.responseData.setCarbrandlogos(site.url("/logos/"));
        AppConfig.responseData.setCarinfo_brandImageextension(".png");
        serve("/cars/brands", BRANDS);
        serve("/cars/beta", MODELS);
        serve("/cars/beta/one", DETAILS);
    }

    private void serve(String path, String page) {
        site.page(path, query -> "<html><body>" + page.replace("{site}", site.url("")) + "</body></html>");
    }

    @After
    public void stopSite() {
        site.close();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        StartApp.waitFor(done);
        assertTrue(done.getAsBoolean());
    }

    private static RecyclerView laidOut(RecyclerView list) {
        StartApp.layOut(list);
        return list;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    private CarModelsListActivity openBeta() throws Exception {
        CarBrandsActivity brands = open(CarBrandsActivity.class, null);
        RecyclerView grid = brands.findViewById(R.id.carsRecyclerView);
        waitFor(() -> grid.getAdapter() != null);
        laidOut(grid).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(brands).getNextStartedActivity();
        assertEquals(CarModelsListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("position", -1));
        CarModelsListActivity models = open(CarModelsListActivity.class, next);
        RecyclerView list = models.findViewById(R.id.carsRecyclerView);
        waitFor(() -> list.getAdapter() != null);
        return models;
    }

    @Test
    public void brandsScreenShowsTheScrapedBrandGrid() throws Exception {
        CarBrandsActivity brands = open(CarBrandsActivity.class, null);
        RecyclerView grid = brands.findViewById(R.id.carsRecyclerView);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("Beta", text(laidOut(grid).findViewHolderForAdapterPosition(1).itemView, R.id.carName));
        assertEquals(View.GONE, brands.findViewById(R.id.progress_bar).getVisibility());
        assertEquals("beta", AppConfig.carCompanyDataArrayList.get(1).getBrandId());
        assertTrue(AppConfig.carCompanyDataArrayList.get(1).getBrandImg().endsWith("/logos/Beta.png"));
    }

    @Test
    public void brandsScreenShowsNoDataWhenThePageFails() throws Exception {
        AppConfig.responseData.setCarinfo_brandList("gone");
        CarBrandsActivity brands = open(CarBrandsActivity.class, null);
        waitFor(() -> brands.findViewById(R.id.layoutNoData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, brands.findViewById(R.id.carsRecyclerView).getVisibility());
    }

    @Test
    public void aBrandOpensItsModels() throws Exception {
        RecyclerView list = openBeta().findViewById(R.id.carsRecyclerView);
        View row = laidOut(list).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Beta One", text(row, R.id.carName));
        assertEquals("Rs. 5 Lakh", text(row, R.id.carPrice));
    }

    @Test
    public void aModelOpensItsDetailsVariantsAndImages() throws Exception {
        CarModelsListActivity models = openBeta();
        RecyclerView list = models.findViewById(R.id.carsRecyclerView);
        laidOut(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(models).getNextStartedActivity();
        assertEquals(0, next.getIntExtra("carPos", -1));
        CarDetailsActivity details = open(CarDetailsActivity.class, next);
        waitFor(() -> details.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals("Beta One", text(details.getWindow().getDecorView(), R.id.carMaker));
        assertEquals("Rs. 9,000", text(details.getWindow().getDecorView(), R.id.carEmiPrice));
        assertEquals(View.VISIBLE, details.findViewById(R.id.layoutColors).getVisibility());
        ViewPager pager = details.findViewById(R.id.carImgpager);
        assertEquals(2, pager.getAdapter().getCount());

        details.findViewById(R.id.btnVariants).performClick();
        Intent variants = shadowOf(details).getNextStartedActivity();
        CarVariantsListActivity variantsScreen = open(CarVariantsListActivity.class, variants);
        String html = shadowOf((WebView) variantsScreen.findViewById(R.id.webview)).getLastLoadData().data;
        assertTrue(html.contains("Beta One LXi"));
        assertTrue(!html.contains("Add to Compare"));

        shadowOf(Looper.getMainLooper()).idle();
        pager.getChildAt(0).performClick();
        Intent zoom = shadowOf(details).getNextStartedActivity();
        assertEquals(ImageZoomActivity.class.getName(), zoom.getComponent().getClassName());
        ImageZoomActivity zoomScreen = open(ImageZoomActivity.class, zoom);
        assertEquals(2, ((ViewPager) zoomScreen.findViewById(R.id.ImageviewPager)).getAdapter().getCount());
    }

    @Test
    public void detailsWithoutTheTopBlockShowNotAvailableAndHideTheCards() throws Exception {
        serve("/cars/beta/one", "<p>moved</p>");
        openBeta();
        CarDetailsActivity details = open(CarDetailsActivity.class, new Intent().putExtra("carPos", 0));
        waitFor(() -> details.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals("N/A", text(details.getWindow().getDecorView(), R.id.carEmiPrice));
        assertEquals(View.GONE, details.findViewById(R.id.layoutColors).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.loutDetail).getVisibility());
    }
}
