/*
 * Lists the upcoming vehicles of one group from MainActivity.upcomingVehiclesData. The intent's
 * position selects the group and name becomes the title. loadVehicleList stores the group's
 * entries in the static vehicleList, which the detail screen reads, and shows them through
 * VehicleDetailAdapter. When there is nothing to show or the lookup throws, a no-data layout
 * appears instead.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;

import java.util.ArrayList;

public class UpComingVehiclesActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    /**
     * Static so UpComingVehicleDetailActivity can read the same list. Each load here replaces it
     * with the chosen group's entries.
     */
    public static ArrayList<DataList> vehicleList;
    /**
     * Held as plain views because only their visibility is changed.
     */
    private View progressBar;
    private View noDataLayout;
    /**
     * Group index into MainActivity.upcomingVehiclesData.
     */
    private int position;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_coming_vehicles);

        try {

            setSupportActionBar(findViewById(R.id.toolbar));
            if (getIntent() != null && getIntent().getExtras() != null) {
                position = getIntent().getExtras().getInt("position");
                name = getIntent().getExtras().getString("name");
            }

            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(true);
                getSupportActionBar().setTitle(name);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        initViews();
    }


    private void initViews() {
        recyclerView = findViewById(R.id.rcUpcomingVehiclesList);
        progressBar = findViewById(R.id.progress_bar);
        noDataLayout = findViewById(R.id.layoutNoData);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        loadVehicleList();
    }

    private void loadVehicleList() {

        try {
            // position defaults to 0 without extras. If the data or the group is missing, the
            // no-data layout shows. An index that throws lands in the catch below.
            if (MainActivity.upcomingVehiclesData != null && MainActivity.upcomingVehiclesData.getData() != null && MainActivity.upcomingVehiclesData.getData().get(position) != null) {

                // Assigned before the emptiness check, so even an empty or null group replaces the
                // list that the detail screen reads.
                vehicleList = MainActivity.upcomingVehiclesData.getData().get(position).getData();

                // An empty or null group shows the no-data layout instead of the list.
                if (vehicleList != null && vehicleList.size() > 0) {

                    noDataLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);

                    VehicleDetailAdapter vAdapter = new VehicleDetailAdapter(this, vehicleList);
                    recyclerView.setAdapter(vAdapter);

                    progressBar.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                }

            } else {
                noDataLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            // Any exception from the lookup or the adapter shows the no-data layout and a
            // server-error toast. A failure to show the toast is ignored.
            e.printStackTrace();
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);

            try {
                Toast.makeText(this, getString(R.string.servererror), Toast.LENGTH_LONG).show();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back only finishes this screen and does not call the superclass.
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The up arrow goes back, and other items go to the superclass.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
