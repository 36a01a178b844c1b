package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.StateCityListTask;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;

import java.util.ArrayList;

/**
 * Fuel-price city picker: states with their cities, loaded by StateCityListTask from the bundled
 * list. onDataLoaded, refreshList and showNoData switch between the progress, list and empty views.
 * Tapping a city (CityListAdapter) saves it and starts FuelPricesTask.
 */
public class SelectFuelPricesActivity extends AppCompatActivity {

    // Variable declarations
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private LinearLayout dataLayout;
    private LinearLayout noDataLayout;
    private StateListAdapter adapter;
    private EditText searchEditText;

    /**
     * Initialize views
     */
    private void initViews() {
        searchEditText = findViewById(R.id.edtSearchLocation);
        recyclerView = findViewById(R.id.rcrList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        progressBar = findViewById(R.id.prbar);
        dataLayout = findViewById(R.id.loutData);
        noDataLayout = findViewById(R.id.layoutNoData);
        // Loading state until onDataLoaded runs.
        progressBar.setVisibility(View.VISIBLE);
        dataLayout.setVisibility(View.GONE);
        // Start get state and city list task
        new StateCityListTask(this).execute();

        // Set search listener
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The adapter is null until onDataLoaded runs; the catch makes typing before that
                // filter nothing.
                try {
                    adapter.getFilter().filter(s.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    /**
     * Show state list
     */
    public void onDataLoaded(ArrayList<DataList> states) {
        try {
            progressBar.setVisibility(View.GONE);
            dataLayout.setVisibility(View.VISIBLE);
            adapter = new StateListAdapter(this, states);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refresh list
     **/
    public void refreshList() {
        try {
            // Reverses showNoData: the list comes back and the empty view is hidden.
            dataLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);

            recyclerView.getRecycledViewPool().clear();
            if (adapter != null)
                adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Show no data
     */
    public void showNoData() {
        try {
            dataLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Same views as the gold city picker.
        setContentView(R.layout.activity_gold_city_list);
        try {
            // Initialize and set activity toolbar
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            // Initialize back button
            ActionBar abar = getSupportActionBar();
            if (abar != null) {
                abar.setDisplayHomeAsUpEnabled(true);
                abar.setDisplayShowHomeEnabled(true);
            }

            // Initialize views
            initViews();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
