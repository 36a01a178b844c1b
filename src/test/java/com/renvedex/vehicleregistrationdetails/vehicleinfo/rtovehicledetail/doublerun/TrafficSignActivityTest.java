package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.ResponseData;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrafficSignActivityTest {

    @After
    public void clear() {
        AppConfig.responseData = null;
    }

    @Test
    public void listsTheSignsOfTheConfiguredFeed() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        byte[] feed = ("{\"data\":[{\"Answer\":\"Stop\",\"ImageUrl\":\"\"},"
                + "{\"Answer\":\"No entry\",\"ImageUrl\":\"" + base + "/signs/noentry.png\"}]}").getBytes(StandardCharsets.UTF_8);
        server.createContext("/signs/english.json", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, feed.length);
            exchange.getResponseBody().write(feed);
            exchange.close();
        });
        server.start();
        try {
            AppConfig.responseData = new Gson().fromJson("{\"english_traffic_signs\":\"" + base + "/signs/english.json\"}", ResponseData.class);
            TrafficSignActivity activity = Robolectric.buildActivity(TrafficSignActivity.class).setup().get();
            RecyclerView signs = activity.findViewById(R.id.rcSignList);
            StartApp.waitFor(() -> signs.getAdapter() != null && signs.getChildCount() == 2);
            assertEquals(View.GONE, activity.progressBar.getVisibility());
            View first = signs.getChildAt(0);
            assertEquals("1 :", ((TextView) first.findViewById(R.id.txtQuestionLabel)).getText().toString());
            assertEquals("Stop", ((TextView) first.findViewById(R.id.txtAns)).getText().toString());
            assertEquals(View.GONE, first.findViewById(R.id.imgSign).getVisibility());
            View second = signs.getChildAt(1);
            assertEquals("No entry", ((TextView) second.findViewById(R.id.txtAns)).getText().toString());
            assertEquals(View.VISIBLE, second.findViewById(R.id.imgSign).getVisibility());
        } finally {
            server.stop(0);
        }
    }
}
