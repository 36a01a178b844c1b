/*
 * Scrapes one brand's model listing page, whose address is the configured models link plus href.
 * Each priced list item is paired with an entry from the page's embedded ld+json item list to form
 * a bike record for BikeListActivity. Price, rating and attributes come from the HTML. Image, name
 * and url come from the JSON.
 */
package app.network;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.BikeListActivity;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AppConfig;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class BikeListTask extends AsyncTask<String, Void, String> {
    @SuppressLint("StaticFieldLeak")
    private final Activity activity;
    ArrayList<DataList> bikes;
    private final String href;
    /**
     * Counts the unpriced list items seen so far. Only priced items are paired with the JSON list,
     * so this count shifts the JSON index back by one for each skipped item.
     */
    int skippedCount = 0;

    public BikeListTask(Activity activity, String href) {
        this.activity = activity;
        this.href = href;
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }
    @Override
    protected String doInBackground(String... params) {
        try {
            com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.ResponseData responseData = AppConfig.responseData;
            if(responseData!=null) {
                Document document = Jsoup.connect((responseData.getBikeModelslink() + href).trim()).
                        timeout(60000).get();
                String json = document.select("script[type=application/ld+json]").toString();
                // A fixed 35 characters are cut from the start of the selected script markup and 9
                // from the end, and the remaining text is parsed as a JSON array.
                json = json.substring(35, json.length() - 9);
                JSONArray ldJson = new JSONArray(json);
                // The third object of that array must hold itemListElement, or an exception ends
                // the parse.
                JSONArray itemList = ldJson.getJSONObject(2).getJSONArray("itemListElement");
                Elements divElements = document.select("ul[class=bikelist]").select("li");
                // The list is created only after the JSON parses, so a failed fetch or parse
                // passes null to showBikes.
                bikes = new ArrayList<>();
                for (int i = 0; i < divElements.size(); i++) {
                    Element elements = divElements.get(i);
                    String price = elements.select("div[class=price]").text();
                    String rating = elements.select("div[class=startRating]").select("span[class=bottomText]").select("a").text();
                    String bottom_attr = elements.select("div[class=clearfix]").select("div[class=dotlist]").select("span").text();
                    if(price!=null && price.length()>0) {
                        // Example: items 0 and 2 are priced and item 1 is not. Item 0 reads JSON
                        // entry 0, item 1 raises skippedCount to 1, and item 2 reads JSON index 2
                        // - 1 = 1.
                        String image = itemList.getJSONObject(i - skippedCount).getString("image");
                        String name = itemList.getJSONObject(i - skippedCount).getString("name");
                        String url = itemList.getJSONObject(i - skippedCount).getString("url");
                        DataList bike = new DataList();
                        bike.setBikeImage(image);
                        bike.setBikeName(name);
                        bike.setBrandHref(url);
                        bike.setBikePrice(price);
                        bike.setBikebottomtext(rating);
                        bike.setBottomattr(bottom_attr);
                        bikes.add(bike);
                    }
                    else {
                        skippedCount++;
                    }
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
            ((BikeListActivity)activity).showBikes(bikes);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
