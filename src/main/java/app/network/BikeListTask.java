package app.network;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.BikeListActivity;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AppConfig;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;

import java.util.ArrayList;

import org.json.JSONArray;

public class BikeListTask extends AsyncTask<String, Void, String> {
    @SuppressLint("StaticFieldLeak")
    private final Activity activity;
    ArrayList<DataList> bikes;
    private final String list;
    /**
     * Counts list items skipped for having no price, so that only priced items use up
     * itemListElement entries. If item 1 has no price, item 2 reads entry 1.
     */
    int ix = 0;

    public BikeListTask(Activity activity, String list) {
        this.activity = activity;
        this.list = list;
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
                h8.h_2 document = e8.b_2.a((responseData.getBikeModelslink() + list).trim()).
                        d(60000).get();
                String json = document.I0("script[type=application/ld+json]").toString();
                // Drops the first 35 and the last 9 characters of the element's markup; what
                // remains must be a JSON array, or parsing throws and bikes stays null.
                json = json.substring(35, json.length() - 9);
                JSONArray jsonArray1 = new JSONArray(json);
                // The array needs at least three elements; the third one holds the item list.
                JSONArray jsonArray2 = jsonArray1.getJSONObject(2).getJSONArray("itemListElement");
                j8.b_2 divElements = document.I0("ul[class=bikelist]").p("li");
                bikes = new ArrayList<>();
                for (int i = 0; i < divElements.size(); i++) {
                    h8.h_2 elements = divElements.get(i);
                    String price = elements.I0("div[class=price]").q();
                    String rating = elements.I0("div[class=startRating]").p("span[class=bottomText]").p("a").q();
                    String bottom_attr = elements.I0("div[class=clearfix]").p("div[class=dotlist]").p("span").q();
                    if(price!=null && price.length()>0) {
                        // If there are more priced items than entries, this throws and the list
                        // built so far is still passed on.
                        String image = jsonArray2.getJSONObject(i - ix).getString("image");
                        String name = jsonArray2.getJSONObject(i - ix).getString("name");
                        String url = jsonArray2.getJSONObject(i - ix).getString("url");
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
                        ix++;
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
