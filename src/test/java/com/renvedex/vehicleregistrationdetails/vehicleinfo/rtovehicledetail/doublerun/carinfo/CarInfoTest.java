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

import com.google.gson.Gson;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AppConfig;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.R;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.ResponseData;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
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

    private HttpServer server;
    private final Map<String, String> pages = new HashMap<>();

    @Before
    public void startSite() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String page = pages.get(exchange.getRequestURI().getPath());
            String site = "http://127.0.0.1:" + server.getAddress().getPort();
            byte[] body = (page == null ? "" : "<html><body>" + page.replace("{site}", site) + "</body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(page == null ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String site = "http://127.0.0.1:" + server.getAddress().getPort();
        AppConfig.responseData = new Gson().fromJson("{\"carinfo_mainUrl\":\"" + site + "/cars/\",\"carinfo_brandList\":\"brands\","
                + "\"carbrandlogos\":\"" + site + "/logos/\",\"carinfo_brandImageextension\":\".png\","
                + "\"ad_mob_count\":1000,\"ad2_mob_count\":1000,\"fbadCount\":1000,\"adx_count\":1000}", ResponseData.class);
        pages.put("/cars/brands", BRANDS);
        pages.put("/cars/beta", MODELS);
        pages.put("/cars/beta/one", DETAILS);
    }

    @After
    public void stopSite() {
        server.stop(0);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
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
        pages.remove("/cars/brands");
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
        pages.put("/cars/beta/one", "<p>moved</p>");
        openBeta();
        CarDetailsActivity details = open(CarDetailsActivity.class, new Intent().putExtra("carPos", 0));
        waitFor(() -> details.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals("N/A", text(details.getWindow().getDecorView(), R.id.carEmiPrice));
        assertEquals(View.GONE, details.findViewById(R.id.layoutColors).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.loutDetail).getVisibility());
    }
}
