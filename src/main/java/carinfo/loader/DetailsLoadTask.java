package carinfo.loader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.GlobalData;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.carinfo.CarDetailsActivity;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.CarListDataModel;

import e8.b_2;

import h8.h_2;

import java.util.AbstractList;
import java.util.ArrayList;

/**
 * Reads one model's detail page into a new GlobalData.carDetails, then passes it to
 * CarDetailsActivity.
 */
public class DetailsLoadTask extends AsyncTask<String, Void, String> {

    @SuppressLint("StaticFieldLeak")
    private final Activity activity;
    private final String detailsPath;

    public DetailsLoadTask(Activity activity, String detailsPath) {
        this.activity = activity;
        this.detailsPath = detailsPath;

    }

    @Override
    protected String doInBackground(String... params) {
        try {
            if (GlobalData.appConfig != null){
                // A new object is created before the request. On failure, showCarDetails gets an
                // empty or partly filled model, never the previous car's.
                GlobalData.carDetails=new CarListDataModel();
                h_2 doc = b_2.a((GlobalData.appConfig.getCarinfo_mainUrl()+detailsPath).trim()).d(60000).get();

                AbstractList<h_2> sectionList = doc.I0("section[class=content_are]") ;
                // Only the first content_are section feeds the top block and images. If the page
                // has no such section, this throws and none of the fields below are set.
                h_2 section= sectionList.get(0);

                j8.b_2 carTopBlock= section.I0("section[class=model_top_blk]");
                String carTopImage=carTopBlock.p("div[class=swiper-zoom-container model-img-swiper__img-wrapper]").p("img").j("src");
                String carTopModel=carTopBlock.p("h1").q();
                String carTopPrice=carTopBlock.p("p[class=priceblock-price js-version-price]").q();
                String carTopEmi=carTopBlock.p("p[class=emi-text mb-0]").p("span[class=emi-value]").q();


                GlobalData.carDetails.setCarTopImageLink(carTopImage);
                GlobalData.carDetails.setCarModelsTitle(carTopModel);
                GlobalData.carDetails.setCarModelsPrice(carTopPrice);
                // A fixed label, not read from the page.
                GlobalData.carDetails.setCarModelsOptText("Avg. Ex-Showroom Price");
                GlobalData.carDetails.setCarModelsEmiValue(carTopEmi);

                ArrayList<CarListDataModel> modelColorlist=new ArrayList<>();
                j8.b_2 colorList=doc.I0("div[class=colors]").p("div[class=cntr]").p("div[class=colorwrap]");
                for (int index=0;index<colorList.size() ;index++){
                    // Only the literal prefix "background-color:" is removed, then the result is
                    // trimmed: "background-color: #ff0000" becomes "#ff0000". Any other style
                    // declarations stay in the string.
                    String clrCode=colorList.get(index).I0("div[class=circleclr]").j("style").replace("background-color:","").trim();
                    String clrText=colorList.get(index).I0("div[class=extra_gap]").q();
                    CarListDataModel colorModel=new CarListDataModel();
                    colorModel.setColorcode(clrCode);
                    colorModel.setColorName(clrText);
                    modelColorlist.add(colorModel);
                }

                GlobalData.carDetails.setModelColorsList(modelColorlist);
                // Summary, key specs and variants are stored as markup strings. They are searched
                // across the whole document, not just the first section.
                String summaryText=doc.I0("div[class=summary]").toString();
                GlobalData.carDetails.setSummaryText(summaryText);
                String keySpec=doc.I0("div[class=keySpecs]").toString();
                GlobalData.carDetails.setKeyspecdetaildata(keySpec);
                String variantstext=doc.I0("section[class=content_are filter-vestion-block mb-6]").toString();
                GlobalData.carDetails.setVariantsData(variantstext);

            /* Car Details Images links  */
                ArrayList<String> carImagesList=new ArrayList<>();
                // Images from img_grid come first, then those from img_grid_more, all taken from
                // data-original. List order is display order.
                j8.b_2 modelImagesList= section.I0("div[class=content_are imgsblock]").p("ul[class=img_grid]").p("li");
                for (int i=0;i<modelImagesList.size() ;i++){
                    String carimagelink=modelImagesList.get(i).I0("img").j("data-original");
                    carImagesList.add(carimagelink);
                }

                j8.b_2 modelGridImagesList= section.I0("div[class=content_are imgsblock]").p("ul[class=img_grid_more]").p("li");
                for (int i=0;i<modelGridImagesList.size() ;i++){
                    String carimaglink=modelGridImagesList.get(i).I0("img").j("data-original");
                    carImagesList.add(carimaglink);
                }

                GlobalData.carDetails.setImages(carImagesList);


                String specificationText=doc.I0("div[class=specifications]").toString();
                GlobalData.carDetails.setSpecificationText(specificationText);

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        try {
            ((CarDetailsActivity)activity).showCarDetails(GlobalData.carDetails);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
