/*
 * Lists the vehicle models for one maker. onCreate sets up the toolbar, then initViews reads
 * makerName from the intent, shows the progress bar and, when a network is available, starts
 * VehicleModelFetchTask with a URL built from AppConfig.responseData, AppConfig.selectedCategory
 * and GoldPriceConfig parameters. onModelsLoaded turns a JSON string into AppConfig.modelList and
 * shows it through ModelAdapter, or shows a message instead. The views must be bound in initViews
 * before onModelsLoaded runs, since it uses all three of them.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.pricecheck;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AppConfig;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.GoldPriceConfig;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.R;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.StringResponseData;

import java.util.ArrayList;

import app.fetch.ModelAdapter;
import app.fetch.VehicleModelFetchTask;

public class VehicleModelActivity extends AppCompatActivity {

    /**
     * Bound in initViews; onModelsLoaded switches visibility between the list, the progress bar
     * and the message.
     */
    private RecyclerView recyclerView;
    /**
     * Null when the intent has no makerName extra, and string concatenation then puts the text
     * null into the request URL.
     */
    private String makerName;
    private ProgressBar progressBar;
    private TextView messageView;

    private void initViews() {
        try {
            if (getIntent()!=null && getIntent().getExtras()!=null) {
                makerName = getIntent().getExtras().getString("makerName");
            }
            progressBar = (ProgressBar) findViewById(R.id.prbarModel);
            messageView=(TextView)findViewById(R.id.txtResultMessage);
            recyclerView = (RecyclerView) findViewById(R.id.rcVehicleModel);
            recyclerView.setLayoutManager(new LinearLayoutManager(VehicleModelActivity.this));

            // The list stays hidden until a non-empty result arrives; without a network, only the
            // toast is shown and no request is started.
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

            if (AppConfig.isNetworkAvailable(VehicleModelActivity.this)) {
                fetchModels();
            } else {
                try {
                    Toast.makeText(VehicleModelActivity.this, "Please Check Your Internet Connection & Try again", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchModels() {
        try {
            // Query parts are appended in this order: category, then
            // GoldPriceConfig.getMakeParam() followed directly by makerName, then the API version.
            // Any exception here, such as a null AppConfig.responseData, is caught and printed.
            VehicleModelFetchTask modelTask = new VehicleModelFetchTask(VehicleModelActivity.this,
                    AppConfig.responseData.getVpriceMainLink()
                            + "?&" + GoldPriceConfig.categoryParam + "=" + AppConfig.selectedCategory
                            + GoldPriceConfig.getMakeParam()
                            + makerName
                            + "&" + GoldPriceConfig.apiVersionParam);
            modelTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_model);
        try {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            // The title is set only when the toolbar became the action bar.
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                setTitle("Select Your Vehicle Model");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // initViews runs after setContentView because it looks up its views in that layout.
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each parse with models replaces the shared AppConfig.modelList, and the adapter is given that
     * same list. A null parse, a missing or empty data array, or a response that fails to parse
     * shows "No Model Found".
     */
    public void onModelsLoaded(String jsonResult) {
        try {
            // Gson returns null for null or empty input, which takes the else branch.
            StringResponseData respData = new Gson().fromJson(jsonResult, StringResponseData.class);
            if (respData != null && respData.getData() != null && respData.getData().size() > 0) {
                AppConfig.modelList = new ArrayList<>();
                // Each string in data becomes one selectable DataList in the same order; for data
                // ["A","B"], the list holds two entries named A and B.
                for (int i = 0; i < respData.getData().size(); i++) {
                    DataList model = new DataList();
                    model.setName(respData.getData().get(i));
                    model.setSelectable(true);
                    AppConfig.modelList.add(model);
                }
                // Always true here, since the outer check required at least one string.
                if (AppConfig.modelList.size() > 0) {
                    ModelAdapter adapter = new ModelAdapter(VehicleModelActivity.this, AppConfig.modelList);
                    recyclerView.setAdapter(adapter);
                    progressBar.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    messageView.setVisibility(View.GONE);
                }
            }else{
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                messageView.setVisibility(View.VISIBLE);
                messageView.setText("No Model Found.");
            }
        } catch (Exception e) {
            // Malformed JSON, or a failure while building the adapter, lands here.
            e.printStackTrace();
            progressBar.setVisibility(View.GONE);
            messageView.setVisibility(View.VISIBLE);
            messageView.setText("No Model Found.");
        }
    }
}
