package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.carinfo;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AppConfig;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.R;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.CarListDataModel;

import java.util.ArrayList;

public class CarVariantsListActivity extends AppCompatActivity {

    public static ArrayList<CarListDataModel> carList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_variants_list);

        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Renders the selected car's variants HTML with the "Add to Compare" and "View More
        // Versions" labels removed. Without AppConfig.carListDataModelTrending or its variants HTML
        // (a failed details load) the page stays blank.
        // replaceAll reads its first argument as a regex, so it matches literally only while that
        // text has no special characters.
        try {
            webView.loadData(AppConfig.carListDataModelTrending.getVariantsData().replaceAll("Add to Compare", "").replace("View More Versions", ""), "text/html", "UTF-8");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
