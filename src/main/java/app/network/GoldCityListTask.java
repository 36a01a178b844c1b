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
            if(responseData!=null) {
                // Created before the fetch, so a failed request passes an empty list, while a null
                // responseData leaves cities null.
                cities = new ArrayList<>();
                h8.h_2 document = e8.b_2.a((responseData.getGold_citylink() + responseData.getGold_cityendlink()).trim()).
                        d(60000).get();
                // Both selectors are read from responseData rather than fixed here, so page
                // changes need no code change.
                j8.b_2 divElements = document.I0(responseData.getGold_cityt1()).
                        p(responseData.getGold_cityt2());
                for (int i = 0; i < divElements.size(); i++) {
                    String href = divElements.get(i).I0("a[href]").j("href");
                    String title = divElements.get(i).N0();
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
