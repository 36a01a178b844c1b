package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.pricecheck;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fetch.MakerAdapter;
import app.fetch.VehicleMakerFetchTask;
import com.google.gson.Gson;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AppConfig;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.GoldPriceConfig;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.R;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.ResponseData;

import java.util.ArrayList;

/**
 * Fetches the maker list for the category at the given position and shows only the selectable
 * entries.
 */
public class VehicleMakerActivity extends AppCompatActivity {

    private ProgressBar progressBar;
    private RecyclerView makerRecyclerView;
    private int position;

    private void initViews() {
        try {

            if (getIntent() != null && getIntent().getExtras() != null) {
                // getInt yields 0 when the extra is absent, so the first category is used by
                // default.
                position = getIntent().getExtras().getInt("position");
            }
            progressBar = (ProgressBar) findViewById(R.id.prbar);
            makerRecyclerView = (RecyclerView) findViewById(R.id.rcVehicleMaker);
            makerRecyclerView.setLayoutManager(new LinearLayoutManager(this));

            // The spinner stays up until showMakerList runs. When offline, only a toast is shown,
            // so the spinner never goes away.
            progressBar.setVisibility(View.VISIBLE);
            makerRecyclerView.setVisibility(View.GONE);

            if (AppConfig.isNetworkAvailable(this)) {
                fetchVehiclePrices(position);
            } else {
                try {
                    Toast.makeText(this, "Please Check Your Internet Connection & Try again", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchVehiclePrices(int position) {
        try {
            // The chosen category id is stored globally before the request. position must be a
            // key of categoryIds; any failure here, including a null responseData, ends in the
            // generic toast.
            AppConfig.selectedCategory = AppConfig.categoryIds.get(position);
            // URL shape: <link>?&<categoryParam>=<category id>&<apiVersionParam>. The id is
            // inserted exactly as stored.
            VehicleMakerFetchTask vehicleModelNamesTask = new VehicleMakerFetchTask(this, AppConfig.responseData.getVpriceMainLink() + "?" + "&" +
                    GoldPriceConfig.categoryParam + "=" + AppConfig.selectedCategory + "&" + GoldPriceConfig.apiVersionParam);
            vehicleModelNamesTask.execute();

        } catch (Exception e) {
            try {
                Toast.makeText(this, "Something went wrong! or Restart the app & Try again", Toast.LENGTH_SHORT).show();
            } catch (Exception ex) {
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_maker);
        try {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                setTitle("Select Your Vehicle Brand");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Rebuilds AppConfig.selectableMakers from scratch on each call, copying only the name and
     * selectable flag. Parse errors or null data are not caught here. This method touches views,
     * so it must run on the main thread.
     */
    public void showMakerList(String responseData) {
        ResponseData response = new Gson().fromJson(responseData, ResponseData.class);
        AppConfig.selectableMakers = new ArrayList<>();
        for (int i = 0; i < response.getData().size(); i++) {
            if (response.getData().get(i).isSelectable()) {
                DataList module = new DataList();
                module.setName(response.getData().get(i).getName());
                module.setSelectable(response.getData().get(i).isSelectable());
                AppConfig.selectableMakers.add(module);
            }
        }
        // With no selectable entries no adapter is set, yet the list is still shown empty and the
        // spinner hidden.
        if (AppConfig.selectableMakers.size() > 0) {
            MakerAdapter adapter = new MakerAdapter(this, AppConfig.selectableMakers);
            makerRecyclerView.setAdapter(adapter);
        }
         progressBar.setVisibility(View.GONE);
         makerRecyclerView.setVisibility(View.VISIBLE);
    }
}
