package carinfo.loader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.GlobalData;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.carinfo.CarBrandsActivity;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.CarData;

import h8.h_2;

import j8.b_2;

import java.util.ArrayList;

/**
 * Reads the brand list page, makes one CarCompanyData per logo block, and hands the list to
 * CarBrandsActivity.
 */
public class BrandsLoadTask extends AsyncTask<String, Void, String> {

    @SuppressLint("StaticFieldLeak")
    private final Activity activity;
    /**
     * This stays null when appConfig is null. If parsing fails partway, it keeps the brands added
     * before the failure.
     */
    private ArrayList<CarData.CarCompanyData> brands;

    public BrandsLoadTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            if (GlobalData.appConfig != null){
                brands=new ArrayList<>();
                // The URL is the main URL plus the brand list path, trimmed so stray whitespace in
                // the config is not sent.
                h_2 doc = e8.b_2.a((GlobalData.appConfig.getCarinfo_mainUrl()+ GlobalData.appConfig.getCarinfo_brandList()).trim()).d(300000).get();
                b_2 cardetails = doc.I0("div[id=alcarlist]").p("div[class=logo_brnds]");
                for (int i=0;i<cardetails.size();i++){
                    String brndlink= cardetails.get(i).I0("a[href]").j("href");
                    String brndname= cardetails.get(i).I0("a").j("title");
                    // The logo URL is built from the brand name: base "L/", name "Alpha" and
                    // extension ".png" give "L/Alpha.png". Spaces in the name are not escaped.
                    String brndImg= GlobalData.appConfig.getCarbrandlogos()+brndname+ GlobalData.appConfig.getCarinfo_brandImageextension();
                    CarData.CarCompanyData data=new CarData.CarCompanyData();
                    data.setBrandId(brndlink);
                    data.setBrandName(brndname);
                    data.setBrandImg(brndImg);
                    brands.add(data);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        // onPostExecute runs on the UI thread. A cast failure, when the task was not started from
        // CarBrandsActivity, is only logged.
        super.onPostExecute(s);
        try {
            ((CarBrandsActivity)activity).onBrandsLoaded(brands);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
