/*
 * Each row of the car list becomes a model with an image, title, detail link and price, and its
 * subtitle and last label are set to empty strings. The shared list is replaced before the fetch,
 * so a failure afterwards passes a partial or empty list to the activity. A null responseData
 * passes whatever list was there before.
 */
package carinfo.loader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AppConfig;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.carinfo.CarModelsListActivity;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.CarListDataModel;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import java.util.ArrayList;

/**
 * Loads one brand's model list into AppConfig.carListDataModels and passes it to
 * CarModelsListActivity.
 */
public class ModelsLoadTask extends AsyncTask<String, Void, String> {

    @SuppressLint("StaticFieldLeak")
    private final Activity activity;
    /**
     * The path is appended to the configured main URL, and the two are trimmed together.
     */
    private final String modelsPath;

    public ModelsLoadTask(Activity activity, String modelsPath) {
        this.activity = activity;
        this.modelsPath = modelsPath;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            if (AppConfig.responseData != null){
            AppConfig.carListDataModels=new ArrayList<>();
            // The timeout is 60000 ms. Any exception here or in the loop skips to the catch and
            // keeps the rows added so far.
            Document doc = Jsoup.connect((AppConfig.responseData.getCarinfo_mainUrl()+modelsPath).trim()).timeout(60000).get();
            Elements carRows = doc.select("ul[class=car-list]").select("li[class=border-bottom-white-smoke]");
            for (int index=0;index< carRows.size();index++){
                String carImgURL= carRows.get(index).select("a").select("img").attr("src");
                // Title, link and price all come from the car-list-details block in this row's
                // cells. Because text() and attr() give an empty string when nothing matches, a
                // row missing a part still adds a model with blanks.
                Elements carDetails= carRows.get(index).select("div[class=display-table-cell]");

                String carTitle=carDetails.select("div[class=car-list-details]").select("a").text();
                String carPathLink=carDetails.select("div[class=car-list-details]").select("a").attr("href");
                String carPrice=carDetails.select("div[class=car-list-details]").select("strong").text();

                CarListDataModel dataModel=new CarListDataModel();
                dataModel.setCarImage(carImgURL);
                dataModel.setCarTitle(carTitle);
                dataModel.setCarDetailLink(carPathLink);
                dataModel.setCarsubTitle("");
                dataModel.setCarPrice(carPrice);
                dataModel.setCarlastLabel("");
                AppConfig.carListDataModels.add(dataModel);
            }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // The activity must be a CarModelsListActivity. A failed cast or an exception from
        // onModelsLoaded is caught and printed.
        try {
            ((CarModelsListActivity)activity).onModelsLoaded(AppConfig.carListDataModels);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
