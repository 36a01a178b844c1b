package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.ResponseData;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** A trending group lists its vehicles; a vehicle's row looks its number up on the RC lookup endpoint and opens the details. */
@RunWith(RobolectricTestRunner.class)
public class TrendingPersonsListActivityTest {

    @After
    public void configDropped() {
        AppConfig.responseData = null;
    }

    @Test
    public void tappedVehicleIsLookedUpAndItsDetailsOpen() throws Exception {
        HttpServer lookup = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        lookup.createContext("/rc", exchange -> {
            String number;
            try (InputStream in = exchange.getRequestBody()) {
                number = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString("registrationNo");
            } catch (Exception e) {
                number = "";
            }
            byte[] body = ("{\"details\":{\"registrationNo\":\"" + number + "\",\"ownerName\":\"Owner of " + number
                    + "\",\"registrationDate\":\"05-Jan-2020\"}}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        lookup.start();
        try {
            System.setProperty(AppConfig.BASE_URL_SETTING, StubServer.start().baseUrl());
            AppConfig.responseData = new Gson().fromJson("{\"ad_mob_count\":3,\"ad2_mob_count\":5,\"fbadCount\":7,\"adx_count\":11,"
                    + "\"isdatafromnetq\":\"1\",\"moreapps\":\"http://127.0.0.1:" + lookup.getAddress().getPort() + "/rc\"}", ResponseData.class);
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
            RecyclerView trending = home.findViewById(R.id.rcTrendingPerson);
            for (int i = 0; i < 200 && trending.getAdapter() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            shadowOf(Looper.getMainLooper()).idle();
            trending.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.loutMain).performClick();

            TrendingPersonsListActivity list = Robolectric.buildActivity(TrendingPersonsListActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView persons = list.findViewById(R.id.rcPersonsList);
            assertEquals(2, persons.getAdapter().getItemCount());
            assertEquals("KA03EF9012", ((TextView) persons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtNumber)).getText().toString());
            persons.findViewHolderForAdapterPosition(0).itemView.performClick();
            Intent details = null;
            for (int i = 0; i < 200 && details == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                details = shadowOf(list).getNextStartedActivity();
            }

            assertEquals(VahanDetailActivity.class.getName(), details.getComponent().getClassName());
            HashMap<?, ?> data = (HashMap<?, ?>) details.getSerializableExtra("data");
            assertEquals("KA03EF9012", data.get("Registration No"));
            assertEquals("Owner of KA03EF9012", data.get("Owner Name"));
        } finally {
            lookup.stop(0);
        }
    }
}
