package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.ResponseData;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

/**
 * Test helper: a web server on 127.0.0.1 (port picked at start) that answers a path with the page
 * its function makes from the request's query (GET) or body (POST), and logs every request.
 */
public final class LoopbackSite implements AutoCloseable {
    private final HttpServer server;
    private final Map<String, Function<String, String>> pages = new ConcurrentHashMap<>();
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public LoopbackSite() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String query = ex.getRequestURI().getRawQuery();
            requests.add(ex.getRequestMethod() + " " + ex.getRequestURI() + " " + body);
            Function<String, String> page = pages.get(ex.getRequestURI().getPath());
            byte[] out = page == null ? new byte[0]
                    : page.apply("POST".equals(ex.getRequestMethod()) ? body : query).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(page == null ? 404 : 200, out.length == 0 ? -1 : out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void page(String path, Function<String, String> page) {
        pages.put(path, page);
    }

    /** The startup config as the splash leaves it: links on this site, no ads, high ad counts. */
    public void loadConfig() {
        String json = "{'ad_mob_count':1000,'ad2_mob_count':1000,'fbadCount':1000,'adx_count':1000,"
                + "'bikeinfobrandslink':'" + url("/bikes/brands") + "','bikeModelslink':'" + url("") + "',"
                + "'vpriceMainLink':'" + url("/vprice") + "','priceResultLink':'" + url("/vprice/result") + "',"
                + "'noImageurl':'" + url("/noimage.png") + "'}";
        AppConfig.responseData = new Gson().fromJson(json, ResponseData.class);
    }

    /** Stops the site and drops the config, so later tests start as the app does. */
    @Override
    public void close() {
        server.stop(0);
        AppConfig.responseData = null;
    }

    /**
     * Lets background loads finish and runs the main looper (and its delayed posts) until done
     * holds, for at most 60 s; fails if it never does.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Lays a view tree out on a phone-sized screen, so lists create their rows. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }
}
