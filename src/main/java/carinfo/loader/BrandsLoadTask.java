/*
 * Fetches the brand list page on a background thread with Jsoup and turns each brand block into a
 * CarData.CarCompanyData holding the brand link, title and a built logo URL, then hands the list
 * to CarBrandsActivity on the UI thread. The brands field carries the result from doInBackground
 * to onPostExecute. The String result is always null.
 */
package carinfo.loader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AppConfig;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.carinfo.CarBrandsActivity;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.CarData;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import java.util.ArrayList;

public class BrandsLoadTask extends AsyncTask<String, Void, String> {

    @SuppressLint("StaticFieldLeak")
    private final Activity activity;
    /**
     * This stays null when responseData is null. If parsing fails partway, it keeps the brands added
     * before the failure.
     */
    private ArrayList<CarData.CarCompanyData> brands;

    public BrandsLoadTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            if (AppConfig.responseData != null){
                brands=new ArrayList<>();
                // The page URL is the configured main URL plus the brand-list path, trimmed as a
                // whole. The timeout is 300000 ms, five minutes, and any network or parse
                // exception skips to the catch below.
                Document doc = Jsoup.connect((AppConfig.responseData.getCarinfo_mainUrl()+ AppConfig.responseData.getCarinfo_brandList()).trim()).timeout(300000).get();
                Elements brandBlocks = doc.select("div[id=alcarlist]").select("div[class=logo_brnds]");
                for (int i=0;i<brandBlocks.size();i++){
                    String brndlink= brandBlocks.get(i).select("a[href]").attr("href");
                    String brndname= brandBlocks.get(i).select("a").attr("title");
                    // The logo URL joins the logo prefix, the raw title and the extension with no
                    // encoding, so a title T becomes prefix + T + extension.
                    String brndImg= AppConfig.responseData.getCarbrandlogos()+brndname+ AppConfig.responseData.getCarinfo_brandImageextension();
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
        super.onPostExecute(s);
        // The activity must be a CarBrandsActivity. A failed cast or an exception thrown by the
        // callback is caught and printed, and then no list reaches the screen.
        try {
            ((CarBrandsActivity)activity).onBrandsLoaded(brands);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
