package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.ResponseData;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The licence category opens the search, which loads a JSF search page from a loopback server,
 * posts the licence number, birth date and code, and lists the parsed licence details.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchLicenceActivityTest {
    private static final String PAGE = "/sarathi/rcdlstatus/rcdlstatus.xhtml";
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
        AppConfig.responseData = null;
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return fields;
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/sarathi/captcha.png", exchange -> {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(8, 4, BufferedImage.TYPE_INT_RGB), "png", png);
            send(exchange, "image/png", png.toByteArray());
        });
        server.createContext(PAGE, exchange -> {
            if (exchange.getRequestMethod().equals("GET")) {
                exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=s1; Path=/");
                send(exchange, "text/html", ("<html><body><form id=\"form_rcdl\">"
                        + "<input type=\"text\" name=\"form_rcdl:tf_dlNO\"><input type=\"text\" name=\"form_rcdl:tf_dob_input\">"
                        + "<img src=\"/sarathi/captcha.png\"><input type=\"text\" name=\"form_rcdl:captcha\">"
                        + "<button type=\"submit\" id=\"form_rcdl:search\">Check</button>"
                        + "<input type=\"hidden\" name=\"javax.faces.ViewState\" value=\"vs1\"></form></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> fields = form(exchange);
            String answer;
            if ("blur".equals(fields.get("javax.faces.partial.event"))) {
                answer = "<partial-response/>";
            } else if (!"K7PQ".equals(fields.get("form_rcdl:captcha")) || !"vs1".equals(fields.get("javax.faces.ViewState"))
                    || !"form_rcdl:search".equals(fields.get("javax.faces.source")) || !"JSESSIONID=s1".equals(exchange.getRequestHeaders().getFirst("Cookie"))) {
                answer = "<partial-response>Verification code does not match</partial-response>";
            } else {
                String td = "table table-responsive table-striped table-condensed table-bordered";
                answer = "<?xml version='1.0' encoding='UTF-8'?><partial-response><changes><update id=\"form_rcdl:rcdl_pnl\"><![CDATA["
                        + "<table class=\"" + td + "\"><tr><td>Holder's Name:</td><td>RAVI " + fields.get("form_rcdl:tf_dlNO") + "</td></tr>"
                        + "<tr><td>Current Status:</td><td>ACTIVE</td></tr></table>"
                        + "<table class=\"" + td + " data-table\"><tr><td>01-01-2010</td><td>NA</td><td>NA</td></tr></table>"
                        + "<table class=\"" + td + " data-table\"><tr><td>Hazardous Valid Till:</td><td>NA</td><td>Hill Valid Till:</td><td>NA</td></tr>"
                        + "<tr><td>Date Of Issue:</td><td>01-01-2010</td><td>Last Transaction At:</td><td>PUNE</td></tr></table>"
                        + "<table><tbody class=\"ui-datatable-data ui-widget-content\"><tr><td>1</td><td>LMV</td></tr><tr><td>2</td><td>MCWG</td></tr></tbody></table>"
                        + "]]></update></changes></partial-response>";
            }
            send(exchange, "text/xml", answer.getBytes(StandardCharsets.UTF_8));
        });
        server.start();
    }

    @Test
    public void categoryOpensSearchWhichRetriesAWrongCodeThenListsTheLicence() throws Exception {
        startServer();
        AppConfig.responseData = new Gson().fromJson("{\"licence_search_url2\":\"http://127.0.0.1:" + server.getAddress().getPort() + PAGE
                + "\",\"ad_mob_count\":1000,\"ad2_mob_count\":1000,\"fbadCount\":1000,\"adx_count\":1000}", ResponseData.class);
        SelectLicenceCategoryActivity category = Robolectric.buildActivity(SelectLicenceCategoryActivity.class).setup().get();
        category.findViewById(R.id.loutCar).performClick();
        Intent searchIntent = shadowOf(category).getNextStartedActivity();
        assertEquals(SearchLicenceActivity.class.getName(), searchIntent.getComponent().getClassName());
        assertEquals("2", searchIntent.getStringExtra("isFrom"));

        SearchLicenceActivity search = Robolectric.buildActivity(SearchLicenceActivity.class, searchIntent).setup().get();
        ImageView captcha = search.findViewById(R.id.imgCaptcha);
        waitUntil(() -> captcha.getDrawable() != null);
        EditText code = search.findViewById(R.id.edtCaptcha);
        ((EditText) search.findViewById(R.id.edtLicenceNo)).setText("MH1220100001234");
        ((EditText) search.findViewById(R.id.edtDob)).setText("05-08-1990");
        code.setText("WRONG");
        search.findViewById(R.id.btnSearch).performClick();
        waitUntil(() -> code.getText().length() == 0 && search.progressDialog == null);
        assertNull(shadowOf(search).getNextStartedActivity());

        code.setText("K7PQ");
        search.findViewById(R.id.btnSearch).performClick();
        waitUntil(() -> shadowOf(search).peekNextStartedActivity() != null);
        Intent result = shadowOf(search).getNextStartedActivity();
        assertEquals("licence", result.getStringExtra("from"));
        HashMap<?, ?> data = (HashMap<?, ?>) result.getSerializableExtra("data");
        assertEquals("RAVI MH1220100001234", data.get("Holder's Name"));
        assertEquals("01-01-2010/NA/NA", data.get("Validity1"));
        assertEquals("PUNE", data.get("Last Transaction At"));
        assertEquals("LMV ,MCWG", data.get("Class Of Vehicle"));
        assertNotNull(data.get("Holder's Age"));

        VahanDetailActivity details = Robolectric.buildActivity(VahanDetailActivity.class, result).setup().get();
        assertEquals("DL Details", ((Toolbar) details.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(13, ((RecyclerView) details.findViewById(R.id.rcList)).getAdapter().getItemCount());
    }
}
