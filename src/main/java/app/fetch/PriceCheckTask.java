/*
 * Fetches a used-vehicle valuation for the vehicle in a DataList and opens the result screen with
 * it. onPreExecute shows a non-cancelable progress dialog on the calling activity. doInBackground
 * posts a form built from AppConfig.selectedCategory and the vehicle's make, model, year, trim and
 * kilometres to the link in AppConfig.responseData, then copies the image address and valuation
 * text out of the returned HTML into fields. onPostExecute, back on the main thread, reads those
 * fields: an empty valuation shows a retry toast, and otherwise an Intent is built and AdManager's
 * counters decide whether an ad runs before the screen starts.
 */
package app.fetch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AdManager;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AppConfig;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.R;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.pricecheck.VPriceResultActivity;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PriceCheckTask extends AsyncTask<String, Void, String> {

    /**
     * These start empty. If the fetch fails, or the page holds no valuation, the valuation stays
     * empty and onPostExecute reports the failure instead of opening the result screen.
     */
    private String imageUrl = "";
    private String detailText = "";
    private String valuation = "";

    @SuppressLint("StaticFieldLeak")
    private final Activity activity;
    /**
     * The vehicle supplies the form values and is also passed whole to the result screen as the
     * "data" extra.
     */
    private final DataList vehicle;
    /**
     * Created in onPreExecute; it stays null if building the dialog threw, which is why
     * onPostExecute checks for null.
     */
    private ProgressDialog progressDialog;

    public PriceCheckTask(Activity activity, DataList vehicle) {
        this.activity = activity;
        this.vehicle = vehicle;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Any exception from building or showing the dialog is swallowed, so the fetch still runs
        // without a visible dialog.
        try {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please wait.");
            progressDialog.show();
        } catch (Exception e) {

        }
    }

    @Override
    protected String doInBackground(String... strings) {
        try {
            // The category is read from shared static state rather than from the vehicle, so it
            // must be set before this task executes.
            String category = AppConfig.selectedCategory;

            String make = vehicle.getMake();

            String model = vehicle.getModel();

            String year = vehicle.getYear();

            String trim = vehicle.getTrim();

            String kms_driven = vehicle.getKms_driven();

            OkHttpClient client = new OkHttpClient().newBuilder().build();

            // Each value is concatenated into the body as given; this code does no URL encoding of
            // make, model, trim or the other values.
            RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"),
                    "transaction_type=s&customer_type=dealer&phone=1111111111&category=" + category + "&make=" + make + "&model=" + model + "&year=" + year + "&trim=" + trim + "&kms_driven=" + kms_driven + "&feature=used&userType=dealer&city=Delhi&is_taxi=0");

            // The request runs synchronously on the background thread and the whole response body
            // is parsed as HTML. The address is read from AppConfig.responseData here, so a null
            // responseData throws and control goes to the catch block.
            Document document = Jsoup.parse(client.newCall(new Request.Builder()
                    .url(AppConfig.responseData.getPriceResultLink())
                    .method("POST", body)
                    .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/100.0.4896.127 Safari/537.36")
                    .addHeader("Content-Length", "182")
                    .addHeader("Host", "orangebookvalue.com")
                    .addHeader("Content-Type", "application/x-www-form-urlencoded")
                    .addHeader("Cookie", "c3RhdGVfY2l0eQ=VmFwaQ%3D%3D; laravel_session=eyJpdiI6IjRrUUppK05BZDNEZnZJMGNcL2tvWTlnPT0iLCJ2YWx1ZSI6IjVuZWZweWZ0QWpVczJ5OUJRXC8rNllMaXRIUm1veVJiczE2QmxBK0dTN1wvSGJuWksxOWNHcGdzZzh6ZDh2cjZ0M3JIOUoxdDd1QklcL3g4cTEzZGZYaE5BPT0iLCJtYWMiOiI0MzI1NzdjZGMyZGU1NmY0OWUzZDFkNDI1ZjE3ZDI0MThhMDgwY2MyYmM3YWMxZTliZWU1ZDg3MjdhNGVlZmZiIn0%3D")
                    .build()
            ).execute().body().string());

            // [class=...] matches only when the whole class attribute equals the given string in
            // that order. When nothing matches, Jsoup gives an empty selection whose attr and text
            // return empty strings, so a page without these blocks leaves the fields empty instead
            // of throwing.
            imageUrl = document.select("figure[class=vehicle text-center]").select("img").attr("src");
            valuation = document.select("div[class=price price-scroll mainPrice]").text();

        } catch (Exception e) {
            // A failure in the request, body read or parse ends here with the fields as they were
            // before the throw, so onPostExecute still runs and finds an empty valuation.
            if (!activity.isFinishing())
                progressDialog.dismiss();
        }
        // The return value is not read; results reach onPostExecute through the fields instead.
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        try {
            // If dismissing the dialog throws, the method returns before the valuation check, so
            // neither the toast nor the result screen appears.
            if (progressDialog != null && progressDialog.isShowing()) {
                if (!activity.isFinishing())
                    progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            // trim() makes a whitespace-only valuation count as missing, just like an empty one.
            if (valuation.trim().length() == 0) {
                Toast.makeText(activity, activity.getString(R.string.errorretry), Toast.LENGTH_LONG).show();
                return;
            }
            // The result screen receives the image address, a fixed label, the scraped valuation
            // text and the vehicle under these keys.
            Intent intent = new Intent(activity, VPriceResultActivity.class);
            intent.putExtra("vehicleImage", imageUrl);
            intent.putExtra("label", "Automobile to dealer in Good Condition is valued at");
            intent.putExtra("vehicleValuation", valuation);
            intent.putExtra("data", vehicle);

            // The ad-free path is chosen only when neither network takes the turn. With ad_mob_count
            // 3 and adx_count 2, count 6 takes the first branch, count 4 the second and count 5
            // starts the screen directly. A count setting of 0 takes no turn.
            int currentCount = AdManager.getInstance().nextCount();
            // The count is taken once and reused for both checks, so both tests see the same
            // value.
            if (AdManager.getInstance().isAmbTurn(currentCount)) {
                // On this path the intent is handed to AdManager, and this code neither starts nor
                // finishes the activity itself.
                AdManager.getInstance().launchAfterAmbAd(activity, intent, true);
            } else if (AdManager.getInstance().isAdxTurn(currentCount)) {
                AdManager.getInstance().launchAfterAdxAd(activity, intent, true);
            } else {
                // Finishing the calling activity after starting the result screen removes it from
                // the back stack.
                activity.startActivity(intent);
                activity.finish();
            }

        } catch (Exception e) {

        }
    }
}
