/*
 * Scrapes one page off the main thread with Jsoup, taking the base link and every selector from
 * AppConfig.responseData, and hands the parsed rows to the main thread. doInBackground returns an
 * empty list when the config is missing or any step throws, so onPostExecute still replaces
 * AppConfig.goldList before the activity is refreshed.
 */
package app.network;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AppConfig;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.MainActivity;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.ResponseData;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.ArrayList;

/**
 * Loads a city's gold page (gold_citylink + middleUrl) and fills AppConfig.goldList for
 * MainActivity.updateGoldPrices: each gold_t1 block gives one row, titled by its gold_t2 text,
 * whose value joins the gold_t3 prices with the gold_t4 labels as "price - label@" each.
 * Mode "1" is the home screen's load; mode "2" comes from the gold city picker, which closes.
 */
public class CityDetailTask extends AsyncTask<String, Void, ArrayList<DataList>> {
    @SuppressLint("StaticFieldLeak")
    private final Activity activity;
    private final String middleUrl;
    private final String cityName;
    private final String mode;

    public CityDetailTask(Activity activity, String middleUrl, String cityName, String mode) {
        this.activity = activity;
        this.middleUrl = middleUrl;
        this.cityName = cityName;
        this.mode = mode;
    }

    @Override
    protected ArrayList<DataList> doInBackground(String... params) {
        ArrayList<DataList> goldList = new ArrayList<>();
        try {
            ResponseData responseData = AppConfig.responseData;
            if (responseData != null) {
                // The 60,000 ms timeout bounds the connection and read; trim drops spaces at
                // either end of the joined URL.
                Document document = Jsoup.connect((responseData.getGold_citylink() + middleUrl).trim()).timeout(60000).get();
                for (Element block : document.select(responseData.getGold_t1())) {
                    Elements prices = block.select(responseData.getGold_t3());
                    Elements labels = block.select(responseData.getGold_t4());
                    StringBuilder value = new StringBuilder();
                    // Prices and labels pair by index and stop at the shorter list, so with 3
                    // prices and 2 labels only 2 pairs are written and the third price is dropped.
                    for (int i = 0; i < prices.size() && i < labels.size(); i++) {
                        // Each pair ends with @, so the value keeps a trailing @; two pairs give
                        // "a - b@c - d@".
                        value.append(prices.get(i).text()).append(" - ").append(labels.get(i).text()).append("@");
                    }
                    DataList row = new DataList();
                    // text() joins the text of all matching elements with spaces; no match gives
                    // an empty title.
                    row.setTitle(block.select(responseData.getGold_t2()).text());
                    row.setGoldValue(value.toString());
                    goldList.add(row);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return goldList;
    }

    @Override
    protected void onPostExecute(ArrayList<DataList> goldList) {
        super.onPostExecute(goldList);
        // Assigned even when the list is empty, which clears any earlier prices.
        AppConfig.goldList = goldList;
        MainActivity.updateGoldPrices(activity, middleUrl, cityName);
        if ("2".equals(mode)) {
            activity.finish();
        }
    }
}
