/*
 * Lists the vehicles of one trending-persons group taken from MainActivity.trendingPersonsData
 * and, on a tap, looks up that vehicle's registration details. The group index and title arrive as
 * intent extras. initViews binds the list through PersonsAdapter, and its clicks come back through
 * clickListener to onItemClicked. openVehicleDetails checks the network and a config flag, then
 * fetchVehicleDetails shows a loading dialog with an optional banner and posts the number with
 * Volley. The parsed answer fills the shared AppConfig.vehicleDetails map, and AdManager's counter
 * decides how VahanDetailActivity is opened.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.ads.AdSize;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.VehicleNewDataModel;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class TrendingPersonsListActivity extends AppCompatActivity {


    private RecyclerView personsList;
    private ProgressBar progressBar;
    /**
     * The current group's entries. openVehicleDetails reads the tapped vehicle number from this
     * list by index.
     */
    private ArrayList<DataList> trendingList;
    /**
     * Shared by three parts of the code: fetchVehicleDetails creates it, and its response handlers
     * and onItemClicked dismiss it.
     */
    private Dialog loadingDialog;
    private LinearLayout noDataLayout;
    /**
     * Index of the group in MainActivity.trendingPersonsData, or 0 when the intent has no extras.
     */
    private int position;
    private String name = "";
    public ProgressDialog progressDialog = null;
    private String vehicleNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trending_persons_list);

        try {

            setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
            // Without extras, position stays 0 and name stays empty, so the first group loads
            // under an empty title.
            if (getIntent() != null && getIntent().getExtras() != null) {
                position = getIntent().getExtras().getInt("position");
                name = getIntent().getExtras().getString("name");
            }

            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(true);
                getSupportActionBar().setTitle(name);
            }

            progressDialog = null;

        } catch (Exception e) {
            e.printStackTrace();
        }

        initViews();

    }


    /**
     * Handed to PersonsAdapter. A call with an index runs onItemClicked on this activity.
     */
    private final OnItemClickListener clickListener = this::onItemClicked;

    /**
     * Any exception from opening details ends here with a retry toast, for example a null vehicle
     * number or an index outside trendingList.
     */
    private void onItemClicked(int index) {
        try {
            openVehicleDetails(index);
        } catch (Exception e) {
            e.printStackTrace();
            // With no config loaded the lookup has no address, so fetchVehicleDetails throws after
            // showing its loading dialog; that dialog is closed here.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            try {
                Toast.makeText(this, getString(R.string.error_retry), Toast.LENGTH_LONG).show();
            } catch (Exception ignored) {
            }
        }
    }

    private void initViews() {
        personsList = findViewById(R.id.rcPersonsList);
        progressBar = findViewById(R.id.progress_bar);
        noDataLayout = findViewById(R.id.layoutNoData);
        personsList.setNestedScrollingEnabled(false);
        personsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        loadTrendingList();
    }

    private void loadTrendingList() {

        try {

            // An index beyond the available groups throws, and the catch below shows the no-data
            // layout with a server-error toast.
            if (MainActivity.trendingPersonsData != null && MainActivity.trendingPersonsData.getTrendingPersons() != null && MainActivity.trendingPersonsData.getTrendingPersons().get(position) != null) {
                trendingList = MainActivity.trendingPersonsData.getTrendingPersons().get(position).getTrendingList();

                // An empty or null group shows the no-data layout instead of the list.
                if (trendingList != null && trendingList.size() > 0) {
                    noDataLayout.setVisibility(View.GONE);
                    personsList.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);

                    PersonsAdapter mAdapter = new PersonsAdapter(this, trendingList, clickListener);
                    personsList.setAdapter(mAdapter);
                    progressBar.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                    personsList.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
            noDataLayout.setVisibility(View.VISIBLE);
            personsList.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);

            try {
                Toast.makeText(this, getString(R.string.servererror), Toast.LENGTH_LONG).show();
            } catch (Exception ignored) {
            }
        }
    }


    /**
     * The parameter is the tapped row's index in trendingList, and it shadows the group index
     * field of the same name.
     */
    public void openVehicleDetails(int position) {


        if (AppConfig.isNetworkAvailable(this)) {

            vehicleNo = trendingList.get(position).getVehicleNo();
            // A blank number, including one made only of spaces, ends the tap silently.
            if (vehicleNo.trim().length() > 0) {

                // The lookup runs when no config is loaded or when its flag is anything but "0".
                // With "0" the tap does nothing. The error handlers set the flag to "1", so after
                // a failed lookup later taps pass this check.
                if (AppConfig.responseData == null || !AppConfig.responseData.getIsdatafromnetq().equals("0")) {
                    fetchVehicleDetails(vehicleNo);
                }

            }
        } else {
            try {
                Toast.makeText(this, getString(R.string.check_connection), Toast.LENGTH_LONG).show();
            } catch (Exception ignored) {
            }
        }
    }


    @Override
    public void onBackPressed() {
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Every menu item is reported as handled, but only the up arrow does anything.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }


    /**
     * Shows the loading dialog, then posts the number as JSON to the address from
     * AppConfig.responseData.getMoreapps(). The handlers below either dismiss the dialog, fill
     * AppConfig.vehicleDetails and open the details screen, or show an error dialog.
     */
    public void fetchVehicleDetails(String vehicleNo) {


        try {
            // A new dialog is built on every fetch. It cannot be cancelled, so it stays up until
            // the response or error handler dismisses it, or onItemClicked when no request could
            // be made.
            loadingDialog = new Dialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(R.layout.dialog_custom_loading);

            LinearLayout adView = loadingDialog.findViewById(R.id.adLayout);

            // The config value picks the banner shown in the dialog. Values 1 and 4 also need
            // their banner id, while 2 and 3 do not. Any other value, a missing config, or 1 or 4
            // with a null id hides the banner area. For example, 1 with no id fails all four
            // tests.
            if (AppConfig.responseData != null && AppConfig.responseData.getIsBannerVehicleLoadingDialog() == 1 && AppConfig.responseData.getAmb_banner_id() != null) {

                AdManager.getInstance().showAmbBanner(this, adView, com.google.android.gms.ads.AdSize.BANNER);

            } else if (AppConfig.responseData != null && AppConfig.responseData.getIsBannerVehicleLoadingDialog() == 2) {

                AdManager.getInstance().showAdxBanner(this, adView, com.google.android.gms.ads.AdSize.BANNER);

            } else if (AppConfig.responseData != null && AppConfig.responseData.getIsBannerVehicleLoadingDialog() == 3) {

                AdManager.getInstance().showFbBanner(this, adView, AdSize.BANNER_HEIGHT_90);

            } else if (AppConfig.responseData != null && AppConfig.responseData.getIsBannerVehicleLoadingDialog() == 4 && AppConfig.responseData.getAmb2_banner_id() != null) {

                AdManager.getInstance().showAmb2Banner(this, adView, com.google.android.gms.ads.AdSize.BANNER);

            } else {
                adView.setVisibility(View.GONE);
            }

            loadingDialog.show();

        } catch (Exception e) {
            // A failure while building the dialog is only printed, and the request below is still
            // sent.
            e.printStackTrace();
        }

        // key_skip_db and extra are always sent as false along with the registration number.
        Map<String, Object> params = new HashMap<>();
        params.put("registrationNo", vehicleNo);
        params.put("key_skip_db", false);
        params.put("extra", false);

        JSONObject jsonObject = new JSONObject(params);
        // method 1 is POST
        Request<JSONObject> request = new JsonObjectRequest(Request.Method.POST, AppConfig.responseData.getMoreapps(), jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {

                    // The whole reply is parsed with Gson. If the reply has no details, the
                    // getters below throw, which lands in the outer catch and shows the error
                    // dialog.
                    VehicleNewDataModel vehicleDetails = new Gson().fromJson(response.toString(), VehicleNewDataModel.class);

                    // A fresh map replaces the previous lookup's details, so no labels carry over
                    // between taps.
                    AppConfig.vehicleDetails = new HashMap<>();
                    AppConfig.vehicleDetails.put("Registration No", vehicleDetails.getDetails().getRegistrationNo());
                    AppConfig.vehicleDetails.put("Owner Name", vehicleDetails.getDetails().getOwnerName());
                    AppConfig.vehicleDetails.put("Registration date", vehicleDetails.getDetails().getRegistrationDate());
                    AppConfig.vehicleDetails.put("Chassis Number", vehicleDetails.getDetails().getChassisNo());
                    AppConfig.vehicleDetails.put("Engine Number", vehicleDetails.getDetails().getEngineNo());
                    AppConfig.vehicleDetails.put("Vehicle Class", vehicleDetails.getDetails().getVehicleClass());
                    AppConfig.vehicleDetails.put("Fuel Type", vehicleDetails.getDetails().getFuelType());
                    AppConfig.vehicleDetails.put("Model Name", vehicleDetails.getDetails().getMakerModel());
                    AppConfig.vehicleDetails.put("RC Valid Upto", vehicleDetails.getDetails().getFitnessUpto());
                    AppConfig.vehicleDetails.put("Insurance Valid Upto", vehicleDetails.getDetails().getInsuranceUpto());
                    AppConfig.vehicleDetails.put("Fuel Norms", vehicleDetails.getDetails().getFuelNorms());
                    AppConfig.vehicleDetails.put("Vehicle Type", vehicleDetails.getDetails().getVehicleType());
                    AppConfig.vehicleDetails.put("Pollution Cert Valid Upto", vehicleDetails.getDetails().getPucUpto());
                    AppConfig.vehicleDetails.put("Vehicle Color", vehicleDetails.getDetails().getVehicleColor());
                    AppConfig.vehicleDetails.put("OwnerShip", vehicleDetails.getDetails().getOwnershipDesc());

                    //get Vehicle age
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                    // The registration date is expected as three hyphen-separated parts with the
                    // day first. The middle part goes through GoldPriceConfig.monthNumber, and the
                    // parts are rejoined as dd/MM/yyyy before parsing.
                    String[] dateParts = vehicleDetails.getDetails().getRegistrationDate().split("-");
                    // Only a ParseException is caught here, and it just leaves Vehicle Age out. A
                    // date with fewer than three parts throws an index error instead, which the
                    // outer catch turns into the error dialog.
                    try {
                        DateDiff vehicleAge = GoldPriceConfig.dateDifference(simpleDateFormat.parse(dateParts[0] + "/" + GoldPriceConfig.monthNumber(dateParts[1]) + "/" + dateParts[2]));
                        AppConfig.vehicleDetails.put("Vehicle Age", vehicleAge.getYears() + " Years, " + vehicleAge.getMonths() + " Months & " + vehicleAge.getDays() + " Days");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Dismissed only after the map is complete, so the dialog stays up through
                    // parsing as well as the network wait.
                    loadingDialog.dismiss();

                } catch (Exception e) {

                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }

                    new AlertDialog.Builder(TrendingPersonsListActivity.this).setTitle("Error").setMessage(R.string.servererror).setPositiveButton("Ok", (dialog, which) -> dialog.dismiss()).show();

                    AppConfig.responseData.setIsdatafromnetq("1");
                    // Returning here stops the code below from opening the details screen with an
                    // incomplete map.
                    return;
                }

                // Navigation sits in its own try, so a failure here is ignored and does not show
                // the error dialog.
                try {
                    Intent intent = new Intent(TrendingPersonsListActivity.this, VahanDetailActivity.class);
                    intent.putExtra("data", AppConfig.vehicleDetails);
                    intent.putExtra("from", "rc");

                    // The shared counter chooses what runs before the details screen. The first
                    // count in this order that divides adCount wins. If none divides it, the
                    // details open directly and this screen finishes. For example, with counts 3
                    // and 5, adCount 6 takes the first branch, 10 the second, and 7 opens
                    // directly. A count of 0 takes no turn.
                    int adCount = AdManager.getInstance().nextCount();
                    if (AdManager.getInstance().isAmbTurn(adCount)) {

                        AdManager.getInstance().launchAfterAmbAd(TrendingPersonsListActivity.this, intent, true);

                    } else if (AdManager.getInstance().isAmb2Turn(adCount)) {

                        AdManager.getInstance().launchAfterAmb2Ad(TrendingPersonsListActivity.this, intent, true);

                    } else if (AdManager.getInstance().isFbTurn(adCount)) {

                        AdManager.getInstance().launchAfterFbAd(TrendingPersonsListActivity.this, intent, true);

                    } else if (AdManager.getInstance().isAdxTurn(adCount)) {

                        AdManager.getInstance().launchAfterAdxAd(TrendingPersonsListActivity.this, intent, true);

                    } else {

                        // When no ad turn matches, the details open and this list closes, so going
                        // back from the details does not return here.
                        startActivity(intent);
                        finish();
                    }


                } catch (Exception ignored) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                try {

                    // Volley reports failures here, including error status codes. With zero
                    // retries set below, one failure arrives at once.
                    loadingDialog.dismiss();

                    new AlertDialog.Builder(TrendingPersonsListActivity.this).setTitle("Error").setMessage(R.string.servererror).setPositiveButton("Ok", (dialog, which) -> dialog.dismiss()).show();

                    AppConfig.responseData.setIsdatafromnetq("1");

                } catch (Exception ignored) {
                }
            }
        });

        // Zero retries and zero backoff mean one failure goes straight to the error listener.
        request.setRetryPolicy(new DefaultRetryPolicy(0, 0, 0.0f));

        // Adding request to request queue
        VolleySingleton.getInstance(this).addToRequestQueue(request, "tag_vehicle_details");
    }

}
