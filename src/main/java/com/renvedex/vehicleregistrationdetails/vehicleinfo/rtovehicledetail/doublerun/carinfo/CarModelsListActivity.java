/*
 * Shows a vertical list of one brand's car models. onCreate reads the brand position, sets up the
 * list and calls loadModels, which looks up that brand's id and starts the model load.
 * onModelsLoaded then fills the list or falls back to showNoData, and both paths hide the spinner.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.carinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AppConfig;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.R;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.CarListDataModel;

import java.util.ArrayList;

import carinfo.loader.CarModelsAdapter;
import carinfo.loader.ModelsLoadTask;

/**
 * Lists the models of one brand. The "position" extra indexes AppConfig.carCompanyDataArrayList,
 * which CarBrandsActivity fills. ModelsLoadTask reports back through onModelsLoaded.
 */
public class CarModelsListActivity extends AppCompatActivity {

    private RecyclerView carsList;
    private LinearLayout noDataLayout;
    private ProgressBar progressBar;
    /**
     * Stays 0 without extras or a position key, so the first brand is used.
     */
    private int brandPos = 0;
    /**
     * Holds this activity. onCreate assigns it before loadModels passes it to the task, and that
     * order must be kept.
     */
    private CarModelsListActivity activity;

    private void loadModels() {
        // brandPos must be within AppConfig.carCompanyDataArrayList. An out-of-range index throws,
        // and onCreate catches it, so no task starts and the no-data layout shows.
        ModelsLoadTask task = new ModelsLoadTask(activity, AppConfig.carCompanyDataArrayList.get(brandPos).getBrandId());
        task.execute();
    }

    private void showNoData() {
        progressBar.setVisibility(View.GONE);
        carsList.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_models_list);
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                brandPos = extras.getInt("position", 0);
            }
            activity = CarModelsListActivity.this;
            progressBar = findViewById(R.id.progress_bar);
            noDataLayout = findViewById(R.id.layoutNoData);
            noDataLayout.setVisibility(View.GONE);
            carsList = findViewById(R.id.carsRecyclerView);
            carsList.setNestedScrollingEnabled(false);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
            carsList.setLayoutManager(mLayoutManager);

            loadModels();
        } catch (Exception ex) {
            ex.printStackTrace();
            // A failure anywhere above, including an out-of-range brandPos, ends with the no-data
            // layout instead of a load.
            showNoData();
        }
    }

    public void onModelsLoaded(ArrayList<CarListDataModel> models) {
        try {
            // A null or empty list shows no-data, while one or more models fill the list and hide
            // the spinner. The adapter also receives brandPos.
            if (models != null && models.size() > 0) {
                CarModelsAdapter carModelsAdapter = new CarModelsAdapter(activity, models, brandPos);
                carsList.setAdapter(carModelsAdapter);
                carsList.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
            } else {
                showNoData();
            }
        } catch (Exception ex) {
            // If the adapter setup throws, no-data shows along with a retry toast, whose own try
            // keeps a toast failure from escaping.
            ex.printStackTrace();
            showNoData();
            try {
                Toast.makeText(activity, getString(R.string.error_retry), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
