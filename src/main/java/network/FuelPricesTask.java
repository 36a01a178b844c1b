package network;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AppConfig;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.MainActivity;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.ResponseData;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Loads a city's fuel page (fuelprice_url + path, path "/<cityId>/Fuel-prices-in-<city>") and
 * hands MainActivity.updateFuelPrices the fuel titles in page order with their prices: each
 * fp_tag1 row gives its fp_tag2 text as the title and its fp_tag3 text as the price.
 * Mode "1" is the home screen's load; mode "2" comes from the fuel city picker, which closes.
 */
public class FuelPricesTask extends AsyncTask<String, Void, Void> {
    @SuppressLint("StaticFieldLeak")
    private final Activity activity;
    private final String path;
    private final String mode;
    private final HashMap<String, String> fuelPriceList = new HashMap<>();
    private final ArrayList<String> fuelTitleList = new ArrayList<>();

    public FuelPricesTask(Activity activity, String path, String mode) {
        this.activity = activity;
        this.path = path;
        this.mode = mode;
    }

    @Override
    protected Void doInBackground(String... params) {
        try {
            ResponseData responseData = AppConfig.responseData;
            if (responseData != null) {
                Document document = Jsoup.connect((responseData.getFuelprice_url() + path).trim()).timeout(60000).get();
                for (Element row : document.select(responseData.getFp_tag1())) {
                    String title = row.select(responseData.getFp_tag2()).text();
                    String price = row.select(responseData.getFp_tag3()).text();
                    if (title.length() > 0 && !fuelPriceList.containsKey(title)) {
                        fuelTitleList.add(title);
                        fuelPriceList.put(title, price);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        MainActivity.updateFuelPrices(activity, fuelPriceList, fuelTitleList);
        if ("2".equals(mode)) {
            activity.finish();
        }
    }
}
