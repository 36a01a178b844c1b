/*
 * Downloads the page at a given address on a background thread and hands its body text to
 * VehicleMakerActivity.showMakerList. A non-cancelable progress dialog covers the wait, and the
 * text is kept in a field between doInBackground and onPostExecute. The calling activity must be a
 * VehicleMakerActivity, because onPostExecute casts to it.
 */
package app.fetch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import org.jsoup.Jsoup;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AppConfig;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.pricecheck.VehicleMakerActivity;

public class VehicleMakerFetchTask extends AsyncTask<String, Void, String> {

    @SuppressLint("StaticFieldLeak")
    private final Activity activity;
    /**
     * The address is trimmed before use, so leading or trailing spaces do not reach the request.
     */
    private String query;
    private String result;

    private ProgressDialog progressDialog;

    public VehicleMakerFetchTask(Activity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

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
            // When responseData is null, no fetch runs and result stays null.
            if (AppConfig.responseData != null) {
                // The request times out after 60000 ms. ignoreContentType lets Jsoup accept a
                // non-HTML response such as plain text or JSON, and only the body's text is kept,
                // with its markup stripped.
                result = Jsoup.connect(query.trim()).timeout(60000).ignoreContentType(true).get().select("body").text();
            }
        } catch (Exception e) {
            e.printStackTrace();

            // After a failure result stays null, and onPostExecute still passes that null to the
            // activity.
            if (!activity.isFinishing())
                progressDialog.dismiss();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        try {
            // The dialog may be null if onPreExecute failed to create it, and it is dismissed only
            // while the activity is still running.
            if (progressDialog != null && progressDialog.isShowing()) {
                if (!activity.isFinishing())
                    progressDialog.dismiss();
            }

            ((VehicleMakerActivity) activity).showMakerList(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
