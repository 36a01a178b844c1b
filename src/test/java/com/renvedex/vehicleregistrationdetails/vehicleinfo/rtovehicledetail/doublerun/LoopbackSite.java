package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import com.google.gson.Gson;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.ResponseData;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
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
}
