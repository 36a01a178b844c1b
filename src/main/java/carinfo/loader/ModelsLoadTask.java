package carinfo.loader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.GlobalData;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.carinfo.CarModelsListActivity;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.CarListDataModel;

import h8.h_2;

import j8.b_2;

import java.util.ArrayList;

/**
 * Loads one brand's model list into GlobalData.carModelsList and passes it to
 * CarModelsListActivity.
 */
public class ModelsLoadTask extends AsyncTask<String, Void, String> {

    @SuppressLint("StaticFieldLeak")
    private final Activity activity;
    private final String modelsPath;

    public ModelsLoadTask(Activity activity, String modelsPath) {
        this.activity = activity;
        this.modelsPath = modelsPath;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            if (GlobalData.appConfig != null){
            // The list is replaced before the request. A failed request leaves an empty list, not
            // the previous brand's models, and a failure partway keeps the rows added so far.
            GlobalData.carModelsList=new ArrayList<>();
            // modelsPath is appended to the main URL, so it must be a path relative to that base.
            h_2 doc = e8.b_2.a((GlobalData.appConfig.getCarinfo_mainUrl()+modelsPath).trim()).d(60000).get();
            b_2 cardetails = doc.I0("ul[class=car-list]").p("li[class=border-bottom-white-smoke]");
            for (int index=0;index< cardetails.size();index++){
                String carImgURL= cardetails.get(index).I0("a").p("img").j("src");
                b_2 carDetails= cardetails.get(index).I0("div[class=display-table-cell]");

                // Title, link and price are all read from div[class=car-list-details] inside the
                // same cell.
                String carTitle=carDetails.p("div[class=car-list-details]").p("a").q();
                String carPathLink=carDetails.p("div[class=car-list-details]").p("a").j("href");
                String carPrice=carDetails.p("div[class=car-list-details]").p("strong").q();

                CarListDataModel dataModel=new CarListDataModel();
                dataModel.setCarImage(carImgURL);
                dataModel.setCarTitle(carTitle);
                dataModel.setCarDetailLink(carPathLink);
                // Subtitle and last label are set to empty strings rather than left null.
                dataModel.setCarsubTitle("");
                dataModel.setCarPrice(carPrice);
                dataModel.setCarlastLabel("");
                GlobalData.carModelsList.add(dataModel);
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
        // This reads the shared global list. Any later ModelsLoadTask replaces it before its own
        // results arrive.
        try {
            ((CarModelsListActivity)activity).onModelsLoaded(GlobalData.carModelsList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
