/*
 * Runs the app's home screen. It binds the dashboard views and starts background loads for
 * upcoming vehicles, trending people, two useful-info lists, fuel prices and gold prices. It also
 * routes every tile, drawer item and back press. Loaded results come back through the public show
 * methods, which attach adapters, and through the static updateFuelPrices and updateGoldPrices,
 * which write into static view fields so they can run without an instance. onCreate must set the
 * layout and call initViews before it wires click listeners, because those listeners use fields
 * that initViews binds. Each tile opens its screen through one ad rotation: the intent goes either
 * to an AdManager launch method for one of four ad kinds or straight to startActivity.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.carinfo.CarBrandsActivity;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.ResponseData;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.pricecheck.VehiclePriceHomeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.network.CityDetailTask;
import network.FuelPricesTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lint's StaticFieldLeak warning is silenced for the class. The static View and ResponseData
 * fields below are what the static updateFuelPrices and updateGoldPrices write to, so they point
 * at the views of whichever instance last ran initViews.
 */
@SuppressLint("StaticFieldLeak")
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Home tiles. Each gets its click handler in onCreate, after initViews has bound it.
     */
    private CardView priceCheckCard;
    private CardView carInfoCard;
    private CardView bikeInfoCard;
    private CardView trafficSignCard;
    private CardView nearByCard;
    private CardView echallanCard;
    private CardView startExamCard;
    private CardView licenceInfoCard;
    private CardView vehicleInfoCard;
    private RelativeLayout dlInfoLayout;
    private RelativeLayout rcInfoLayout;
    private FloatingActionButton menuFab;
    /**
     * Fuel card views, static so that updateFuelPrices can reach them. The five price and label
     * pairs are filled by position from the title list, so the petrol, diesel, CNG, auto gas and
     * LPG names describe slots, not the fuel actually shown in them.
     */
    private static TextView stateNameText;
    static TextView fuelPricePetrolText;
    private static TextView fuelPriceDieselText;
    private static TextView fuelPriceAutoGasText;
    private static TextView fuelPriceCngText;
    private static TextView fuelPriceLpgText;
    private static LinearLayout fuelLpgLayout;
    private static LinearLayout fuelCngLayout;
    private static LinearLayout fuelAutoGasLayout;
    private static LinearLayout fuelDieselLayout;
    public static View petrolDieselDivider;
    public static View petrolDivider;
    private static LinearLayout fuelPetrolLayout;
    public static View otherFuelsDivider;
    public static ProgressBar fuelProgressBar;
    public static LinearLayout otherFuelsLayout;
    public static View petrolDieselLayout;
    /**
     * Last payloads passed to showTrendingPersons, showUpcomingVehicles, showUsefulInfo and
     * showUsefulDlInfo. Each show method overwrites its own field on every call, even with null.
     */
    public static ResponseData trendingPersonsData;
    public static ResponseData upcomingVehiclesData;
    public static ResponseData usefulInfoData;
    public static ResponseData usefulDlInfoData;
    /**
     * Bound in initViews. Their click listeners, set in onCreate, open the fuel city picker and
     * the gold city picker.
     */
    TextView changeFuelCityText;
    TextView changeGoldCityText;
    private RecyclerView trendingPersonList;
    private RecyclerView usefulInfoList;
    private RecyclerView usefulDlInfoList;
    /**
     * Gold card container and its spinner. initViews hides the container and shows the spinner,
     * and updateGoldPrices swaps the two.
     */
    public static LinearLayout goldMainLayout;
    public static ProgressBar goldProgressBar;
    /**
     * Shown by initViews and hidden only in showUpcomingVehicles when it receives a non-null
     * payload. Without a network, or with an empty response body, it keeps spinning.
     */
    public static ProgressBar upcomingProgressBar;
    /**
     * Reset to false on every initViews call. onBackPressed reads it to choose between the rating
     * prompt and the exit toast on the first back press.
     */
    public static boolean showRateDialog;
    /**
     * Per instance. Set by the first back press while the drawer is closed; while it is true, the
     * next such press goes to the default back handling.
     */
    private boolean backPressedOnce = false;
    RelativeLayout upcomingVehiclesLayout;
    TextView upcomingVehiclesMoreText;
    RecyclerView upcomingVehiclesList;
    /**
     * Shown in place of both fuel rows when updateFuelPrices receives an empty title list or an
     * empty price list.
     */
    public static TextView comingSoonText;
    /**
     * The today views show the first gold entry and the yesterday views show the second. The digit
     * 1 or 2 picks the part before or after the "@" in that entry's value. goldTitle1Text and
     * goldTitle2Text carry the two entries' titles.
     */
    public static TextView goldTitle1Text, goldTitle2Text;
    public static TextView goldTodayValue1Text, goldYesterdayValue1Text;
    public static TextView goldTodayLabel1Text, goldYesterdayLabel1Text;
    public static TextView goldTodayValue2Text, goldYesterdayValue2Text;
    public static TextView goldTodayLabel2Text, goldYesterdayLabel2Text;
    /**
     * Set by updateGoldPrices from the city name it is given, only after every gold value has
     * parsed.
     */
    public static TextView cityNameText;
    /**
     * Labels paired with the five price texts in slot order: fuelLabel1Text names the first title,
     * fuelLabel5Text the fifth.
     */
    public static TextView fuelLabel1Text, fuelLabel2Text, fuelLabel3Text, fuelLabel4Text, fuelLabel5Text;

    /**
     * Binds views and starts every load. The whole body is one try, so an exception at any step
     * skips everything after it: later fields stay null and later loads never start. It must run
     * after setContentView, because each findViewById here looks in the content layout.
     */
    void initViews() {
        try {
            showRateDialog = false;

            // Drawer item taps are reported to onNavigationItemSelected on this activity.
            final NavigationView navigationView = findViewById(R.id.nav_view);
            navigationView.setNavigationItemSelectedListener(this);

            upcomingProgressBar = findViewById(R.id.prbarupcoming);
            menuFab = findViewById(R.id.fabMenu);
            nearByCard = findViewById(R.id.loutNearBy);
            trafficSignCard = findViewById(R.id.loutTrafficSign);
            startExamCard = findViewById(R.id.loutStartExam);
            vehicleInfoCard = findViewById(R.id.loutVehicleInformation);
            priceCheckCard = findViewById(R.id.loutVehiclePriceCheck);
            bikeInfoCard = findViewById(R.id.loutBikeInfo);
            carInfoCard = findViewById(R.id.loutCarInfo);
            echallanCard = findViewById(R.id.loutEchallanMain);
            licenceInfoCard = findViewById(R.id.loutLicenceInformation);

            comingSoonText = findViewById(R.id.txtComingSoon);
            stateNameText = findViewById(R.id.txtStateName);
            changeFuelCityText = findViewById(R.id.txtChangeFuelCity);
            fuelPricePetrolText = findViewById(R.id.txtFuelPricePetrol);
            fuelPriceDieselText = findViewById(R.id.txtFuelPriceDiesel);
            fuelPriceAutoGasText = findViewById(R.id.txtFuelPriceAutoGas);
            fuelPriceCngText = findViewById(R.id.txtFuelPriceCNG);
            fuelPriceLpgText = findViewById(R.id.txtFuelPriceLPG);
            fuelLpgLayout = findViewById(R.id.llFuelLPG);
            fuelCngLayout = findViewById(R.id.llFuelCNG);
            fuelAutoGasLayout = findViewById(R.id.llFuelAutoGas);
            fuelDieselLayout = findViewById(R.id.llFuelDiesel);
            fuelPetrolLayout = findViewById(R.id.llFuelPetrol);
            petrolDieselLayout = findViewById(R.id.llPetrolDiesel);
            otherFuelsLayout = findViewById(R.id.llotherFuels);
            petrolDieselDivider = findViewById(R.id.viewPetrolDiesel);
            petrolDivider = findViewById(R.id.viewPetrol);
            otherFuelsDivider = findViewById(R.id.viewOtherFuels);
            fuelLabel1Text = findViewById(R.id.txtlabel1);
            fuelLabel2Text = findViewById(R.id.txtlabel2);
            fuelLabel3Text = findViewById(R.id.txtlabel3);
            fuelLabel4Text = findViewById(R.id.txtlabel4);
            fuelLabel5Text = findViewById(R.id.txtlabel5);
            fuelProgressBar = findViewById(R.id.prbar);
            dlInfoLayout = findViewById(R.id.loutDlInfo);
            rcInfoLayout = findViewById(R.id.loutRcInfo);
            upcomingVehiclesLayout = findViewById(R.id.loutUpComingVehicles);
            upcomingVehiclesMoreText = findViewById(R.id.upcomingvehiclesright);
            upcomingVehiclesList = findViewById(R.id.rcUpcomingVehicles);
            trendingPersonList = findViewById(R.id.rcTrendingPerson);
            usefulInfoList = findViewById(R.id.rcUsefulInfo);
            usefulDlInfoList = findViewById(R.id.rcUsefulDlInfo);

            //Gold
            goldMainLayout = findViewById(R.id.loutGoldMain);
            goldProgressBar = findViewById(R.id.prbarGold);
            cityNameText = findViewById(R.id.txtCityName);
            changeGoldCityText = findViewById(R.id.txtChangeGoldCity);
            goldTitle1Text = findViewById(R.id.txtTitle1);
            goldTodayValue1Text = findViewById(R.id.txtTodayGold1);
            goldTodayLabel1Text = findViewById(R.id.txtTodayGold1Label);
            goldTodayValue2Text = findViewById(R.id.txtTodayGold2);
            goldTodayLabel2Text = findViewById(R.id.txtTodayGold2Label);
            goldTitle2Text = findViewById(R.id.txtTitle2);
            goldYesterdayValue1Text = findViewById(R.id.txtyestGold1);
            goldYesterdayLabel1Text = findViewById(R.id.txtyestGold1Label);
            goldYesterdayValue2Text = findViewById(R.id.txtyestGold2);
            goldYesterdayLabel2Text = findViewById(R.id.txtyestGold2Label);

            //Gold
            goldMainLayout.setVisibility(View.GONE);
            goldProgressBar.setVisibility(View.VISIBLE);

            upcomingProgressBar.setVisibility(View.VISIBLE);
            upcomingVehiclesList.setVisibility(View.GONE);
            // Only the upcoming-vehicles request depends on connectivity. The task loads further
            // down start either way.
            if (AppConfig.isNetworkAvailable(this)) {
                // Retrofit service built from the shared client. fetchData is given a full URL
                // rather than a relative path.
                app.network.VehicleApi myInterface = app.network.ApiClientProvider.getClient().create(app.network.VehicleApi.class);

                // The endpoint joins the base URL, the gold API path, the version path and the
                // whats-new path with no separators added, then appends ".php". Any slash has to
                // be part of those pieces already.
                String url = AppConfig.getInstance().getBaseUrl() + GoldPriceConfig.getInstance().getApiPath() + AppConfig.getInstance().getVersionPath() + GoldPriceConfig.getInstance().getWhatsNewPath() + ".php";

                Call<ResponseData> call = myInterface.fetchData(url);
                // Asynchronous. On Android, Retrofit delivers onResponse and onFailure on the main
                // thread, so the callbacks can touch views directly.
                call.enqueue(new Callback<ResponseData>() {
                    @Override
                    public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                        try {
                            // A response with no body, such as one with an HTTP error status,
                            // leaves the upcoming spinner showing and the list hidden.
                            if (response.body() != null) {
                                showUpcomingVehicles(response.body());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // A network or conversion failure only shows a toast. The upcoming section
                    // keeps its spinner.
                    @Override
                    public void onFailure(Call<ResponseData> call, Throwable t) {
                        try {
                            Toast.makeText(MainActivity.this, getResources().getString(R.string.checkconnection), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                try {
                    // Offline, no request is made, so after this toast the upcoming section stays
                    // on its spinner.
                    Toast.makeText(this, getResources().getString(R.string.checkconnection), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // These three loads are handed this activity and started without waiting for each
            // other or for the request above. showTrendingPersons, showUsefulInfo and
            // showUsefulDlInfo are the public methods that take such payloads.
            new TrendingLoadTask(this).execute();
            new ReadUsefulInfoTask(this).execute();
            new DlUsefulInfoLoadTask(this).execute();

            String cityId = AppConfig.getCityId(this);
            String cityName = AppConfig.getCityName(this);
            // The path is assembled from the stored city, as the fuel city picker builds it. For
            // example, id "3" and city "C" give "/3/Fuel-prices-in-C". A name containing "/" adds
            // an extra path segment.
            new FuelPricesTask(this,
                    "/" + cityId + "/Fuel-prices-in-" + cityName, "1").execute();

            // Gold prices are loaded for the city GoldPriceConfig currently holds, passing its
            // middle URL and its gold city name. updateGoldPrices takes a path and a name of the
            // same kind and saves them back through GoldPriceConfig.saveCity once its parsing
            // succeeds.
            new CityDetailTask(this,
                    GoldPriceConfig.getMiddleUrl(this),
                    GoldPriceConfig.getGoldCityName(this), "1").execute();



            TextView txtMoreApps = findViewById(R.id.txtMoreApps);
            RecyclerView rcMoreApps = findViewById(R.id.rcList);

            // The more-apps grid has three columns.
            rcMoreApps.setLayoutManager(new GridLayoutManager(this, 3));

            // The heading shows only when AppConfig.responseData holds a non-empty data list.
            // Otherwise the heading is hidden and the grid gets no adapter.
            if (AppConfig.responseData != null && AppConfig.responseData.getData() != null && AppConfig.responseData.getData().size() > 0) {
                txtMoreApps.setVisibility(View.VISIBLE);
                rcMoreApps.setAdapter(new AppsAdapter(this, AppConfig.responseData.getData()));
            } else {
                txtMoreApps.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call stores the payload in the static field and sets a new horizontal
     * LinearLayoutManager. Only a non-null payload also gets a new adapter over
     * getRcUsefulInfoList, so a null payload clears the field but leaves the list's current
     * adapter in place.
     */
    @SuppressLint("WrongConstant")
    public void showUsefulDlInfo(ResponseData responseData) {
        try {
            usefulDlInfoData = responseData;

            usefulDlInfoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

            if (usefulDlInfoData != null) {
                UsefulInfoAdapter infoListAdapter = new UsefulInfoAdapter(this, usefulDlInfoData.getRcUsefulInfoList());
                usefulDlInfoList.setAdapter(infoListAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as showUsefulDlInfo, but storing into usefulInfoData and filling usefulInfoList.
     * Both methods read getRcUsefulInfoList, each from its own payload.
     */
    @SuppressLint("WrongConstant")
    public void showUsefulInfo(ResponseData responseData) {
        try {
            usefulInfoData = responseData;

            usefulInfoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

            if (usefulInfoData != null) {
                UsefulInfoAdapter infoListAdapter = new UsefulInfoAdapter(this, usefulInfoData.getRcUsefulInfoList());
                usefulInfoList.setAdapter(infoListAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Horizontal trending row whose adapter reads getTrendingPersons from the payload. As in the
     * other show methods, an exception is printed and swallowed, so a failure leaves the row as it
     * was.
     */
    @SuppressLint("WrongConstant")
    public void showTrendingPersons(ResponseData responseData) {
        try {
            trendingPersonsData = responseData;

            trendingPersonList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

            if (trendingPersonsData != null) {
                PersonListAdapter personListAdapter = new PersonListAdapter(this, responseData.getTrendingPersons());
                trendingPersonList.setAdapter(personListAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from the upcoming-vehicles response when the body is non-null. For a non-null payload
     * it hides the spinner, reveals the list and fills a three-column grid from getData.
     */
    @SuppressLint("WrongConstant")
    public void showUpcomingVehicles(ResponseData responseData) {
        try {
            upcomingVehiclesData = responseData;

            upcomingVehiclesList.setLayoutManager(new GridLayoutManager(
                    this, 3));

            if (upcomingVehiclesData != null) {
                upcomingProgressBar.setVisibility(View.GONE);
                upcomingVehiclesList.setVisibility(View.VISIBLE);
                UpcomingVehiclesAdapter upcomingVehiclesAdapter = new UpcomingVehiclesAdapter(this, upcomingVehiclesData.getData());
                upcomingVehiclesList.setAdapter(upcomingVehiclesAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static, so it needs no activity instance; act is used only to read the saved city and state.
     * The spinner is hidden first, so even an empty or failing result ends the loading state.
     * Prices are looked up in the map by title, so a title with no entry in the map leaves its
     * slot without a price.
     */
    public static void updateFuelPrices(Activity act, HashMap<String, String> fuelPriceList, ArrayList<String> fuelTitleList) {
        try {
            fuelProgressBar.setVisibility(View.GONE);

            String city = AppConfig.getCityName(act);
            // The header shows "city, state", the state saved with the city.
            String state = AppConfig.getCityState(act);
            stateNameText.setText(String.format("%s, %s", city, state));

            // Example: titles [A, B, C], each with a price, show slots one to three, hide the auto
            // gas and LPG slots, and show the other-fuels divider. A single title shows only the
            // first slot and hides the diesel slot.
            if (fuelTitleList.size() > 0 && fuelPriceList.size() > 0) {
                petrolDieselLayout.setVisibility(View.VISIBLE);
                otherFuelsLayout.setVisibility(View.VISIBLE);
                comingSoonText.setVisibility(View.GONE);
                fuelPetrolLayout.setVisibility(View.VISIBLE);
                // The first title always lands in the petrol slot, whatever fuel it names.
                fuelPricePetrolText.setText(fuelPriceList.get(fuelTitleList.get(0)));
                fuelLabel1Text.setText(fuelTitleList.get(0));
                if (fuelTitleList.size() > 1) {
                    fuelDieselLayout.setVisibility(View.VISIBLE);
                    fuelPriceDieselText.setText(fuelPriceList.get(fuelTitleList.get(1)));
                    fuelLabel2Text.setText(fuelTitleList.get(1));
                } else {
                    // Hidden explicitly because an earlier call with more titles may have shown
                    // it. Each later slot follows the same rule: slot n shows only when more than
                    // n-1 titles exist.
                    fuelDieselLayout.setVisibility(View.GONE);
                }
                if (fuelTitleList.size() > 2) {
                    fuelCngLayout.setVisibility(View.VISIBLE);
                    fuelPriceCngText.setText(fuelPriceList.get(fuelTitleList.get(2)));
                    fuelLabel3Text.setText(fuelTitleList.get(2));
                } else {
                    fuelCngLayout.setVisibility(View.GONE);
                }
                if (fuelTitleList.size() > 3) {
                    fuelAutoGasLayout.setVisibility(View.VISIBLE);
                    fuelPriceAutoGasText.setText(fuelPriceList.get(fuelTitleList.get(3)));
                    fuelLabel4Text.setText(fuelTitleList.get(3));
                } else {
                    fuelAutoGasLayout.setVisibility(View.GONE);
                }
                if (fuelTitleList.size() > 4) {
                    fuelLpgLayout.setVisibility(View.VISIBLE);
                    fuelPriceLpgText.setText(fuelPriceList.get(fuelTitleList.get(4)));
                    fuelLabel5Text.setText(fuelTitleList.get(4));
                } else {
                    fuelLpgLayout.setVisibility(View.GONE);
                }
                // The divider shows when the CNG slot does, that is with more than 2 titles.
                if (fuelTitleList.size() > 2) {
                    otherFuelsDivider.setVisibility(View.VISIBLE);
                } else {
                    otherFuelsDivider.setVisibility(View.GONE);
                }
            } else {
                // With either list empty, the coming-soon text replaces both fuel rows.
                comingSoonText.setVisibility(View.VISIBLE);
                petrolDieselLayout.setVisibility(View.GONE);
                otherFuelsLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the gold card from the first two entries of AppConfig.goldList. Fewer than two entries,
     * or a value not in the expected shape, throws. The catch then leaves the card visible with
     * only the earlier texts set, and the city is not saved.
     */
    public static void updateGoldPrices(Activity act, String fullCityPath, String cityName) {
        try {
            goldMainLayout.setVisibility(View.VISIBLE);
            goldProgressBar.setVisibility(View.GONE);

            // Each of the two titles gets a fixed " per 10gm" suffix.
            goldTitle1Text.setText(AppConfig.goldList.get(0).getTitle() + " per 10gm");
            goldTitle2Text.setText(AppConfig.goldList.get(1).getTitle() + " per 10gm");

            String gold1 = AppConfig.goldList.get(0).getGoldValue();
            String gold2 = AppConfig.goldList.get(1).getGoldValue();

            // Drops the last character of each value string before splitting. An empty value makes
            // substring throw.
            gold1 = gold1.substring(0, gold1.length() - 1);
            gold2 = gold2.substring(0, gold2.length() - 1);

            // Worked example: the value "A - x@B - y;" becomes "A - x@B - y", which splits into
            // the halves "A - x" and "B - y". The first entry's halves fill the today row and the
            // second entry's halves fill the yesterday row.
            String todayGold1 = gold1.split("@")[0];
            String yesterdayGold1 = gold2.split("@")[0];

            String todayGold2 = gold1.split("@")[1];
            String yesterdayGold2 = gold2.split("@")[1];

            // Each half splits on "-": piece 0 is the value and piece 1 the label, so "A - x"
            // gives "A " and " x". When a half has more than one "-", only the first two pieces
            // are kept. A half like "A-" has no piece 1, because split drops trailing empty
            // strings, so it throws.
            String todayGold1Value = todayGold1.split("-")[0];
            String todayGold1Label = todayGold1.split("-")[1];
            String todayGold2Value = todayGold2.split("-")[0];
            String todayGold2Label = todayGold2.split("-")[1];

            String yesterdayGold1Value = yesterdayGold1.split("-")[0];
            String yesterdayGold1Label = yesterdayGold1.split("-")[1];
            String yesterdayGold2Value = yesterdayGold2.split("-")[0];
            String yesterdayGold2Label = yesterdayGold2.split("-")[1];

            // Every part is trimmed of the spaces around the "-".
            goldTodayValue1Text.setText(todayGold1Value.trim());
            goldTodayLabel1Text.setText(todayGold1Label.trim());
            goldTodayValue2Text.setText(todayGold2Value.trim());
            goldTodayLabel2Text.setText(todayGold2Label.trim());
            goldYesterdayValue1Text.setText(yesterdayGold1Value.trim());
            goldYesterdayLabel1Text.setText(yesterdayGold1Label.trim());
            goldYesterdayValue2Text.setText(yesterdayGold2Value.trim());
            goldYesterdayLabel2Text.setText(yesterdayGold2Label.trim());

            cityNameText.setText(cityName);
            // Reached only when every parse above succeeded, so a malformed entry never saves the
            // city name and path.
            GoldPriceConfig.saveCity(act, cityName, fullCityPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs when the loader delivers an ad. If the activity has been destroyed in the meantime, the
     * ad is released and nothing is inflated. Otherwise the ad layout is inflated with no parent,
     * filled by AdManager, and replaces whatever the container held.
     */
    private void showAmbNativeAd(LinearLayout frameLayout, NativeAd nativeAd) {
        try {
            if (isDestroyed()) {
                nativeAd.destroy();
                return;
            }

            @SuppressLint("InflateParams") NativeAdView adView = (NativeAdView) LayoutInflater.from(this).inflate(R.layout.native_ad_layout, null);
            AdManager.getInstance().populateAdmobNativeAd(nativeAd, adView, frameLayout);
            frameLayout.removeAllViews();
            frameLayout.addView(adView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as showAmbNativeAd. It is used by the onCreate branch for banner mode 4.
     */
    private void showAmb2NativeAd(LinearLayout frameLayout, NativeAd nativeAd) {
        try {
            if (isDestroyed()) {
                nativeAd.destroy();
                return;
            }

            @SuppressLint("InflateParams") NativeAdView adView = (NativeAdView) LayoutInflater.from(this).inflate(R.layout.native_ad_layout, null);
            AdManager.getInstance().populateAdmobNativeAd(nativeAd, adView, frameLayout);
            frameLayout.removeAllViews();
            frameLayout.addView(adView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as showAmbNativeAd. It is used by the onCreate branch for banner mode 2.
     */
    private void showAdxNativeAd(LinearLayout frameLayout, NativeAd nativeAd) {
        try {
            if (isDestroyed()) {
                nativeAd.destroy();
                return;
            }

            @SuppressLint("InflateParams") NativeAdView adView = (NativeAdView) LayoutInflater.from(this).inflate(R.layout.native_ad_layout, null);
            AdManager.getInstance().populateAdmobNativeAd(nativeAd, adView, frameLayout);
            frameLayout.removeAllViews();
            frameLayout.addView(adView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every path ends by closing the drawer and returning true, so any item, including one not
     * matched below, is reported as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.nav_feedback) {
            try {
                // Opens a chooser of mail apps with an empty subject and an empty body. If no
                // activity can handle it, the exception is only printed.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "feedback@appdeveloper.example", null));
                intent.putExtra(Intent.EXTRA_SUBJECT, "");
                intent.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(intent, "Send email..."));
            } catch (android.content.ActivityNotFoundException ex) {
                ex.printStackTrace();
            }

        } else if (id == R.id.nav_rateus) {
            try {
                // The same rating prompt that the first back press can show. The builder chain is
                // repeated word for word in onBackPressed, so a change to one needs the same
                // change in the other.
                new StarRatingPromptBuilder(MainActivity.this, getPackageName())
                        .applyStarDefaults()
                        .setRequiredStars(5)
                        .setFeedbackEmail()
                        .setDelay(TimeUnit.DAYS, 2L)
                        .setMinLaunches(1)
                        .setNeverButtonText(null)
                        .showPrompt();
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (android.content.ActivityNotFoundException ex) {
                    ex.printStackTrace();
                }
            }
        } else if (id == R.id.nav_share) {
            // Plain-text share of a fixed message that ends with this app's store page, built from
            // getPackageName().
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey Want To Know Your \nRTO Vehicle Information \nPlease check out our app at: https://play.google.com/store/apps/details?id=" + getPackageName());
            try {
                startActivity(sendIntent);
            } catch (ActivityNotFoundException ex) {
                ex.printStackTrace();
            }
        } else if (id == R.id.nav_privacy) {
            try {
                // The privacy screen opens through the same ad rotation as the tiles.
                Intent intent = new Intent(this, PrivacyPolicyActivity.class);
                // Same ad rotation as openSelectFuelPrices. No config or a zero count takes no
                // turn.
                int count = AdManager.getInstance().nextCount();
                if (AdManager.getInstance().isAmbTurn(count)) {
                    AdManager.getInstance().launchAfterAmbAd(this, intent, false);
                } else if (AdManager.getInstance().isAmb2Turn(count)) {
                    AdManager.getInstance().launchAfterAmb2Ad(this, intent, false);
                } else if (AdManager.getInstance().isFbTurn(count)) {
                    AdManager.getInstance().launchAfterFbAd(this, intent, false);
                } else if (AdManager.getInstance().isAdxTurn(count)) {
                    AdManager.getInstance().launchAfterAdxAd(this, intent, false);
                } else {
                    startActivity(intent);
                }
            } catch (Exception ex) {
            }
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        // A back press while the drawer is open only closes it and does not count toward exiting.
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            try {
                // Exit takes two steps. The first press with the drawer closed sets
                // backPressedOnce and shows either the rating prompt or a toast. The next press
                // runs the default handling, which finishes the activity.
                if (backPressedOnce) {
                    super.onBackPressed();
                } else {
                    backPressedOnce = true;
                    if (showRateDialog) {
                        try {
                            new StarRatingPromptBuilder(MainActivity.this, getPackageName())
                                    .applyStarDefaults()
                                    .setRequiredStars(5)
                                    .setFeedbackEmail()
                                    .setDelay(TimeUnit.DAYS, 2L)
                                    .setMinLaunches(1)
                                    .setNeverButtonText(null)
                                    .showPrompt();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initViews, which looks up every view by id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initViews();

        final DrawerLayout drawer = findViewById(R.id.drawer_layout);

        try {
            // The home native ad slot depends on getIsBannerHome. Mode 1 loads with the Amb unit
            // id, mode 2 with the Adx id, mode 3 hands the container to AdManager.showFbNative,
            // and mode 4 loads with the Amb2 id. Any other mode, or a null responseData, hides the
            // container. Only mode 1 also requires a non-null unit id.
            LinearLayout adView = findViewById(R.id.adView);
            if (AppConfig.responseData != null && AppConfig.responseData.getIsBannerHome() == 1 && AppConfig.responseData.getAmb_native_id() != null) {
                // The loader renders a delivered ad into adView through showAmbNativeAd. A load
                // failure hides the slot instead of leaving an empty gap.
                AdLoader adLoader = new AdLoader.Builder(this, AppConfig.responseData.getAmb_native_id())
                        .forNativeAd(nativeAd -> showAmbNativeAd(adView, nativeAd))
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                try {
                                    adView.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .withNativeAdOptions(
                                new NativeAdOptions.Builder()
                                        .build())
                        .build();

                // One request per screen creation; nothing here retries after a failure.
                adLoader.loadAd(new AdRequest.Builder().build());
            } else if (AppConfig.responseData != null && AppConfig.responseData.getIsBannerHome() == 2) {

                // Mode 2 passes getAdx_native_id without a null check. Apart from rendering
                // through showAdxNativeAd, the listener and options match mode 1.
                AdLoader adLoader = new AdLoader.Builder(this, AppConfig.responseData.getAdx_native_id())
                        .forNativeAd(nativeAd -> showAdxNativeAd(adView, nativeAd))
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                try {
                                    adView.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .withNativeAdOptions(
                                new NativeAdOptions.Builder()
                                        .build())
                        .build();

                adLoader.loadAd(new AdRequest.Builder().build());
            } else if (AppConfig.responseData != null && AppConfig.responseData.getIsBannerHome() == 3) {
                // Mode 3 leaves all loading and rendering to AdManager.showFbNative.
                AdManager.getInstance().showFbNative(this, adView);
            } else if (AppConfig.responseData != null && AppConfig.responseData.getIsBannerHome() == 4) {

                // Mode 4 uses the Amb2 unit id and renders through showAmb2NativeAd, otherwise
                // following the mode 1 pattern.
                AdLoader adLoader = new AdLoader.Builder(this, AppConfig.responseData.getAmb2_native_id())
                        .forNativeAd(nativeAd -> showAmb2NativeAd(adView, nativeAd))
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                try {
                                    adView.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .withNativeAdOptions(
                                new NativeAdOptions.Builder()
                                        .build())
                        .build();

                adLoader.loadAd(new AdRequest.Builder().build());
            } else {
                // No config, or a mode not listed above, removes the slot from the layout.
                adView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These listeners sit outside any try and use fields bound in initViews. If initViews
        // stopped early, a field used here can still be null.
        changeGoldCityText.setOnClickListener(this::openGoldCityList);

        // The floating button toggles the drawer. onNavigationItemSelected and onBackPressed also
        // close that drawer.
        menuFab.setOnClickListener(v -> toggleDrawer(drawer, v));

        priceCheckCard.setOnClickListener(this::openVehiclePriceHome);
        carInfoCard.setOnClickListener(this::openCarBrands);
        bikeInfoCard.setOnClickListener(this::openBikeBrands);
        trafficSignCard.setOnClickListener(this::openTrafficSigns);
        nearByCard.setOnClickListener(this::openNearByLocations);
        echallanCard.setOnClickListener(this::openChallanRules);
        startExamCard.setOnClickListener(this::openChooseLanguage);
        licenceInfoCard.setOnClickListener(this::openLicenceCategory);
        vehicleInfoCard.setOnClickListener(this::openChooseVehicleType);
        // rcInfoLayout and dlInfoLayout open the same screen, each with a different "from" extra.
        rcInfoLayout.setOnClickListener(view -> openRcUsefulInfo(view));
        dlInfoLayout.setOnClickListener(view -> openDlUsefulInfo(view));
        changeFuelCityText.setOnClickListener(view -> openSelectFuelPrices(view));
    }

    /**
     * All tile handlers use this rotation. The counter is tested against each configured count in
     * a fixed order, and the first divisor that fits wins. For example, with counts 4, 6, 3 and 5,
     * a count of 12 shows the first ad even though 6 and 3 also divide it, 9 the third, 10 the
     * fourth, and 7 none, so the screen opens directly. A zero count, or no responseData, takes
     * no turn.
     */
    private void openSelectFuelPrices(View view) {
        // Any exception in the rotation or in startActivity lands in the empty catch, so a tap
        // that fails has no visible effect. The same holds for every tile handler below.
        try {
            Intent intent = new Intent(this, SelectFuelPricesActivity.class);
            int count = AdManager.getInstance().nextCount();
            if (AdManager.getInstance().isAmbTurn(count)) {
                AdManager.getInstance().launchAfterAmbAd(this, intent, false);
            } else if (AdManager.getInstance().isAmb2Turn(count)) {
                AdManager.getInstance().launchAfterAmb2Ad(this, intent, false);
            } else if (AdManager.getInstance().isFbTurn(count)) {
                AdManager.getInstance().launchAfterFbAd(this, intent, false);
            } else if (AdManager.getInstance().isAdxTurn(count)) {
                AdManager.getInstance().launchAfterAdxAd(this, intent, false);
            } else {
                startActivity(intent);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Opens RCUsefulInformationActivity with "from" set to "DL". openRcUsefulInfo opens the same
     * activity with "RC", and that extra is all that tells the two apart.
     */
    private void openDlUsefulInfo(View view) {
        try {
            Intent intent = new Intent(this, RCUsefulInformationActivity.class);
            intent.putExtra("from", "DL");
            int count = AdManager.getInstance().nextCount();
            if (AdManager.getInstance().isAmbTurn(count)) {
                AdManager.getInstance().launchAfterAmbAd(this, intent, false);
            } else if (AdManager.getInstance().isAmb2Turn(count)) {
                AdManager.getInstance().launchAfterAmb2Ad(this, intent, false);
            } else if (AdManager.getInstance().isFbTurn(count)) {
                AdManager.getInstance().launchAfterFbAd(this, intent, false);
            } else if (AdManager.getInstance().isAdxTurn(count)) {
                AdManager.getInstance().launchAfterAdxAd(this, intent, false);
            } else {
                startActivity(intent);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * The RC counterpart of openDlUsefulInfo, differing only in the "from" extra.
     */
    private void openRcUsefulInfo(View view) {
        try {
            Intent intent = new Intent(this, RCUsefulInformationActivity.class);
            intent.putExtra("from", "RC");
            int count = AdManager.getInstance().nextCount();
            if (AdManager.getInstance().isAmbTurn(count)) {
                AdManager.getInstance().launchAfterAmbAd(this, intent, false);
            } else if (AdManager.getInstance().isAmb2Turn(count)) {
                AdManager.getInstance().launchAfterAmb2Ad(this, intent, false);
            } else if (AdManager.getInstance().isFbTurn(count)) {
                AdManager.getInstance().launchAfterFbAd(this, intent, false);
            } else if (AdManager.getInstance().isAdxTurn(count)) {
                AdManager.getInstance().launchAfterAdxAd(this, intent, false);
            } else {
                startActivity(intent);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Opens the vehicle type chooser with no extras, through the shared rotation.
     */
    private void openChooseVehicleType(View view) {
        try {
            Intent intent = new Intent(this, ChooseVehicleTypeActivity.class);
            int count = AdManager.getInstance().nextCount();
            if (AdManager.getInstance().isAmbTurn(count)) {
                AdManager.getInstance().launchAfterAmbAd(this, intent, false);
            } else if (AdManager.getInstance().isAmb2Turn(count)) {
                AdManager.getInstance().launchAfterAmb2Ad(this, intent, false);
            } else if (AdManager.getInstance().isFbTurn(count)) {
                AdManager.getInstance().launchAfterFbAd(this, intent, false);
            } else if (AdManager.getInstance().isAdxTurn(count)) {
                AdManager.getInstance().launchAfterAdxAd(this, intent, false);
            } else {
                startActivity(intent);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Opens the licence category screen with no extras, through the shared rotation.
     */
    private void openLicenceCategory(View view) {
        try {
            Intent intent = new Intent(this, SelectLicenceCategoryActivity.class);
            int count = AdManager.getInstance().nextCount();
            if (AdManager.getInstance().isAmbTurn(count)) {
                AdManager.getInstance().launchAfterAmbAd(this, intent, false);
            } else if (AdManager.getInstance().isAmb2Turn(count)) {
                AdManager.getInstance().launchAfterAmb2Ad(this, intent, false);
            } else if (AdManager.getInstance().isFbTurn(count)) {
                AdManager.getInstance().launchAfterFbAd(this, intent, false);
            } else if (AdManager.getInstance().isAdxTurn(count)) {
                AdManager.getInstance().launchAfterAdxAd(this, intent, false);
            } else {
                startActivity(intent);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Bound to the start-exam tile. It opens the language chooser with no extras.
     */
    private void openChooseLanguage(View view) {
        try {
            Intent intent = new Intent(this, ChooseLanguageActivity.class);
            int count = AdManager.getInstance().nextCount();
            if (AdManager.getInstance().isAmbTurn(count)) {
                AdManager.getInstance().launchAfterAmbAd(this, intent, false);
            } else if (AdManager.getInstance().isAmb2Turn(count)) {
                AdManager.getInstance().launchAfterAmb2Ad(this, intent, false);
            } else if (AdManager.getInstance().isFbTurn(count)) {
                AdManager.getInstance().launchAfterFbAd(this, intent, false);
            } else if (AdManager.getInstance().isAdxTurn(count)) {
                AdManager.getInstance().launchAfterAdxAd(this, intent, false);
            } else {
                startActivity(intent);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Opens a server-hosted HTML page by file name with a screen title, using the same rotation as
     * openSelectFuelPrices.
     */
    private void openChallanRules(View view) {
        try {
            // The page's file name and screen title travel as the "fileName" and "name" extras.
            // Pointing this tile at another page needs only different values here.
            Intent intent = new Intent(MainActivity.this, UsefulLinkInfoActivity.class);
            intent.putExtra("fileName", "challaninfo.html");
            intent.putExtra("name", "Challan Rules");
            int count = AdManager.getInstance().nextCount();
            if (AdManager.getInstance().isAmbTurn(count)) {
                AdManager.getInstance().launchAfterAmbAd(this, intent, false);
            } else if (AdManager.getInstance().isAmb2Turn(count)) {
                AdManager.getInstance().launchAfterAmb2Ad(this, intent, false);
            } else if (AdManager.getInstance().isFbTurn(count)) {
                AdManager.getInstance().launchAfterFbAd(this, intent, false);
            } else if (AdManager.getInstance().isAdxTurn(count)) {
                AdManager.getInstance().launchAfterAdxAd(this, intent, false);
            } else {
                startActivity(intent);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Opens the nearby locations screen with no extras, through the shared rotation.
     */
    private void openNearByLocations(View view) {
        try {
            Intent intent = new Intent(MainActivity.this, NearByLocationsActivity.class);
            int count = AdManager.getInstance().nextCount();
            if (AdManager.getInstance().isAmbTurn(count)) {
                AdManager.getInstance().launchAfterAmbAd(this, intent, false);
            } else if (AdManager.getInstance().isAmb2Turn(count)) {
                AdManager.getInstance().launchAfterAmb2Ad(this, intent, false);
            } else if (AdManager.getInstance().isFbTurn(count)) {
                AdManager.getInstance().launchAfterFbAd(this, intent, false);
            } else if (AdManager.getInstance().isAdxTurn(count)) {
                AdManager.getInstance().launchAfterAdxAd(this, intent, false);
            } else {
                startActivity(intent);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Static helper bound to the floating button. It opens the left drawer when it is closed and
     * closes it otherwise, and it drops any exception silently.
     */
    private static void toggleDrawer(DrawerLayout drawer, View v) {
        try {
            if (!drawer.isDrawerOpen(Gravity.LEFT)) {
                drawer.openDrawer(Gravity.LEFT);
            } else {
                drawer.closeDrawer(Gravity.LEFT);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Opens the bike brands screen with no extras, through the shared rotation.
     */
    private void openBikeBrands(View view) {
        try {
            Intent intent = new Intent(MainActivity.this, BikeBrandsActivity.class);
            int count = AdManager.getInstance().nextCount();
            if (AdManager.getInstance().isAmbTurn(count)) {
                AdManager.getInstance().launchAfterAmbAd(this, intent, false);
            } else if (AdManager.getInstance().isAmb2Turn(count)) {
                AdManager.getInstance().launchAfterAmb2Ad(this, intent, false);
            } else if (AdManager.getInstance().isFbTurn(count)) {
                AdManager.getInstance().launchAfterFbAd(this, intent, false);
            } else if (AdManager.getInstance().isAdxTurn(count)) {
                AdManager.getInstance().launchAfterAdxAd(this, intent, false);
            } else {
                startActivity(intent);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Opens the traffic sign screen with no extras, through the shared rotation.
     */
    private void openTrafficSigns(View view) {
        try {
            Intent intent = new Intent(MainActivity.this, TrafficSignActivity.class);
            int count = AdManager.getInstance().nextCount();
            if (AdManager.getInstance().isAmbTurn(count)) {
                AdManager.getInstance().launchAfterAmbAd(this, intent, false);
            } else if (AdManager.getInstance().isAmb2Turn(count)) {
                AdManager.getInstance().launchAfterAmb2Ad(this, intent, false);
            } else if (AdManager.getInstance().isFbTurn(count)) {
                AdManager.getInstance().launchAfterFbAd(this, intent, false);
            } else if (AdManager.getInstance().isAdxTurn(count)) {
                AdManager.getInstance().launchAfterAdxAd(this, intent, false);
            } else {
                startActivity(intent);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Opens CarBrandsActivity from the carinfo package with no extras.
     */
    private void openCarBrands(View view) {
        try {
            Intent intent = new Intent(MainActivity.this, CarBrandsActivity.class);
            int count = AdManager.getInstance().nextCount();
            if (AdManager.getInstance().isAmbTurn(count)) {
                AdManager.getInstance().launchAfterAmbAd(this, intent, false);
            } else if (AdManager.getInstance().isAmb2Turn(count)) {
                AdManager.getInstance().launchAfterAmb2Ad(this, intent, false);
            } else if (AdManager.getInstance().isFbTurn(count)) {
                AdManager.getInstance().launchAfterFbAd(this, intent, false);
            } else if (AdManager.getInstance().isAdxTurn(count)) {
                AdManager.getInstance().launchAfterAdxAd(this, intent, false);
            } else {
                startActivity(intent);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Opens VehiclePriceHomeActivity from the pricecheck package with no extras.
     */
    private void openVehiclePriceHome(View view) {
        try {
            Intent intent = new Intent(MainActivity.this, VehiclePriceHomeActivity.class);
            int count = AdManager.getInstance().nextCount();
            if (AdManager.getInstance().isAmbTurn(count)) {
                AdManager.getInstance().launchAfterAmbAd(this, intent, false);
            } else if (AdManager.getInstance().isAmb2Turn(count)) {
                AdManager.getInstance().launchAfterAmb2Ad(this, intent, false);
            } else if (AdManager.getInstance().isFbTurn(count)) {
                AdManager.getInstance().launchAfterFbAd(this, intent, false);
            } else if (AdManager.getInstance().isAdxTurn(count)) {
                AdManager.getInstance().launchAfterAdxAd(this, intent, false);
            } else {
                startActivity(intent);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Same rotation as openSelectFuelPrices. The city picked there is loaded by CityDetailTask,
     * which fills this screen's gold card through updateGoldPrices.
     */
    private void openGoldCityList(View view) {
        try {
            // The picker gets no extras; nothing from this screen is passed to it.
            Intent intent = new Intent(this, GoldCityListActivity.class);
            int count = AdManager.getInstance().nextCount();
            if (AdManager.getInstance().isAmbTurn(count)) {
                AdManager.getInstance().launchAfterAmbAd(this, intent, false);
            } else if (AdManager.getInstance().isAmb2Turn(count)) {
                AdManager.getInstance().launchAfterAmb2Ad(this, intent, false);
            } else if (AdManager.getInstance().isFbTurn(count)) {
                AdManager.getInstance().launchAfterFbAd(this, intent, false);
            } else if (AdManager.getInstance().isAdxTurn(count)) {
                AdManager.getInstance().launchAfterAdxAd(this, intent, false);
            } else {
                startActivity(intent);
            }
        } catch (Exception ex) {
        }
    }
}
