// Stand-in for the app's own backend and the outside sites it reads (they can't be had here): a
// small HTTP server on 127.0.0.1, its port picked when it starts. Each page is a data file under
// stubs/server/data; "{base}" in a file becomes this server's own address, taken from the
// request's Host header, so every URL it hands out points back at it. Tests and the start
// command use it; nothing in the app's main code knows of it.
package server;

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
        // Any other data file by its own path, e.g. {base}data/qb/english.json.
        http.createContext("/data/", exchange -> {
            Path file = data.resolve(exchange.getRequestURI().getPath().substring("/data/".length())).normalize();
            if (!file.startsWith(data) || !Files.isRegularFile(file)) {
                send(exchange, 404, "text/plain", "no such data file".getBytes(StandardCharsets.UTF_8));
            } else {
                serveFile(exchange, file);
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

    /** Adds a handler of its own for {@code path}, for pages that a data file alone can't answer. */
    public void route(String path, HttpHandler handler) {
        http.createContext(path, handler);
    }

    /** The file's text with every "{base}" turned into the address the request came in on. */
    public static String withBase(HttpExchange exchange, String text) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
        }
        return text.replace("{base}", "http://" + host + "/");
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
