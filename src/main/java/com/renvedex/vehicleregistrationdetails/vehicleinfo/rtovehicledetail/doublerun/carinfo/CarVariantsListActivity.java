package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.carinfo;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AppConfig;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.R;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.CarListDataModel;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.util.ArrayList;

public class CarVariantsListActivity extends AppCompatActivity {

    public static ArrayList<CarListDataModel> carList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_variants_list);

        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A tapped variant link opens that variant's specs at its position in carList.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                for (int i = 0; i < carList.size(); i++) {
                    if (url.equals(AppConfig.responseData.getCarinfo_mainUrl() + carList.get(i).getVariantsDetailLink())) {
                        startActivity(new Intent(CarVariantsListActivity.this, CarVariantsDetailsActivity.class).putExtra("carVarPos", i));
                    }
                }
                return true;
            }
        });
        // Renders the selected car's variants HTML with the "Add to Compare" and "View More
        // Versions" labels removed. Without AppConfig.carDetails or its variants HTML
        // (a failed details load) the page stays blank.
        // replaceAll reads its first argument as a regex, so it matches literally only while that
        // text has no special characters. The variant links are relative to the car site's main
        // URL, as VariantsLoadTask reads them, and carList gets one entry per link.
        try {
            String variants = AppConfig.carDetails.getVariantsData();
            webView.loadDataWithBaseURL(AppConfig.responseData.getCarinfo_mainUrl(), variants.replaceAll("Add to Compare", "").replace("View More Versions", ""), "text/html", "UTF-8", null);
            carList = new ArrayList<>();
            for (Element link : Jsoup.parse(variants).select("a[href]")) {
                CarListDataModel variant = new CarListDataModel();
                variant.setVariantsDetailLink(link.attr("href"));
                carList.add(variant);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
