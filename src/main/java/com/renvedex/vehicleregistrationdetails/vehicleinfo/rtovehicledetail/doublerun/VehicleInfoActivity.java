/*
 * Screen where the user types a vehicle number in two parts and looks up its registration details.
 * A search either offers to open a website or posts the joined number to a lookup address from the
 * shared remote config, with a loading dialog that can carry a configured banner. The reply is
 * parsed into a model and copied into the shared AppConfig.vehicleDetails map under display
 * labels, and a computed vehicle age is added. The map is then handed to the details screen,
 * sometimes after an interstitial. Failures close the dialog, show a server error and mark the
 * config so later searches send a request.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.ads.AdSize;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.VehicleNewDataModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import com.google.gson.Gson;

public class VehicleInfoActivity extends AppCompatActivity {

    public ProgressDialog progressDialog = null;

    private EditText vehicleNumberInput;
    private EditText vehicleSeriesInput;
    private FloatingActionButton shareButton;
    /**
     * A new dialog is made on every fetch. The response callback, the error callback and the
     * search catch block all close whichever one is current.
     */
    private Dialog loadingDialog;

    /**
     * Opens the configured link in any app that handles it. With no config nothing happens, and a
     * missing handler or bad link is caught and logged.
     */
    private void onGoToSearchClicked(DialogInterface dialog, int which) {
        try {
            if (AppConfig.responseData != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.responseData.getVehicleinfolink()));
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ================= SEARCH =================
    private void onSearchClicked(View view) {
        try {
            AppConfig.hideKeyboard(VehicleInfoActivity.this);
            if (AppConfig.isNetworkAvailable(VehicleInfoActivity.this)) {
                String number = vehicleNumberInput.getText().toString();
                String series = vehicleSeriesInput.getText().toString();
                // Each field only has to hold at least one character. No other format check is
                // made before the lookup.
                if (number.length() <= 0 || series.length() <= 0) {
                    AppConfig.showToast(VehicleInfoActivity.this, "Please Enter Valid Vehicle Number.");
                } else {
                    // An isfromweb value of "1" turns a search into a prompt to open the website,
                    // and no lookup request is sent on that path.
                    if (AppConfig.responseData != null && AppConfig.responseData.getIsfromweb().equals("1")) {
                        new AlertDialog.Builder(VehicleInfoActivity.this)
                                .setTitle("Go To The Site")
                                .setMessage("Are you sure want to go to the website?")
                                .setPositiveButton("Go To Search", (dialog, which) -> onGoToSearchClicked(dialog, which))
                                .show();

                    } else {
                        // The share button is hidden before the lookup starts, and this class
                        // never shows it again.
                        shareButton.hide();
                        // With a value of "0" no request is made. Both error paths set it to "1",
                        // so a later search does send one.
                        if (AppConfig.responseData != null && AppConfig.responseData.getIsdatafromnetq().equals("0")) {
                        } else {
                            // The two parts are joined with nothing between them, so "AB12CD" and
                            // "3456" give "AB12CD3456".
                            fetchVehicleDetails(number + series);
                        }
                    }
                }
            } else {
                AppConfig.showToast(VehicleInfoActivity.this, "No Internet Connection");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // With no config loaded the lookup has no address, so fetchVehicleDetails throws after
            // showing its loading dialog; that dialog is closed here.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    // ================= SHARE =================
    private void onShareClicked(View view) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The intent is tied to one messaging app's package. Without that app, startActivity
            // throws ActivityNotFoundException, which is logged, and the tap does nothing.
            shareIntent.setPackage("com.whatsapp");
            shareIntent.putExtra(Intent.EXTRA_TEXT,
                    "Hey Want To Know Your " + "\nRTO Vehicle Information " + "\nPlease check out our app at: https://play.google.com/store/apps/details?id=" + getPackageName());
            try {
                startActivity(shareIntent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_info);
        // One try wraps all the view wiring, so an exception part way through leaves the later
        // listeners and the app list unset, and it is only logged.
        try {
            Toolbar toolbar = (Toolbar)  findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
            vehicleNumberInput = (EditText) findViewById(R.id.edt1);
            vehicleSeriesInput = (EditText) findViewById(R.id.edt2);
            Button btnSearch = (Button) findViewById(R.id.btnSearch);
            shareButton = (FloatingActionButton) findViewById(R.id.fabShare);

            try {
                if (getIntent() != null && getIntent().getExtras() != null) {
                    String isFrom = getIntent().getExtras().getString("isFrom");
                    switch (isFrom) {
                        case "1":
                            break;
                        case "2":
                            break;
                        case "3":
                            break;
                        case "4":
                            break;
                        case "5":
                            break;
                        default:
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            btnSearch.setOnClickListener(v -> onSearchClicked(v));
            vehicleNumberInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s != null) {
                        // Focus moves once the first field holds more than five characters, so on
                        // the sixth character the user carries on in the series field. Each later
                        // edit at that length requests focus again.
                        if (s.toString().length() > 5) {
                            vehicleSeriesInput.requestFocus();
                        }
                    }
                }
            });
            shareButton.setOnClickListener(v -> onShareClicked(v));

            TextView txtMoreApps = (TextView) findViewById(R.id.txtMoreApps);
            RecyclerView rcList = (RecyclerView) findViewById(R.id.rcList);
            // Other apps from the config are laid out three to a row. Their heading is shown only
            // when that list has entries.
            rcList.setLayoutManager(new GridLayoutManager(this, 3));
            if (AppConfig.responseData != null && AppConfig.responseData.getData() != null && AppConfig.responseData.getData().size() > 0) {
                txtMoreApps.setVisibility(View.VISIBLE);
                AppsAdapter mAdapter = new AppsAdapter(this, AppConfig.responseData.getData());
                rcList.setAdapter(mAdapter);
            } else {
                txtMoreApps.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, which only finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the loading dialog, then posts the registration number and handles the reply. The
     * request is only queued here and the method returns at once; everything after that runs in
     * the Volley callbacks on the main thread.
     */
    public void fetchVehicleDetails(String regNo) {
        try {
            loadingDialog = new Dialog(this);
            // The dialog cannot be cancelled by the user. Only the response or error callbacks
            // dismiss it, or onSearchClicked when no request could be made.
            loadingDialog.setCancelable(false);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(R.layout.dialog_custom_loading);
            LinearLayout adLayout = (LinearLayout) loadingDialog.findViewById(R.id.adLayout);
            // These are the same setting codes as the list rows, but read from the loading-dialog
            // setting. Codes 1 and 4 need a banner id, 2 and 3 do not, and anything else hides the
            // slot.
            if (AppConfig.responseData != null && AppConfig.responseData.getIsBannerVehicleLoadingDialog() == 1 && AppConfig.responseData.getAmb_banner_id() != null) {
                AdManager.getInstance().showAmbBanner(this, adLayout, com.google.android.gms.ads.AdSize.BANNER);
            } else if (AppConfig.responseData != null && AppConfig.responseData.getIsBannerVehicleLoadingDialog() == 2) {
                AdManager.getInstance().showAdxBanner(this, adLayout, com.google.android.gms.ads.AdSize.BANNER);
            } else if (AppConfig.responseData != null && AppConfig.responseData.getIsBannerVehicleLoadingDialog() == 3) {
                AdManager.getInstance().showFbBanner(this, adLayout, AdSize.BANNER_HEIGHT_90);
            } else if (AppConfig.responseData != null && AppConfig.responseData.getIsBannerVehicleLoadingDialog() == 4 && AppConfig.responseData.getAmb2_banner_id() != null) {
                AdManager.getInstance().showAmb2Banner(this, adLayout, com.google.android.gms.ads.AdSize.BANNER);
            } else {
                adLayout.setVisibility(View.GONE);
            }
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog block catches its own errors, so the request is still built if the dialog
        // failed. The body is a JSON object holding registrationNo, key_skip_db set to false and
        // extra set to true.
        Map<String, Object> params = new HashMap<>();
        params.put("registrationNo", regNo);
        params.put("key_skip_db", false);
        params.put("extra", true);
        JSONObject jsonObject = new JSONObject(params);
        // The lookup address is the config's getMoreapps() value, and the reply must be a JSON
        // object.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, AppConfig.responseData.getMoreapps(), jsonObject,
                response -> {
                    VehicleNewDataModel vehicleDataModel;
                    try {
                        // Any failure in this block, such as a reply without details or a null
                        // date below, lands in the catch that shows the server error, and no
                        // navigation happens.
                        vehicleDataModel = new Gson().fromJson(response.toString(), VehicleNewDataModel.class);
                        // Each success replaces the shared map with a new one, so no value from an
                        // earlier lookup is left behind. The keys are the labels shown to the
                        // user.
                        AppConfig.vehicleDetails = new HashMap<>();
                        AppConfig.vehicleDetails.put("Registration No", vehicleDataModel.getDetails().getRegistrationNo());
                        AppConfig.vehicleDetails.put("Owner Name", vehicleDataModel.getDetails().getOwnerName());
                        AppConfig.vehicleDetails.put("Registration date", vehicleDataModel.getDetails().getRegistrationDate());
                        AppConfig.vehicleDetails.put("Chassis Number", vehicleDataModel.getDetails().getChassisNo());
                        AppConfig.vehicleDetails.put("Engine Number", vehicleDataModel.getDetails().getEngineNo());
                        AppConfig.vehicleDetails.put("Vehicle Class", vehicleDataModel.getDetails().getVehicleClass());
                        AppConfig.vehicleDetails.put("Fuel Type", vehicleDataModel.getDetails().getFuelType());
                        AppConfig.vehicleDetails.put("Model Name", vehicleDataModel.getDetails().getMakerModel());
                        AppConfig.vehicleDetails.put("RC Valid Upto", vehicleDataModel.getDetails().getFitnessUpto());
                        AppConfig.vehicleDetails.put("Insurance Valid Upto", vehicleDataModel.getDetails().getInsuranceUpto());
                        AppConfig.vehicleDetails.put("Fuel Norms", vehicleDataModel.getDetails().getFuelNorms());
                        AppConfig.vehicleDetails.put("Vehicle Type", vehicleDataModel.getDetails().getVehicleType());
                        AppConfig.vehicleDetails.put("Pollution Cert Valid Upto", vehicleDataModel.getDetails().getPucUpto());
                        AppConfig.vehicleDetails.put("Vehicle Color", vehicleDataModel.getDetails().getVehicleColor());
                        AppConfig.vehicleDetails.put("OwnerShip", vehicleDataModel.getDetails().getOwnershipDesc());
                        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                        // The registration date is read as three dash-separated parts, with the
                        // day first and the year last. The middle part goes through monthNumber
                        // and the result is parsed as dd/MM/yyyy. A string with fewer than three
                        // parts throws an index error rather than a ParseException, so it takes
                        // the server-error path.
                        String[] dateParts = vehicleDataModel.getDetails().getRegistrationDate().split("-");
                        Date startDate;
                        try {
                            String month = GoldPriceConfig.monthNumber(dateParts[1]);
                            startDate = dateFormat.parse(dateParts[0] + "/" + month + "/" + dateParts[2]);
                            DateDiff dateDiff = GoldPriceConfig.dateDifference(startDate);
                            // Vehicle Age is added only when parsing succeeds. After a
                            // ParseException the map keeps its other entries and the flow goes on.
                            AppConfig.vehicleDetails.put("Vehicle Age", (dateDiff.getYears() + " Years, " + dateDiff.getMonths() + " Months & " + dateDiff.getDays() + " Days"));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        loadingDialog.dismiss();
                    } catch (Exception e) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        new AlertDialog.Builder(VehicleInfoActivity.this)
                                .setTitle("Error")
                                .setMessage(R.string.servererror)
                                .setPositiveButton("Ok", (dialog, which) ->
                                        dialog.dismiss())
                                .show();
                        AppConfig.responseData.setIsdatafromnetq("1");
                        // Returning here stops the code before navigation, so the details screen
                        // never opens with a half-filled map.
                        return;
                    }
                    try {
                        Intent intent = new Intent(VehicleInfoActivity.this, VahanDetailActivity.class);
                        // The map can travel as an extra because HashMap is Serializable, and a
                        // "from" value of "rc" is sent with it.
                        intent.putExtra("data", AppConfig.vehicleDetails);
                        intent.putExtra("from", "rc");
                        // The search counter picks which interstitial network, if any, runs before the details screen
                        int adCount = AdManager.getInstance().nextCount();
                        // The checks run in order, so a counter divisible by several counts uses
                        // the first one. For example, counts 3 and 2 with a counter of 6 take the
                        // first branch. A count of zero takes no turn.
                        if (AdManager.getInstance().isAmbTurn(adCount)){
                            AdManager.getInstance().launchAfterAmbAd(VehicleInfoActivity.this, intent, true);
                        } else if (AdManager.getInstance().isAmb2Turn(adCount)){
                            AdManager.getInstance().launchAfterAmb2Ad(VehicleInfoActivity.this, intent, true);
                        } else if (AdManager.getInstance().isFbTurn(adCount)){
                            AdManager.getInstance().launchAfterFbAd(VehicleInfoActivity.this, intent, true);
                        } else if (AdManager.getInstance().isAdxTurn(adCount)){
                            AdManager.getInstance().launchAfterAdxAd(VehicleInfoActivity.this, intent, true);
                        } else {
                            // With no ad turn the details screen opens at once, and this screen
                            // finishes so that it does not stay on the back stack.
                            startActivity(intent);
                            finish();
                        }
                    } catch (Exception ignored) {
                    }
                }, error -> {
            // Any network or HTTP failure arrives here with no retry. It closes the dialog and
            // shows the same server-error message as a parse failure.
            try {
                loadingDialog.dismiss();
                new AlertDialog.Builder(VehicleInfoActivity.this)
                        .setTitle("Error")
                        .setMessage(R.string.servererror)
                        .setPositiveButton("Ok", (dialog, which) ->
                                dialog.dismiss())
                        .show();
                AppConfig.responseData.setIsdatafromnetq("1");
            } catch (Exception ignored) {
            }
        });
        // A zero timeout, zero retries and no backoff mean Volley sends the request once and
        // passes the first failure straight to the error callback.
        request.setRetryPolicy(new DefaultRetryPolicy(0, 0, 0.0F));
        VolleySingleton.getInstance(VehicleInfoActivity.this).addToRequestQueue(request, "tag_vehicle_details");
    }
}
