/*
 * Holds app-wide state in static fields and offers helpers that the screens share: the chosen city
 * kept in the "RtoInfo" preferences, lists and picks handed from one screen to the next, a network
 * check, keyboard hiding, alerts and toasts. The static lists and picks stay null or empty until
 * some screen fills them, so any reader must cope with them being unset. The server base URL comes
 * from the single instance that getInstance returns. Its buildUrl joins this class's scheme,
 * colon, slash and country code with pieces taken from GoldPriceConfig.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.CarData;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.CarListDataModel;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.ResponseData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class AppConfig {
    /**
     * Results kept across screens. Each stays null until a loader or screen assigns it, and a
     * later assignment replaces the value for every reader.
     */
    public static ArrayList<CarData.CarCompanyData> carCompanyDataArrayList = null;
    public static ArrayList<CarListDataModel> carListDataModels = null;
    public static CarListDataModel carDetails = null;
    public static CarListDataModel variantDetails = null;
    public static String cityName;
    public static String cityState;
    public static int drivingLicenceResult = 0;
    public static HashMap<Integer, String> categoryIds = null;
    public static String rcIsP = "1";
    public static ArrayList<DataList> rtoInCityList = null;
    public static ArrayList<DataList> roadSideDataList = null;
    /**
     * Loaded config. canShowAds treats null here as "no ads yet".
     */
    public static ResponseData responseData = null;
    public static int categoryPosition = 0;
    public static DataList bikeDetails = null;
    public static ArrayList<DataList> topicsDataListArrayList = null;
    public static ArrayList<DataList> vehicleInspectionInCityList = null;
    public static ArrayList<DataList> vehiclePoluCenterInCityList = null;
    /**
     * Backing slot for getInstance. It is set on the first call and reused after that.
     */
    private static AppConfig _appConfig = null;
    /**
     * Six drawable ids in a fixed order, so a caller indexing this array must stay within 0 to 5.
     */
    public Integer [] partImage = {
            R.drawable.engine,
            R.drawable.power,
            R.drawable.toque,
            R.drawable.brakes,
            R.drawable.tyre,
            R.drawable.abs};
    private String scheme = "https";
    private String colon = ":";
    private String slash = "/";
    private String COUNTRY_CODE = "in";

    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected. Otherwise it shows a short toast and returns false. Any exception, such as a null
     * ConnectivityManager, also yields false, but without the toast.
     */
    public static boolean isNetworkAvailable(Activity activity) {
        try {
            ConnectivityManager cm = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            if(cm.getActiveNetworkInfo()!=null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected())
                return true;
            else {
                // The toast has its own catch, so a failure to show it is logged and the method
                // still returns false.
                try {
                    Toast.makeText(activity, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                }catch(Exception e){
                    e.printStackTrace();
                }
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns "3" until saveCity has stored an id. getCityName and getCityState follow the same
     * pattern, so a fresh install reports "3", "Mumbai" and "Maharashtra" together.
     */
    public static String getCityId(Activity activity) {
        SharedPreferences pref = activity.getSharedPreferences("RtoInfo",
                activity.MODE_PRIVATE);
        return pref.getString("cityId","3");
    }

    public static String getCityName(Activity activity) {
        SharedPreferences pref = activity.getSharedPreferences("RtoInfo",
                activity.MODE_PRIVATE);
        return pref.getString("cityName","Mumbai");
    }

    public static String getCityState(Activity activity) {
        SharedPreferences pref = activity.getSharedPreferences("RtoInfo",
                activity.MODE_PRIVATE);
        return pref.getString("cityState","Maharashtra");
    }

    /**
     * Creates the instance lazily on the first call. The URL helpers are instance methods, so
     * callers reach them through here.
     */
    public static AppConfig getInstance() {
        if (_appConfig == null) {
            _appConfig = new AppConfig();
        }
        return _appConfig;
    }

    private String getScheme() {
        return scheme;
    }

    private String getColon() {
        return colon;
    }

    String getSlash() {
        return slash;
    }

    private String getCountryCode() {
        return COUNTRY_CODE;
    }

    /**
     * Hides the soft keyboard using the window token of the focused view. The flag 0 passes no
     * extra hide options.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Positive-button handler for showAlert. It closes the dialog whichever button is reported.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Stores the three city values together under the keys the getters read. apply updates the
     * in-memory preferences at once and writes to disk in the background, so a getter called right
     * after sees the new values.
     */
    public static void saveCity(Activity activity, String city_id, String city_name, String city_state) {
        SharedPreferences pref = activity.getSharedPreferences("RtoInfo",
                activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("cityId", city_id);
        editor.putString("cityName", city_name);
        editor.putString("cityState", city_state);
        //commits edits
        editor.apply();
    }

    /**
     * Builds a fresh map from list positions 0 to 9 to category id strings, replacing any earlier
     * map. For example, position 3 yields "41" and position 7 yields "31". Until this runs,
     * categoryIds is null.
     */
    public static void initCategoryIds() {
        categoryIds = new HashMap<>();
        try {
            categoryIds.put(0, "1");
            categoryIds.put(1, "2");
            categoryIds.put(2, "3");
            categoryIds.put(3, "41");
            categoryIds.put(4, "5");
            categoryIds.put(5, "1");
            categoryIds.put(6, "21");
            categoryIds.put(7, "31");
            categoryIds.put(8, "4");
            categoryIds.put(9, "51");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows an "Alert" dialog with the message and an "Ok" button. The context must be able to
     * host a dialog, such as a live activity.
     */
    static void showAlert(Context context ,String message) {
        new AlertDialog.Builder(context)
                .setTitle("Alert")
                .setMessage(message)
                .setPositiveButton("Ok", (dialog,which)->dismissDialog(dialog,which))
                .show();
    }

    /**
     * The server's base URL, ending in "/": the system property named by BASE_URL_SETTING when a
     * run or a test sets it (the stand-in server on this machine), else buildUrl().
     */
    public String getBaseUrl() {
        // The default argument is evaluated first, so buildUrl runs on every call even when the
        // property is set.
        return System.getProperty(BASE_URL_SETTING, buildUrl());
    }

    public static final String BASE_URL_SETTING = "vehicleinfo.baseUrl";

    /** Path between "api/DoubleRun" and an endpoint's file name. */
    public String getVersionPath() {
        // Returns the lone "/", so "api/DoubleRun" + this + "name" gives "api/DoubleRun/name".
        // getImagePath does the same before "icons/".
        return getSlash();
    }

    /** Path between "api/DoubleRun" and "icons/". */
    public String getImagePath() {
        return getSlash();
    }

    /** Banner and native ad slots load only with the config in hand, for a live screen. */
    public static boolean canShowAds(Activity activity) {
        // A finishing activity gets false even after responseData is loaded.
        return responseData != null && !activity.isFinishing();
    }

    /**
     * Short toast helper. Like any Toast, it must be called from the main thread.
     */
    public static void showToast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public String buildUrl() {
        return getScheme() + getColon() + getSlash() + getSlash() + GoldPriceConfig.getInstance().getWwwPrefix() + GoldPriceConfig.getInstance().getSeparator()
                + GoldPriceConfig.getInstance().getHostName() + GoldPriceConfig.getInstance().getTimesPath() + GoldPriceConfig.getInstance().getSeparator() + getCountryCode() + getSlash();
    }

    static HashMap<String, String> vehicleDetails;
    static ArrayList<String> detailLabels;
    final static TimeUnit DAYS = TimeUnit.DAYS;

    public static String isLocal_enabled = "1";
    static int check_secure = 0;

    /**
     * Parallel arrays of ten entries each, read with the same index. Adding a vehicle type means
     * adding its image at the same position.
     */
    public static String[] POLICE_VEHICLE_TYPE = {"Car", "Bike", "Scooter", "Tractor", "Bicycle", "Taxi", "Truck", "Bus","Plane","Electric Car"};
    public static int[] POLICE_VEHICLE_TYPE_IMAGE = {R.drawable.car, R.drawable.bike, R.drawable.scooter, R.drawable.tractor, R.drawable.bicycle, R.drawable.taxi, R.drawable.bus, R.drawable.icon_bus,R.drawable.plane,R.drawable.elecriccar};

    public static int showOpulation = 0;

    /**
     * One static slot for an Audience Network interstitial, shared by whichever screens load or
     * show it.
     */
    public static InterstitialAd interstitialAd;

    /** Gold rows of the last gold page: title and "value - label@value - label@", filled by CityDetailTask. */
    public static ArrayList<DataList> goldList = new ArrayList<>();
    /** The last driving-licence search result; null while the search page reloads. */
    public static HashMap<String, String> licenceDetails;
    /** Price check: category id sent as category_id, picked from categoryIds on the maker screen. */
    public static String selectedCategory;
    /** Price check: the maker (URL-encoded) and model (URL-encoded) picked, and the maker's row. */
    public static String makerName, modelName;
    public static int makerPosition;
    /** Price check: the lists shown on the maker, model, year and trim pickers. */
    public static ArrayList<DataList> selectableMakers, modelList, yearList, trimList;
}
