package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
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
public class GoldCityListActivityTest {

    @After
    public void clear() {
        AppConfig.responseData = null;
    }

    @Test
    public void listsTheCitiesOfTheGoldPageAndFiltersThem() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] page = ("<html><body><div class=\"citylist\"><ul>"
                + "<li><a href=\"gold-price-mumbai.php\">mumbai</a></li><li><a href=\"gold-price-pune.php\">pune</a></li>"
                + "<li><a href=\"gold-price-patna.php\">patna</a></li><li><a href=\"gold-price-delhi.php\">delhi</a></li>"
                + "</ul></div></body></html>").getBytes(StandardCharsets.UTF_8);
        server.createContext("/gold/gold-city-list.php", exchange -> {
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        try {
            AppConfig.responseData = new Gson().fromJson("{\"gold_citylink\":\"http://127.0.0.1:" + server.getAddress().getPort()
                    + "/gold/\",\"gold_cityendlink\":\"gold-city-list.php\",\"gold_cityt1\":\"div.citylist\",\"gold_cityt2\":\"li\"}",
                    ResponseData.class);
            GoldCityListActivity activity = Robolectric.buildActivity(GoldCityListActivity.class).setup().get();
            RecyclerView cities = activity.findViewById(R.id.rcrList);
            StartApp.waitFor(() -> cities.getAdapter() != null && cities.getChildCount() == 4);
            assertEquals("Mumbai", ((TextView) cities.getChildAt(0).findViewById(R.id.txtLocationName)).getText().toString());

            EditText search = activity.findViewById(R.id.edtSearchLocation);
            search.setText("P");
            StartApp.waitFor(() -> cities.getAdapter().getItemCount() == 2 && cities.getChildCount() == 2);
            assertEquals("Patna", ((TextView) cities.getChildAt(1).findViewById(R.id.txtLocationName)).getText().toString());

            search.setText("x");
            StartApp.waitFor(() -> activity.findViewById(R.id.layoutNoData).getVisibility() == View.VISIBLE);
        } finally {
            server.stop(0);
        }
    }
}
