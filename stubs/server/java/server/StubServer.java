// Stand-in for the app's own backend and the outside sites it reads (they can't be had here): a
// small HTTP server on 127.0.0.1, its port picked when it starts. Each page is a data file under
// stubs/server/data; "{base}" in a file becomes this server's own address, taken from the
// port the request came in on, so every URL it hands out points back at it. Tests and the start
// command use it; nothing in the app's main code knows of it.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class StubServer {
    private static StubServer running;

    private final HttpServer http;
    private final Path data;

    private StubServer(Path data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The app's startup config: GET {base}api/DoubleRun{version path}getFirstDataV3.9.php.
        page("/api/DoubleRun/getFirstDataV3.9.php", "config.json");
        // The home screen's "what's new" list: GET {base}api/DoubleRun{version path}whatsnewdata.php.
        page("/api/DoubleRun/whatsnewdata.php", "whatsnewdata.json");
        // Fuel prices of a city: GET {fuelprice_url}/<city id>/Fuel-prices-in-<City>, from fuel.json.
        route("/fuel/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            JsonElement rows = json("fuel.json").get(path.substring(path.lastIndexOf("Fuel-prices-in-") + 15));
            StringBuilder html = new StringBuilder("<html><body><table>");
            if (rows != null) {
                for (JsonElement row : rows.getAsJsonArray()) {
                    html.append("<tr class=\"fuel\"><td class=\"name\">").append(row.getAsJsonArray().get(0).getAsString())
                            .append("</td><td class=\"price\">").append(row.getAsJsonArray().get(1).getAsString()).append("</td></tr>");
                }
            }
            sendHtml(exchange, rows == null ? 404 : 200, html.append("</table></body></html>"));
        });
        // Gold: GET {gold_citylink}cities lists the cities of gold.json, linking each to its page
        // GET {gold_citylink}gold-price-<city>.php: one block per rate, today's price then yesterday's.
        route("/gold/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/gold/".length());
            JsonObject gold = json("gold.json");
            StringBuilder html = new StringBuilder("<html><body>");
            JsonElement city = gold.get(name.replaceFirst("^gold-price-(.*)\\.php$", "$1"));
            if (name.equals("cities")) {
                html.append("<ul class=\"cities\">");
                for (String slug : gold.keySet()) {
                    html.append("<li><a href=\"gold-price-").append(slug).append(".php\">")
                            .append(gold.getAsJsonObject(slug).get("name").getAsString()).append("</a></li>");
                }
                html.append("</ul>");
            } else if (city != null) {
                for (JsonElement rate : city.getAsJsonObject().getAsJsonArray("rates")) {
                    JsonObject r = rate.getAsJsonObject();
                    html.append("<div class=\"rate\"><h3>").append(r.get("title").getAsString()).append("</h3>")
                            .append("<span class=\"price\">").append(r.get("today").getAsString()).append("</span><span class=\"label\">Today</span>")
                            .append("<span class=\"price\">").append(r.get("yesterday").getAsString()).append("</span><span class=\"label\">Yesterday</span></div>");
                }
            }
            sendHtml(exchange, name.equals("cities") || city != null ? 200 : 404, html.append("</body></html>"));
        });
        // Trending-person icons ({base}api/DoubleRun{image path}icons/<img>) and useful-info pages
        // ({base}api/DoubleRun/usefulinfo/<file>), each from its folder of data files.
        folder("/api/DoubleRun/icons/", "icons/");
        folder("/api/DoubleRun/usefulinfo/", "usefulinfo/");
        // The car site: GET {carinfo_mainUrl}{carinfo_brandList} is the brand list, and each brand's,
        // model's and variant's page is the .html path its link names, all from data/cars/.
        page("/cars/brands", "cars/brands.html");
        folder("/cars/", "cars/");
        // Any other data file by its own path, e.g. {base}data/qb/english.json.
        folder("/data/", "");
        http.start();
    }

    /** The one server of this JVM, started on first use (the app builds its HTTP client once). */
    public static synchronized StubServer start() throws IOException {
        if (running == null) {
            running = new StubServer(Paths.get(System.getProperty("stubserver.data", "stubs/server/data")).toAbsolutePath());
        }
        return running;
    }

    /** This server's address, ending in "/": the app's base URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Serves the data file {@code name} at {@code path}. */
    public void page(String path, String name) {
        route(path, exchange -> serveFile(exchange, data.resolve(name)));
    }

    /** Serves each file of the data folder {@code dir} under {@code prefix}. */
    public void folder(String prefix, String dir) {
        route(prefix, exchange -> {
            Path file = data.resolve(dir + exchange.getRequestURI().getPath().substring(prefix.length())).normalize();
            if (!file.startsWith(data) || !Files.isRegularFile(file)) {
                send(exchange, 404, "text/plain", "no such data file".getBytes(StandardCharsets.UTF_8));
            } else {
                serveFile(exchange, file);
            }
        });
    }

    /** Adds a handler of its own for {@code path}, for pages that a data file alone can't answer. */
    public void route(String path, HttpHandler handler) {
        http.createContext(path, handler);
    }

    /**
     * The file's text with every "{base}" turned into the address the request came in on: its
     * port, not its Host header, which the app's scrapers set to the real sites' hosts.
     */
    public static String withBase(HttpExchange exchange, String text) {
        return text.replace("{base}", "http://127.0.0.1:" + exchange.getLocalAddress().getPort() + "/");
    }

    private JsonObject json(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(data.resolve(name)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static void sendHtml(HttpExchange exchange, int status, CharSequence html) throws IOException {
        send(exchange, status, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void serveFile(HttpExchange exchange, Path file) throws IOException {
        String name = file.getFileName().toString();
        byte[] body = Files.readAllBytes(file);
        if (name.endsWith(".json") || name.endsWith(".html")) {
            body = withBase(exchange, new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
        }
        String type = name.endsWith(".json") ? "application/json" : name.endsWith(".html") ? "text/html"
                : name.endsWith(".png") ? "image/png" : "application/octet-stream";
        send(exchange, 200, type + (type.startsWith("image") ? "" : "; charset=utf-8"), body);
    }

    public static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
