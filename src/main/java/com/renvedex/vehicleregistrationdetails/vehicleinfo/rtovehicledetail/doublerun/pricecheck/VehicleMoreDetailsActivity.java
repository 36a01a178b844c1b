/*
 * Collects the year, trim and kilometres driven for a chosen maker and model, then starts a price
 * check. initViews reads the maker, model and positions from the intent, binds the views and calls
 * setupSpinners, which starts the year request and wires both spinners. Picking a year starts a
 * trim request, and picking a trim reveals the kilometres field and check button. Pressing the
 * button runs validateInput and checkPrice, which sends a DataList through PriceCheckTask.
 * onYearsLoaded and onTrimsLoaded fill AppConfig.yearList and AppConfig.trimList, each headed by a
 * placeholder at position 0, and the spinner listeners read those same lists by position.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.pricecheck;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AppConfig;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.GoldPriceConfig;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.R;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.StringResponseData;

import java.net.URLEncoder;
import java.util.ArrayList;

import app.fetch.PriceCheckTask;
import app.fetch.VehicleMoreDetailsAltTask;
import app.fetch.VehicleMoreDetailsTask;

public class VehicleMoreDetailsActivity extends AppCompatActivity {


    /**
     * These are static, so the chosen year and trim, already URL-encoded, stay set across
     * instances of this screen until another selection replaces them. validateInput treats an
     * empty value as unselected.
     */
    public static String year = "", trim = "";
    private Button checkButton;
    private LinearLayout kmsDrivenLayout, trimListLayout, yearListLayout;
    private EditText kmsDrivenInput;
    private ProgressBar progressBar;
    private TextView resultMessage;
    private Spinner trimSpinner, yearSpinner;

    /**
     * Filled from intent extras in initViews, and read when building each request URL and the
     * price-check DataList.
     */
    public static String makerName, modelName;
    public static int catPos, makerPos, modelPos;

    private void setupSpinners() {
        try {
            if (AppConfig.responseData != null) {
                // The year request uses the same base URL as the trim request below, without the
                // year parameter; makerName and modelName go in as received.
                VehicleMoreDetailsAltTask yearsTask = new VehicleMoreDetailsAltTask(VehicleMoreDetailsActivity.this, AppConfig.responseData.getVpriceMainLink()
                        + "?&" + GoldPriceConfig.categoryParam + "=" + AppConfig.selectedCategory + "&make=" + makerName + "&model=" + modelName + "&" + GoldPriceConfig.apiVersionParam);
                yearsTask.execute();
                yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        try {
                            // Position 0 is the Select Year placeholder, so only a real year
                            // starts a trim request.
                            if (i > 0) {
                                progressBar.setVisibility(View.VISIBLE);
                                // Everything after the year step is hidden while the trims for the
                                // new year load.
                                kmsDrivenLayout.setVisibility(View.GONE);
                                trimListLayout.setVisibility(View.GONE);
                                checkButton.setVisibility(View.GONE);
                                resultMessage.setVisibility(View.GONE);
                                if (AppConfig.responseData != null) {
                                    // The position indexes AppConfig.yearList directly because the
                                    // spinner's adapter is backed by that list; for yearList
                                    // [Select Year, 2018, 2019], position 2 gives year 2019.
                                    VehicleMoreDetailsActivity.year = URLEncoder.encode(AppConfig.yearList.get(i).getName());

                                    VehicleMoreDetailsTask vehicleMoreDetailsTask = new VehicleMoreDetailsTask(VehicleMoreDetailsActivity.this,
                                            AppConfig.responseData.getVpriceMainLink()
                                                    + "?&" + GoldPriceConfig.categoryParam + "=" + AppConfig.selectedCategory + "&make=" + makerName + "&model=" + modelName + "&year=" + year + "&" + GoldPriceConfig.apiVersionParam);
                                    vehicleMoreDetailsTask.execute();
                                }
                            } else {
                                // Choosing the placeholder only hides the progress bar and leaves
                                // year unchanged.
                                progressBar.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }

                });

                trimSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Position 0 is the Select Trim placeholder, so nothing happens and trim
                        // keeps its earlier value.
                        if (i > 0) {
                            try {
                                progressBar.setVisibility(View.GONE);
                                kmsDrivenLayout.setVisibility(View.GONE);
                                checkButton.setVisibility(View.GONE);
                                // URLEncoder turns spaces into plus signs, so a trim named Base
                                // Plus is stored as Base+Plus.
                                trim = URLEncoder.encode(AppConfig.trimList.get(i).getName());
                                // The kilometres field and check button are shown once a real trim
                                // is chosen.
                                kmsDrivenLayout.setVisibility(View.VISIBLE);
                                checkButton.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkPrice(View view) {
        try {
            // Both checks must pass, first year and trim, then kilometres. For example, 500000
            // passes, while 500001 or an empty field shows the kms toast. Non-digit text makes
            // parseInt throw NumberFormatException, which is caught and printed with no toast.
            if (validateInput()) {
                if (kmsDrivenInput.getText().toString().length() > 0 && Integer.parseInt(kmsDrivenInput.getText().toString()) <= 500000) {
                    DataList dl = new DataList();
                    // customer_type, transaction_type and is_taxi are fixed values; year and trim
                    // go in already URL-encoded from the spinners.
                    dl.setCustomer_type("Dealer");
                    dl.setCategory(AppConfig.selectedCategory);
                    dl.setMake(makerName);
                    dl.setModel(modelName);
                    dl.setYear(year);
                    dl.setTrim(trim);
                    dl.setKms_driven(kmsDrivenInput.getText().toString());
                    dl.setTransaction_type("s");
                    dl.setIs_taxi("0");

                    PriceCheckTask priceCheckTask = new PriceCheckTask(VehicleMoreDetailsActivity.this, dl);
                    priceCheckTask.execute();

                } else {
                    Toast.makeText(VehicleMoreDetailsActivity.this, "Please Select Kms Driven", Toast.LENGTH_SHORT).show();
                }
            } else {
                // validateInput has already shown its own toast, so this second toast follows it.
                Toast.makeText(VehicleMoreDetailsActivity.this, "Validation Failed", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        try {
            // Extras are read only when present; otherwise the static fields keep their earlier
            // values, or null and 0 on first use.
            if (getIntent() != null && getIntent().getExtras() != null) {
                catPos = getIntent().getExtras().getInt("catPos");
                makerPos = getIntent().getExtras().getInt("makerpos");
                makerName = getIntent().getExtras().getString("makerName");
                modelName = getIntent().getExtras().getString("modelName");
                modelPos = getIntent().getExtras().getInt("modelPos");
            }

            resultMessage = (TextView) findViewById(R.id.txtResultMessage);
            kmsDrivenInput = (EditText) findViewById(R.id.edtEnterKmsDriven);
            progressBar = (ProgressBar) findViewById(R.id.prbar);
            kmsDrivenLayout = (LinearLayout) findViewById(R.id.loutKMSDriven);
            trimListLayout = (LinearLayout) findViewById(R.id.loutTrimList);
            yearListLayout = (LinearLayout) findViewById(R.id.loutYearList);
            trimSpinner = (Spinner) findViewById(R.id.spnTrim);
            yearSpinner = (Spinner) findViewById(R.id.spnYear);
            checkButton = (Button) findViewById(R.id.btnCheckPrice);

            // The year row stays hidden and the progress bar shows until onYearsLoaded fills the
            // year spinner.
            yearListLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);

            setupSpinners();
        } catch (Exception e) {
            e.printStackTrace();
        }
        checkButton.setOnClickListener(view -> VehicleMoreDetailsActivity.this.checkPrice(view));
    }

    /**
     * trimList always starts with the "Select Trim" placeholder, so the size check always passes.
     * An empty data array yields a spinner holding only the placeholder. A null parse, a missing
     * data array or a response that fails to parse shows "No Trim Found".
     */
    public void onTrimsLoaded(String jsonResult) {
        try {
            StringResponseData respData = new Gson().fromJson(jsonResult, StringResponseData.class);
            if (respData != null) {
                // A new list replaces the old one, so the trim listener reads positions from the
                // list that backs the adapter set below.
                AppConfig.trimList = new ArrayList<>();

                DataList placeholder = new DataList();
                placeholder.setName("Select Trim");
                AppConfig.trimList.add(placeholder);

                // Data strings follow the placeholder, so data entry k sits at spinner position
                // k+1; data [LX, ZX] gives LX at 1 and ZX at 2.
                for (int i = 0; i < respData.getData().size(); i++) {
                    DataList dl = new DataList();
                    dl.setName(respData.getData().get(i));
                    AppConfig.trimList.add(dl);
                }
                if (AppConfig.trimList.size() > 0) {
                    SpinnerListAdapter adapter = new SpinnerListAdapter(VehicleMoreDetailsActivity.this, AppConfig.trimList);
                    trimSpinner.setAdapter(adapter);
                    trimListLayout.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    resultMessage.setVisibility(View.GONE);
                }
            } else {
                trimListLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                resultMessage.setVisibility(View.VISIBLE);
                resultMessage.setText("No Trim Found");
            }
        } catch (Exception e) {
            e.printStackTrace();
            progressBar.setVisibility(View.GONE);
            resultMessage.setVisibility(View.VISIBLE);
            resultMessage.setText("No Trim Found");
        }
    }

    /**
     * Builds AppConfig.yearList the same way onTrimsLoaded builds trimList: a Select Year
     * placeholder at position 0, then each data string. The size check therefore always passes,
     * and an empty data array leaves only the placeholder. Gson returns null for null or empty
     * input, which shows No Year Found. Unlike onTrimsLoaded, this method catches nothing, so
     * malformed JSON or a missing data array raises an exception to whoever called it.
     */
    public void onYearsLoaded(String jsonResult) {
        StringResponseData respData = new Gson().fromJson(jsonResult, StringResponseData.class);
        if (respData != null) {
            AppConfig.yearList = new ArrayList<>();

            DataList placeholder = new DataList();
            placeholder.setName("Select Year");
            AppConfig.yearList.add(placeholder);

            for (int i = 0; i < respData.getData().size(); i++) {
                DataList dl = new DataList();
                dl.setName(respData.getData().get(i));
                AppConfig.yearList.add(dl);
            }
            if (AppConfig.yearList.size() > 0) {
                SpinnerListAdapter adapter = new SpinnerListAdapter(VehicleMoreDetailsActivity.this, AppConfig.yearList);
                yearSpinner.setAdapter(adapter);
                yearListLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        } else {
            yearListLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            resultMessage.setVisibility(View.VISIBLE);
            resultMessage.setText("No Year Found");
        }
    }

    /**
     * Returns false and shows a toast when year is empty, or when trim is empty or still the
     * encoded placeholder; surrounding whitespace is ignored. Any exception inside the checks is
     * printed, and the method then returns true.
     */
    public boolean validateInput() {

        try {
            if (year.trim().equals("")) {
                Toast.makeText(VehicleMoreDetailsActivity.this, "Please Select Year", Toast.LENGTH_SHORT).show();
                return false;
            } else if (trim.trim().equals("") || trim.trim().equals("Select+Trim")) {
                // trim holds the URL-encoded spinner text, so the placeholder appears encoded
                Toast.makeText(VehicleMoreDetailsActivity.this, "Please Select Vehicle Trim", Toast.LENGTH_SHORT).show();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_more_details);
        try {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                setTitle("Check Your Vehicle Price");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // initViews needs the content view set first, since it looks up every widget there.
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
