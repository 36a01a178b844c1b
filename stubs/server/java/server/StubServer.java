// Stand-in for the app's own backend and the outside sites it reads (they can't be had here): a
// small HTTP server on 127.0.0.1, its port picked when it starts. Each page is a data file under
// stubs/server/data; "{base}" in a file becomes this server's own address, taken from the
// port the request came in on, so every URL it hands out points back at it. Tests and the start
// command use it; nothing in the app's main code knows of it.
package server;

import com.google.gson.JsonArray;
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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Year;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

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
        // Bike info: the brand list ({bikeinfobrandslink}), a brand's bikes ({bikeModelslink}<href>)
        // and a bike's details page (its ld+json url), each a file under bikes/.
        page("/bikes/brands", "bikes/brands.html");
        folder("/bikes/", "bikes/");
        // Price check API: GET {vpriceMainLink}?category_id=..[&make=..[&model=..[&year=..]]] answers
        // {"data":[...]} from price.json: the category's makers (selectable when they have models),
        // else the names one level below the deepest value given (models, years, trims).
        route("/price/main", exchange -> {
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
            JsonObject node = vehicle(query.get("category_id"), query);
            JsonArray list = new JsonArray();
            for (String name : node == null ? Collections.<String>emptySet() : node.keySet()) {
                if (query.containsKey("make")) {
                    list.add(name);
                } else {
                    JsonObject maker = new JsonObject();
                    maker.addProperty("name", name);
                    maker.addProperty("selectable", node.getAsJsonObject(name).size() > 0);
                    list.add(maker);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("data", list);
            sendJson(exchange, answer);
        });
        // Valuation: POST {priceResultLink} with the price check's form: the trim's new price in
        // price.json, less 10% a year of age and 1% a 4000 km driven (at most half), as markup.
        route("/price/check", exchange -> {
            Map<String, String> posted = form(body(exchange));
            JsonObject trims = vehicle(posted.get("category"), posted);
            JsonElement price = trims == null ? null : trims.get(posted.get("trim"));
            if (price == null) {
                sendHtml(exchange, 404, "<html><body><p>No valuation for this vehicle.</p></body></html>");
                return;
            }
            int age = Math.max(0, Year.now().getValue() - Integer.parseInt(posted.get("year")));
            double kms = Math.min(Double.parseDouble(posted.get("kms_driven")), 200000);
            long value = Math.round(price.getAsLong() * Math.pow(0.9, age) * (1 - kms / 400000) / 1000) * 1000;
            String image = json("price.json").getAsJsonObject(posted.get("category")).get("image").getAsString();
            sendHtml(exchange, 200, withBase(exchange, "<html><body><figure class=\"vehicle text-center\"><img src=\"{base}data/img/"
                    + image + "\"></figure><div class=\"price price-scroll mainPrice\">" + String.format("Rs. %,d", value) + "</div></body></html>"));
        });
        // The nearby screen's place kinds: GET {near_by_data} = {base}nearby.
        page("/nearby", "nearby.json");
        // The car site: GET {carinfo_mainUrl}{carinfo_brandList} is the brand list, and each brand's,
        // model's and variant's page is the .html path its link names, all from data/cars/.
        page("/cars/brands", "cars/brands.html");
        folder("/cars/", "cars/");
        // Any other data file by its own path, e.g. {base}data/qb/english.json.
        folder("/data/", "");
        // RC lookup: POST {base}api/vehicledetails {"registrationNo":...} answers that vehicle of
        // vehicles.json as {"details":{...}}, or {"details":null} for a number not in it.
        route("/api/vehicledetails", exchange -> {
            JsonObject answer = new JsonObject();
            answer.add("details", json("vehicles.json").get(JsonParser.parseString(body(exchange)).getAsJsonObject().get("registrationNo").getAsString()));
            sendJson(exchange, answer);
        });
        // Licence status site: GET {base}rcdlstatus/licence2 is the search form (licence-search.html),
        // its POSTs search licences.json (licenceSearch).
        route("/rcdlstatus/licence2", exchange -> {
            if (exchange.getRequestMethod().equals("POST")) {
                licenceSearch(exchange);
            } else {
                serveFile(exchange, data.resolve("licence-search.html"));
            }
        });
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

    /** The price.json entries under the category, then the make, model and year that are given; null where one is unknown. */
    private JsonObject vehicle(String category, Map<String, String> given) throws IOException {
        JsonObject node = json("price.json").getAsJsonObject(category);
        node = node == null ? null : node.getAsJsonObject("makers");
        for (String key : new String[] {"make", "model", "year"}) {
            if (node != null && given.containsKey(key)) {
                node = node.getAsJsonObject(given.get(key));
            }
        }
        return node;
    }

    /** The decoded name=value pairs of a query string or form body. */
    private static Map<String, String> form(String encoded) {
        Map<String, String> pairs = new HashMap<>();
        for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                pairs.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return pairs;
    }

    /** The request's body as text. */
    private static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    /**
     * The licence form's partial (JSF) POSTs: the code field's blur gets an empty answer; the search
     * is looked up in licences.json: a code other than its "code" gets "Verification code does not
     * match", a licence number and birth date not in it "No DL Details Found", else the licence's
     * tables in the form_rcdl:rcdl_pnl update.
     */
    private void licenceSearch(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(body(exchange));
        JsonObject site = json("licences.json");
        JsonObject licence = site.getAsJsonObject("licences").getAsJsonObject(form.get("form_rcdl:tf_dlNO"));
        StringBuilder xml = new StringBuilder("<?xml version='1.0' encoding='UTF-8'?><partial-response><changes>");
        if ("blur".equals(form.get("javax.faces.partial.event"))) {
            // The code field's own check: nothing to update.
        } else if (!site.get("code").getAsString().equals(form.get("form_rcdl:tf_captcha"))) {
            xml.append("<update id=\"form_rcdl:pnl_show\"><![CDATA[<span>Verification code does not match</span>]]></update>");
        } else if (licence == null || !licence.get("dob").getAsString().equals(form.get("form_rcdl:tf_dob_input"))) {
            xml.append("<update id=\"form_rcdl:pnl_show\"><![CDATA[<span>No DL Details Found</span>]]></update>");
        } else {
            String table = "<table class=\"table table-responsive table-striped table-condensed table-bordered";
            xml.append("<update id=\"form_rcdl:rcdl_pnl\"><![CDATA[")
                    .append(table).append("\">").append(rows(licence.get("details"))).append("</table>")
                    .append(table).append(" data-table\">").append(rows(licence.get("validity"))).append("</table>")
                    .append(table).append(" data-table\">").append(rows(licence.get("dates"))).append("</table>")
                    .append("<table><tbody class=\"ui-datatable-data ui-widget-content\">").append(rows(licence.get("classes")))
                    .append("</tbody></table>]]></update>");
        }
        send(exchange, 200, "text/xml; charset=utf-8", xml.append("</changes></partial-response>").toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Table rows, one per array of cell texts. */
    private static String rows(JsonElement rows) {
        StringBuilder html = new StringBuilder();
        for (JsonElement row : rows.getAsJsonArray()) {
            html.append("<tr>");
            for (JsonElement cell : row.getAsJsonArray()) {
                html.append("<td>").append(cell.getAsString()).append("</td>");
            }
            html.append("</tr>");
        }
        return html.toString();
    }

    private static void sendJson(HttpExchange exchange, JsonObject json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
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
