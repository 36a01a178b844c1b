package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.ResponseData;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The nearby screen lists the config's near_by_data places; a row's button searches it in maps. */
@RunWith(RobolectricTestRunner.class)
public class NearByLocationsActivityTest {

    @After
    public void configDropped() {
        AppConfig.responseData = null;
    }

    @Test
    public void placesFromTheConfigUrlAreListedAndSearchedInMaps() throws Exception {
        HttpServer places = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        places.createContext("/nearby", exchange -> {
            byte[] body = "{\"data\":[{\"titie\":\"Hospital\",\"searchTerm\":\"hospital\"},{\"titie\":\"Fuel Station\",\"searchTerm\":\"petrol pump\"}]}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        places.start();
        try {
            System.setProperty(AppConfig.BASE_URL_SETTING, StubServer.start().baseUrl());
            AppConfig.responseData = new ResponseData();
            AppConfig.responseData.setNear_by_data("http://127.0.0.1:" + places.getAddress().getPort() + "/nearby");
            NearByLocationsActivity screen = Robolectric.buildActivity(NearByLocationsActivity.class).setup().visible().get();
            RecyclerView list = screen.findViewById(R.id.rcNearByList);
            for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals("Fuel Station", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txtName)).getText().toString());
            list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnSearch).performClick();
            Intent maps = shadowOf(screen).getNextStartedActivity();
            assertEquals("geo:0,0?q=petrol pump", maps.getData().toString());
            assertEquals("com.google.android.apps.maps", maps.getPackage());
        } finally {
            places.stop(0);
        }
    }
}
