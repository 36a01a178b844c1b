/*
 * Fetches a variant's specifications page on a background thread and builds two things: a map from
 * group title to a list of title/value pairs, and a list of group titles in the order they are
 * found. Groups are read in three passes, dimensions first, then key features, then safety
 * features, each in page order. Dimension values are copied as text, while feature values come
 * from icon titles mapped to Yes, No, Yes/No or No/Yes. The map and key list are stored on a fresh
 * AppConfig.variantDetails only after all three passes finish, and onPostExecute hands that model
 * to CarVariantsDetailsActivity on the UI thread.
 */
package carinfo.loader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AppConfig;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.carinfo.CarVariantsDetailsActivity;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.CarListDataModel;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import java.util.ArrayList;
import java.util.HashMap;

public class VariantsLoadTask extends AsyncTask<String, Void, String> {

    @SuppressLint("StaticFieldLeak")
    private final Activity activity;
    /**
     * The path is appended to the configured main URL, and the two are trimmed together.
     */
    private final String variantsPath;

    public VariantsLoadTask(Activity activity, String variantsPath) {
        this.activity = activity;
        this.variantsPath = variantsPath;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            if (AppConfig.responseData != null){
                // The model is replaced before the fetch. A failure anywhere below leaves it with
                // neither the map nor the key list set, and a null responseData passes the
                // previous model.
                AppConfig.variantDetails=new CarListDataModel();
                // The timeout is 60000 ms.
                Document doc = Jsoup.connect((AppConfig.responseData.getCarinfo_mainUrl()+variantsPath).trim()).timeout(60000).get();
                // All three group kinds are searched inside the specifications blocks. A
                // [class=...] selector matches the whole class attribute exactly, so an element
                // carrying any extra class is not picked up.
                Elements specificationsList= doc.select("div[class=specifications]");
                Elements dimensionspcificationLsit= specificationsList.select("div[class=block dimensions]");
                Elements keyspecificationList= specificationsList.select("div[class=block keyfeatures]");
                Elements safetyspecificationList= specificationsList.select("div[class=block safetyfeatures]");

                HashMap<String,ArrayList<CarListDataModel>> detailSpecsHashmap=new HashMap<>();
                // Holds group titles in the order they were added across all three passes, since
                // the map keeps no order. If two groups share a title, the later list replaces the
                // earlier one in the map while this list holds the title twice, so the two sizes
                // differ.
                ArrayList<String> hashmapKey=new ArrayList<>();

                for (int i=0;i< dimensionspcificationLsit.size();i++){
                    String dmntitle= dimensionspcificationLsit.get(i).select("div[class=tagBanner]").text();
                    hashmapKey.add(dmntitle);
                    ArrayList<CarListDataModel> carDetailsList=new ArrayList<>();
                    Elements rowDim= dimensionspcificationLsit.get(i).select("div[class=row]");
                    for (int r=0;r<rowDim.size();r++){
                        // A row has up to two columns. div[class=col] matches only a class of
                        // exactly col, so it never picks up the second column, div[class=col
                        // left-10], read just below.
                        String title= rowDim.get(r).select("div[class=col]").select("div[class=text]").text();
                        String value= rowDim.get(r).select("div[class=col]").select("div[class=val]").text();

                        CarListDataModel carDetailsModel=new CarListDataModel();
                        carDetailsModel.setTitle(title);
                        carDetailsModel.setValue(value);
                        carDetailsList.add(carDetailsModel);

                        // Both column pairs are added even when empty, so a group of n rows always
                        // holds 2n pairs. A row with one column still adds a pair of empty strings
                        // for the other.
                        String title1= rowDim.get(r).select("div[class=col left-10]").select("div[class=text]").text();
                        String value1= rowDim.get(r).select("div[class=col left-10]").select("div[class=val]").text();

                        CarListDataModel carDetailsModel1=new CarListDataModel();
                        carDetailsModel1.setTitle(title1);
                        carDetailsModel1.setValue(value1);
                        carDetailsList.add(carDetailsModel1);

                    }
                    // An empty banner text still becomes a key, as the empty string.
                    detailSpecsHashmap.put(dmntitle,carDetailsList);

                }
                // Feature availability is shown as icons; their titles are mapped to Yes/No
                for (int im=0;im<keyspecificationList.size();im++){
                    String kytitle= keyspecificationList.get(im).select("div[class=tagBanner]").text();
                    hashmapKey.add(kytitle);
                    ArrayList<CarListDataModel> carKeyList=new ArrayList<>();
                    Elements rowKey= keyspecificationList.get(im).select("div[class=row]");
                    for (int r=0;r<rowKey.size();r++){
                        String title= rowKey.get(r).select("div[class=col]").select("div[class=text]").text();
                        String value=null;
                        // Unlike the dimensions pass, a column with a blank title adds nothing
                        // here, so a row gives zero, one or two pairs.
                        if (title!=null && title.trim().length()>0){
                            try{
                                Elements icons=rowKey.get(r).select("div[class=col]").select("div[class=val]").select("img");
                                // With two or more icons, only the first two titles are joined
                                // with a slash. For example, icons titled Available and Not
                                // Available give Available/Not Available, which maps to Yes/No
                                // below. A third icon is ignored.
                                if (icons.size()>1){
                                    value=icons.get(0).attr("title")+"/"+icons.get(1).attr("title");
                                }else{
                                    // With one icon, this is its title. With no icon, attr returns
                                    // an empty string, which the chain below turns into No.
                                    value=rowKey.get(r).select("div[class=col]").select("div[class=val]").select("img").attr("title");
                                }
                            }catch (Exception e){}
                            // The comparisons use trimmed text: Not Available gives No, Available
                            // gives Yes, and the two combined forms give Yes/No and No/Yes.
                            // Anything else gives No, including an empty string or a null left by
                            // an exception in the lookup above.
                            if (value==null || value.trim().equals("Not Available")){
                                value="No";
                            }else if (value!=null && value.trim().equals("Available")){
                                value="Yes";
                            }
                            else if (value!=null && value.trim().equals("Available/Not Available")){
                                value="Yes/No";
                            }else if (value!=null && value.trim().equals("Not Available/Available")){
                                value="No/Yes";
                            }else{
                                value="No";
                            }
                            CarListDataModel carKeyModel=new CarListDataModel();
                            carKeyModel.setTitle(title);
                            carKeyModel.setValue(value);
                            carKeyList.add(carKeyModel);
                        }

                        // The second column goes through the same lookup and mapping, with its own
                        // blank-title check.
                        String title1= rowKey.get(r).select("div[class=col left-10]").select("div[class=text]").text();
                        String value1=null;
                        if (title1!=null && title1.trim().length()>0){
                            try{
                                Elements icons=rowKey.get(r).select("div[class=col left-10]").select("div[class=val]").select("img");
                                if (icons.size()>1){
                                    value1=icons.get(0).attr("title")+"/"+icons.get(1).attr("title");
                                }else{
                                    value1=rowKey.get(r).select("div[class=col left-10]").select("div[class=val]").select("img").attr("title");
                                }
                            }catch (Exception e){}
                            if (value1==null ||  value1.trim().equals("Not Available")){
                                value1="No";
                            }else if (value1!=null && value1.trim().equals("Available")){
                                value1="Yes";
                            }else if (value1!=null && value1.trim().equals("Available/Not Available")){
                                value1="Yes/No";
                            }else if (value1!=null && value1.trim().equals("Not Available/Available")){
                                value1="No/Yes";
                            }else{
                                value1="No";
                            }
                            CarListDataModel carKeyModel1=new CarListDataModel();
                            carKeyModel1.setTitle(title1);
                            carKeyModel1.setValue(value1);
                            carKeyList.add(carKeyModel1);
                        }
                    }
                    // The list is stored under the banner title even when no row added a pair.
                    detailSpecsHashmap.put(kytitle,carKeyList);
                }
                // The safety pass repeats the key-features logic, using the same icon lookup,
                // Yes/No mapping and blank-title rule for both columns.
                for (int si=0;si< safetyspecificationList.size();si++){
                    String saftytitle= safetyspecificationList.get(si).select("div[class=tagBanner]").text();
                    hashmapKey.add(saftytitle);
                    ArrayList<CarListDataModel> carsafetyList=new ArrayList<>();
                    Elements rowSafety= safetyspecificationList.get(si).select("div[class=row]");
                    for (int r=0;r<rowSafety.size();r++){
                        String title= rowSafety.get(r).select("div[class=col]").select("div[class=text]").text();
                        String value=null;
                        if (title!=null && title.trim().length()>0){
                            try{
                                Elements icons=rowSafety.get(r).select("div[class=col]").select("div[class=val]").select("img");
                                if (icons.size()>1){
                                    value=icons.get(0).attr("title")+"/"+icons.get(1).attr("title");
                                }else{
                                    value=rowSafety.get(r).select("div[class=col]").select("div[class=val]").select("img").attr("title");
                                }

                            }catch (Exception e){}
                            if (value==null || value.trim().equals("Not Available")){
                                value="No";
                            }else if (value!=null && value.trim().equals("Available")){
                                value="Yes";
                            }
                            else if (value!=null && value.trim().equals("Available/Not Available")){
                                value="Yes/No";
                            }else if (value!=null && value.trim().equals("Not Available/Available")){
                                value="No/Yes";
                            }else{
                                value="No";
                            }
                            CarListDataModel carsfModel=new CarListDataModel();
                            carsfModel.setTitle(title);
                            carsfModel.setValue(value);
                            carsafetyList.add(carsfModel);
                        }
                        String title1= rowSafety.get(r).select("div[class=col left-10]").select("div[class=text]").text();
                        String value1=null;
                        if (title1!=null && title1.trim().length()>0){
                            try{
                                Elements icons=rowSafety.get(r).select("div[class=col left-10]").select("div[class=val]").select("img");
                                if (icons.size()>1){
                                    value1=icons.get(0).attr("title")+"/"+icons.get(1).attr("title");
                                }else{
                                    value1=rowSafety.get(r).select("div[class=col left-10]").select("div[class=val]").select("img").attr("title");
                                }
                            }catch (Exception e){}
                            if (value1==null ||  value1.trim().equals("Not Available")){
                                value1="No";
                            }else if (value1!=null && value1.trim().equals("Available")){
                                value1="Yes";
                            }else if (value1!=null && value1.trim().equals("Available/Not Available")){
                                value1="Yes/No";
                            }else if (value1!=null && value1.trim().equals("Not Available/Available")){
                                value1="No/Yes";
                            }else{
                                value1="No";
                            }
                            CarListDataModel carsfModel1=new CarListDataModel();
                            carsfModel1.setTitle(title1);
                            carsfModel1.setValue(value1);
                            carsafetyList.add(carsfModel1);
                        }
                    }
                    detailSpecsHashmap.put(saftytitle,carsafetyList);
                }
                // These are set only after all three passes. The key list gives the display order,
                // and the map gives each group's pairs.
                AppConfig.variantDetails.setVariantsDetailHashMap(detailSpecsHashmap);
                AppConfig.variantDetails.setVariantKeys(hashmapKey);

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // The activity must be a CarVariantsDetailsActivity. A failed cast or an exception from
        // showVariantDetails is caught and printed.
        try {
            ((CarVariantsDetailsActivity)activity).showVariantDetails(AppConfig.variantDetails);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
