/*
 * Loads a bundled asset listing states and their cities and parses it as a JSON object keyed by
 * state name. SelectFuelPricesActivity then receives a list of states, each holding its cities.
 * doInBackground reads and parses the file and returns the raw text as a success flag.
 * onPostExecute checks that flag before passing the states field on.
 */
package app.network;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.SelectFuelPricesActivity;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class StateCityListTask extends AsyncTask<String, Void, String> {
    @SuppressLint("StaticFieldLeak")
    private final Activity activity;
    private ArrayList<DataList> states;

    public StateCityListTask(Activity activity) {
        this.activity = activity;
    }
    /**
     * Lines are joined with no separator. That is harmless for JSON but would merge text split
     * across lines. On a read error, the text read so far is returned.
     */
    private String getFileData(Context context){
        StringBuilder builder = new StringBuilder();
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            inputStream = context.getResources().getAssets().open("allcitystatelist.txt", AssetManager.ACCESS_STREAMING);
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            String receiveString = "";
            while ((receiveString = bufferedReader.readLine()) != null) {
                builder.append(receiveString);
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally {
            try {
                if(inputStreamReader!=null)
                    inputStreamReader.close();
                if(inputStream!=null)
                    inputStream.close();
                if(bufferedReader!=null)
                    bufferedReader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }
    @Override
    protected String doInBackground(String... params) {
        String json;
        try {
            json = getFileData(activity);
            states = new ArrayList<>();
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                // Only keys whose value is an array become states, and other values are skipped.
                // Each array element must hold cityName and id fields, or the whole parse fails.
                if (object.get(key) instanceof JSONArray) {
                    JSONArray jsonArray = new JSONArray(object.get(key).toString());
                    DataList list = new DataList();
                    list.setStateName(key);
                    ArrayList<DataList> stateCities = new ArrayList<>();
                    for(int i=0; i<jsonArray.length(); i++){
                        DataList cityList = new DataList();
                        cityList.setCityName(jsonArray.getJSONObject(i).getString("cityName"));
                        cityList.setId(jsonArray.getJSONObject(i).getString("id"));
                        stateCities.add(cityList);
                    }
                    list.setCities(stateCities);
                    states.add(list);
                }
            }
        }catch (Exception e){
            // Any failure empties the result, so onPostExecute makes no call and the activity is
            // never told. A states list built partway is then dropped.
            json = "";
        }
        return json;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // An asset that reads as blank also fails the JSON parse, so it ends here too with no
        // callback.
        if(result.trim().length() > 0){
            try {
                ((SelectFuelPricesActivity)activity).onDataLoaded(states);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
