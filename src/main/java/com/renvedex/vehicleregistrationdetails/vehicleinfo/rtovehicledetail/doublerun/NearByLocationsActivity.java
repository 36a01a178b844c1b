/*
 * Sets up the toolbar and list, then, when the config holds a near_by_data URL, requests it
 * through the Retrofit client and shows the returned rows with NearbyLocationAdapter. The progress
 * bar is hidden after a response, after a failure, and when there is no URL; with no usable body
 * the list stays empty.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.ResponseData;

import app.adapters.NearbyLocationAdapter;
import app.network.ApiClientProvider;
import app.network.VehicleApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Nearby places (hospitals, fuel stations ...) listed from the config's near_by_data URL; each
 * row's button searches its place in maps.
 */
public class NearByLocationsActivity extends AppCompatActivity {

    /**
     * Kept as fields so the Retrofit callback, which runs after onCreate returns, can reach them.
     */
    private RecyclerView placesList;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_by_locations);
        try {
            setSupportActionBar(findViewById(R.id.toolbar));
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setTitle(R.string.near_by);
            }
            progressBar = findViewById(R.id.prbar);
            placesList = findViewById(R.id.rcNearByList);
            placesList.setLayoutManager(new LinearLayoutManager(this));
            // Either a missing config or a missing URL skips the request.
            if (AppConfig.responseData != null && AppConfig.responseData.getNear_by_data() != null) {
                VehicleApi api = ApiClientProvider.getClient().create(VehicleApi.class);
                // enqueue returns at once; on Android, Retrofit delivers the callbacks on the main
                // thread, which lets them change views.
                api.fetchData(AppConfig.responseData.getNear_by_data()).enqueue(new Callback<ResponseData>() {
                    @Override
                    public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                        progressBar.setVisibility(View.GONE);
                        // An unsuccessful response has a null body, so it is handled the same way
                        // as a response without data.
                        if (response.body() != null && response.body().getData() != null) {
                            placesList.setAdapter(new NearbyLocationAdapter(NearByLocationsActivity.this, response.body().getData()));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseData> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                    }
                });
            } else {
                progressBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow acts like Back and closes this screen.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
