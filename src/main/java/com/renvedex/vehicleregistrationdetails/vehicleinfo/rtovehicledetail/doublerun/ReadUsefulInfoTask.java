/*
 * Reads the bundled rcusefulinfo.txt asset on a worker thread and joins its lines into one string.
 * Back on the main thread, Gson parses that string into a ResponseData, which goes to
 * MainActivity.showUsefulInfo. A failed or empty read gives a blank string and nothing is parsed.
 * A bad cast or bad JSON is only logged.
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

public class ReadUsefulInfoTask extends AsyncTask<String, Void, String> {

    @SuppressLint("StaticFieldLeak")
    private final Activity activity;

    ReadUsefulInfoTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... strings) {

        // Starts empty, so a failure returns "" and onPostExecute does nothing.
        String text = "";

        try {

            text = readAssetText(activity);

        } catch (Exception ignored) {
        }

        return text;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // Blank text, from an empty or unreadable asset, skips parsing and leaves the activity
        // untouched.
        if (result != null && result.trim().length() > 0) {

            try {

                Gson gson = new Gson();
                ResponseData response = gson.fromJson(result, ResponseData.class);

                ((MainActivity) activity).showUsefulInfo(response);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * readLine drops line breaks and none are added back, so a JSON string value split across
     * lines loses its break. On a read error the method logs it and returns whatever was read so
     * far.
     */
    private String readAssetText(Context context) {
        StringBuilder sb = new StringBuilder();

        InputStreamReader inputStreamReader = null;
        BufferedReader br = null;

        InputStream is = null;

        try {

            is = context.getResources().getAssets().open("rcusefulinfo.txt", AssetManager.ACCESS_STREAMING);
            inputStreamReader = new InputStreamReader(is);
            br = new BufferedReader(inputStreamReader);
            String line = "";

            while ((line = br.readLine()) != null) {
                sb.append(line);
            }

        } catch (Exception e) {

            e.printStackTrace();

        } finally {

            try {

                // Each stream is closed only if it was opened, so a failed open leaves the later
                // ones null.
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
                if (is != null) {
                    is.close();
                }
                if (br != null) {
                    br.close();
                }

            } catch (Exception e) {

                e.printStackTrace();

            }

        }

        return sb.toString();
    }
}
