/*
 * Loads a list of traffic signs over the network and shows it. onCreate sets up the toolbar, then
 * loadTrafficSigns binds the views and enqueues a Retrofit call to the sign URL held in
 * AppConfig.responseData. A non-null reply body is handed to TrafficSignAdapter. A missing URL, a
 * null body or a failed call ends in showLoadError, which hides the progress bar and shows a
 * toast.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.ResponseData;

import app.adapters.TrafficSignAdapter;
import app.network.ApiClientProvider;
import app.network.VehicleApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrafficSignActivity extends AppCompatActivity {

    /**
     * Stays null unless loadTrafficSigns finds a sign URL in the config. The null check after the
     * build step relies on this to choose the error path.
     */
    private Call<ResponseData> call = null;
    private RecyclerView signList;
    /**
     * Assigned in loadTrafficSigns and also hidden by showLoadError, so the lookup must happen
     * before any error path runs.
     */
    public ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_sign);

        // A failure while setting up the toolbar is only printed, and the signs still load below.
        try {
            setSupportActionBar(findViewById(R.id.toolbar));
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                setTitle("Traffic Signs");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        loadTrafficSigns();
    }

    private void loadTrafficSigns() {

        try {

            progressBar = findViewById(R.id.prbar);
            signList = findViewById(R.id.rcSignList);
            signList.setLayoutManager(new LinearLayoutManager(this));
            VehicleApi apiServiceNew = ApiClientProvider.getClient().create(VehicleApi.class);

            // The request is built only when the config and its traffic-sign URL are both present;
            // otherwise nothing is sent and the load error shows.
            if (AppConfig.responseData != null && AppConfig.responseData.getEnglish_traffic_signs() != null) {
                call = apiServiceNew.fetchTrafficSigns(AppConfig.responseData.getEnglish_traffic_signs());
            }

            if (call != null) {

                // enqueue runs the request off the main thread. On Android, Retrofit delivers both
                // callbacks on the main thread, so they can touch views directly.
                call.enqueue(new Callback<ResponseData>() {
                    @Override
                    public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                        try {
                            // Only a non-null response body swaps the progress bar for the list; a
                            // null body (an error answer) shows the load error.
                            if (response.body() != null) {
                                progressBar.setVisibility(View.GONE);
                                signList.setVisibility(View.VISIBLE);
                                TrafficSignAdapter tAdapter = new TrafficSignAdapter(TrafficSignActivity.this, response.body().getData());
                                signList.setAdapter(tAdapter);
                            } else {
                                showLoadError();
                            }
                        } catch (Exception e) {
                            // An exception while binding is only printed, and no error toast is
                            // shown for it.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseData> call, Throwable t) {
                        showLoadError();
                    }
                });

            } else {
                showLoadError();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // The signs could not be loaded: the progress bar goes and a server-error toast shows.
    private void showLoadError() {
        progressBar.setVisibility(View.GONE);
        // Only the toast is guarded, and a failure to show it is ignored.
        try {
            Toast.makeText(this, getString(R.string.servererror), Toast.LENGTH_LONG).show();
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The toolbar's up arrow acts like the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }
}
