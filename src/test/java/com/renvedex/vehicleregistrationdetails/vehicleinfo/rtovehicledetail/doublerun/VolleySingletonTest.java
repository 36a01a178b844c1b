package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VolleySingletonTest {
    @Test
    public void jsonPostThroughTheQueueComesBackParsed() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            byte[] reply = ("{\"details\":" + body.toString("UTF-8") + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        try {
            AtomicReference<Object> result = new AtomicReference<>();
            JSONObject params = new JSONObject().put("registrationNo", "MH12AB1234");
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/rc", params,
                    result::set, result::set);
            VolleySingleton.getInstance(RuntimeEnvironment.getApplication())
                    .addToRequestQueue(request, "tag_vehicle_details");
            for (int i = 0; i < 200 && result.get() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("tag_vehicle_details", request.getTag());
            assertEquals("MH12AB1234",
                    ((JSONObject) result.get()).getJSONObject("details").getString("registrationNo"));
        } finally {
            server.stop(0);
        }
    }
}
