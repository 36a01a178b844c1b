/*
 * Shows the grouped details of one car variant. onCreate reads the carVarPos extra, takes the
 * detail link of that entry in the static CarVariantsListActivity.carList and starts
 * VariantsLoadTask. showVariantDetails then ends the loading state and sets a VariantGroupAdapter
 * on the list.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.carinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.R;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.CarListDataModel;

import carinfo.loader.VariantGroupAdapter;
import carinfo.loader.VariantsLoadTask;

public class CarVariantsDetailsActivity extends AppCompatActivity {

    /**
     * Stays 0 when the extra is missing, so the first variant is loaded.
     */
    private int variantPosition;
    private RecyclerView detailsRecycler;
    private LinearLayout noDataLayout;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_variants_details);
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                variantPosition = extras.getInt("carVarPos", 0);
            }

            progressBar = findViewById(R.id.progress_bar);
            noDataLayout = findViewById(R.id.layoutNoData);
            detailsRecycler = findViewById(R.id.variantsDetailRecyclerView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(CarVariantsDetailsActivity.this, RecyclerView.VERTICAL, false);
            detailsRecycler.setLayoutManager(layoutManager);

            // The spinner stays visible until showVariantDetails hides it, or until no variant
            // at this position is there to load.
            progressBar.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            // carVarPos must index CarVariantsListActivity.carList. An out-of-range index or a
            // missing list throws into the catch, which shows no-data instead of starting a load.
            VariantsLoadTask loadTask = new VariantsLoadTask(CarVariantsDetailsActivity.this,
                    CarVariantsListActivity.carList.get(variantPosition).getVariantsDetailLink());
            loadTask.execute();

        } catch (Exception ex) {
            ex.printStackTrace();
            progressBar.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the spinner, and shows the no-data layout only when the page failed to load (no group
     * map). The groups come from getVariantsDetailHashMap.
     */
    public void showVariantDetails(CarListDataModel variantDetails) {
        progressBar.setVisibility(View.GONE);
        noDataLayout.setVisibility(variantDetails.getVariantsDetailHashMap() == null ? View.VISIBLE : View.GONE);
        // The adapter is built and set in both cases and receives the map as it is, null included.
        VariantGroupAdapter variantsAdapter = new VariantGroupAdapter(CarVariantsDetailsActivity.this, variantDetails.getVariantsDetailHashMap());
        detailsRecycler.setAdapter(variantsAdapter);
    }

}
