/*
 * Loads the driving-licence info bundled in the "dlusefulinfo.txt" asset off the main thread. Back
 * on the main thread, it parses the text as JSON into ResponseData with Gson and passes that to
 * MainActivity.showUsefulDlInfo. The activity given must be a MainActivity; otherwise the cast
 * fails and the catch drops the result. An empty, blank or unreadable asset shows nothing.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.ResponseData;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class DlUsefulInfoLoadTask extends AsyncTask<String, Void, String> {

    @SuppressLint("StaticFieldLeak")
    private final Activity activity;

    DlUsefulInfoLoadTask(Activity activity) {
        this.activity = activity;
    }

    @SuppressLint("WorldReadableFiles")
    private String readAssetText(Context context) {
        StringBuilder buf = new StringBuilder();
        InputStream json = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            // Line breaks are dropped, so the text arrives as a single joined line.
            json = context.getResources().getAssets().open("dlusefulinfo.txt", AssetManager.ACCESS_RANDOM);
            isr = new InputStreamReader(json);
            br = new BufferedReader(isr);
            String str;
            while ((str = br.readLine()) != null) {
                buf.append(str);
            }
            isr.close();
            if (json != null) {
                json.close();
            }
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {

                if (isr != null) {
                    isr.close();
                }
                if (json != null) {
                    json.close();
                }
                if (br != null) {
                    br.close();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return buf.toString();
    }

    @Override
    protected String doInBackground(String... params) {
        String result = "";
        try {
            // Runs on the background thread. The empty default keeps the result non-null if
            // reading throws.
            result = readAssetText(activity);

        } catch (Exception ignored) {

        }


        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (result != null) {
            // Whitespace-only text is skipped before Gson sees it.
            if (result.trim().length() > 0) {
                try {
                    // Malformed JSON throws here and lands in the catch, so the screen is not
                    // updated.
                    ResponseData responseData = new Gson().fromJson(result,ResponseData.class);

                    ((MainActivity)activity).showUsefulDlInfo(responseData);

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

}
