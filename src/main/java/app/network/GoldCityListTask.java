/*
 * Scrapes a gold city list page and hands the cities to GoldCityListActivity. The page address and
 * both CSS selectors come from AppConfig.responseData, so that response, not this class, decides
 * which markup is read.
 */
package app.network;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.GoldCityListActivity;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AppConfig;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;

import java.util.ArrayList;

public class GoldCityListTask extends AsyncTask<String, Void, String> {
    @SuppressLint("StaticFieldLeak")
    private final Activity activity;
    private ArrayList<DataList> cities;

    public GoldCityListTask(Activity activity) {
        this.activity = activity;
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }
    @Override
    protected String doInBackground(String... params) {
        try {
            com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.ResponseData responseData = AppConfig.responseData;
            // Created before the fetch, so a failed request or a null responseData passes an
            // empty list.
            cities = new ArrayList<>();
            if(responseData!=null) {
                // The city link and the end link are joined before trimming, so only whitespace at
                // the outer ends is removed.
                org.jsoup.nodes.Document document = org.jsoup.Jsoup.connect((responseData.getGold_citylink() + responseData.getGold_cityendlink()).trim()).
                        timeout(60000).get();
                // The second selector is applied inside the matches of the first, and each element
                // it finds becomes one city.
                org.jsoup.select.Elements divElements = document.select(responseData.getGold_cityt1()).
                        select(responseData.getGold_cityt2());
                for (int i = 0; i < divElements.size(); i++) {
                    // The link is the href of the first anchor that has one, or an empty string if
                    // there is none. The name is all of the element's text.
                    String href = divElements.get(i).select("a[href]").attr("href");
                    String title = divElements.get(i).text();
                    DataList list = new DataList();
                    list.setMiddleUrl(href);
                    list.setCityName(title);
                    cities.add(list);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        try {
            ((GoldCityListActivity)activity).showList(cities);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
