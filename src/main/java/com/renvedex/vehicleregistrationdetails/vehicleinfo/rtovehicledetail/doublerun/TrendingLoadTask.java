/*
 * Reads the bundled "trending.txt" asset on a worker thread. Back on the main thread, it turns the
 * text into a ResponseData with Gson for MainActivity.showTrendingPersons. The task keeps the
 * activity it was built with and casts it to MainActivity at delivery, so it must be started from
 * that screen. Blank, unreadable or malformed text results in no call.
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

public class TrendingLoadTask extends AsyncTask<String, Void, String> {

    @SuppressLint("StaticFieldLeak")
    private final Activity activity;

    TrendingLoadTask(Activity activity) {
        this.activity = activity;
    }

    @SuppressLint("WorldReadableFiles")
    private String readAssetText(Context context) {
        StringBuilder buf = new StringBuilder();
        InputStream inputStream = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            // readLine drops line breaks, so the whole file arrives as one joined line.
            inputStream = context.getResources().getAssets().open("trending.txt", AssetManager.ACCESS_RANDOM);
            isr = new InputStreamReader(inputStream);
            br = new BufferedReader(isr);
            String str;
            while ((str = br.readLine()) != null) {
                buf.append(str);
            }
            isr.close();
            if (inputStream != null) {
                inputStream.close();
            }
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {

                if (isr != null) {
                    isr.close();
                }
                if (inputStream != null) {
                    inputStream.close();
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
            // Any exception is absorbed here, leaving "" for onPostExecute, which then does
            // nothing.
            result = readAssetText(activity);

        } catch (Exception ignored) {

        }


        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (result != null) {
            // A result of only spaces or line breaks counts as empty and is not parsed.
            if (result.trim().length() > 0) {
                try {
                    // Parse failures and cast failures both end in the catch, so
                    // showTrendingPersons is not called.
                    ResponseData responseData = new Gson().fromJson(result,ResponseData.class);

                    ((MainActivity)activity).showTrendingPersons(responseData);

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
