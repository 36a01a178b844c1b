package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BikeVariantAdapter;

/**
 * Lists the variants of the bike last shown by BikeDetailsActivity, which leaves it in
 * AppConfig.bikeDetails and opens this screen without extras.
 */
public class BikeVariantsListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bike_variants_list);
        RecyclerView variantsRecyclerView = (RecyclerView) findViewById(R.id.rcBikeVariants);
        variantsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        try {
            setTitle(AppConfig.bikeDetails.getBikeName());
            variantsRecyclerView.setAdapter(new BikeVariantAdapter(AppConfig.bikeDetails.getVariantsLists()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
