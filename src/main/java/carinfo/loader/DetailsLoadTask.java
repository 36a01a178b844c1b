/*
 * Fetches a model's detail page on a background thread and copies its parts into one shared model:
 * the top image, title, price and EMI text, a colour list, image links from two grids, and raw
 * HTML for the summary, key specs, variants and specifications blocks. The shared field is
 * replaced before the fetch, so a failure partway hands the activity a partly filled model. When
 * responseData is null, the previous model is passed unchanged.
 */
package carinfo.loader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AppConfig;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.carinfo.CarDetailsActivity;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.CarListDataModel;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.ArrayList;

/**
 * Reads one model's detail page into a new AppConfig.carDetails, then passes it to
 * CarDetailsActivity.
 */
public class DetailsLoadTask extends AsyncTask<String, Void, String> {

    @SuppressLint("StaticFieldLeak")
    private final Activity activity;
    /**
     * The path is appended to the configured main URL, and the two are trimmed together.
     */
    private final String detailsPath;

    public DetailsLoadTask(Activity activity, String detailsPath) {
        this.activity = activity;
        this.detailsPath = detailsPath;

    }

    @Override
    protected String doInBackground(String... params) {
        try {
            if (AppConfig.responseData != null){
                AppConfig.carDetails=new CarListDataModel();
                // The timeout is 60000 ms. A network failure skips everything below and leaves the
                // empty model set just above.
                Document doc = Jsoup.connect((AppConfig.responseData.getCarinfo_mainUrl()+detailsPath).trim()).timeout(60000).get();

                Elements sectionList = doc.select("section[class=content_are]") ;
                // Only the first content section is used. The top block and the image grids are
                // searched inside it, while colours and the HTML blocks are searched in the whole
                // document. With no such section, get(0) throws and nothing below runs.
                Element section= sectionList.get(0);

                Elements carTopBlock= section.select("section[class=model_top_blk]");
                String carTopImage=carTopBlock.select("div[class=swiper-zoom-container model-img-swiper__img-wrapper]").select("img").attr("src");
                String carTopModel=carTopBlock.select("h1").text();
                String carTopPrice=carTopBlock.select("p[class=priceblock-price js-version-price]").text();
                String carTopEmi=carTopBlock.select("p[class=emi-text mb-0]").select("span[class=emi-value]").text();


                AppConfig.carDetails.setCarTopImageLink(carTopImage);
                AppConfig.carDetails.setCarModelsTitle(carTopModel);
                AppConfig.carDetails.setCarModelsPrice(carTopPrice);
                // This label is a fixed string, not read from the page.
                AppConfig.carDetails.setCarModelsOptText("Avg. Ex-Showroom Price");
                AppConfig.carDetails.setCarModelsEmiValue(carTopEmi);

                ArrayList<CarListDataModel> modelColorlist=new ArrayList<>();
                Elements colorList=doc.select("div[class=colors]").select("div[class=cntr]").select("div[class=colorwrap]");
                for (int index=0;index<colorList.size() ;index++){
                    // The colour code is the style text with the prefix removed and then trimmed.
                    // For example, style background-color: #ff0000 gives #ff0000, but any other
                    // style text, such as a trailing semicolon, stays in.
                    String clrCode=colorList.get(index).select("div[class=circleclr]").attr("style").replace("background-color:","").trim();
                    String clrText=colorList.get(index).select("div[class=extra_gap]").text();
                    CarListDataModel colorModel=new CarListDataModel();
                    colorModel.setColorcode(clrCode);
                    colorModel.setColorName(clrText);
                    modelColorlist.add(colorModel);
                }

                AppConfig.carDetails.setModelColorsList(modelColorlist);
                // Elements.toString gives the outer HTML of every match. These three fields
                // therefore store markup, not plain text, and each is an empty string when nothing
                // matches.
                String summaryText=doc.select("div[class=summary]").toString();
                AppConfig.carDetails.setSummaryText(summaryText);
                String keySpec=doc.select("div[class=keySpecs]").toString();
                AppConfig.carDetails.setKeyspecdetaildata(keySpec);
                String variantstext=doc.select("section[class=content_are filter-vestion-block mb-6]").toString();
                AppConfig.carDetails.setVariantsData(variantstext);

            /* Car Details Images links  */
                ArrayList<String> carImagesList=new ArrayList<>();
                Elements modelImagesList= section.select("div[class=content_are imgsblock]").select("ul[class=img_grid]").select("li");
                for (int i=0;i<modelImagesList.size() ;i++){
                    // Each grid item adds its image's data-original value, or an empty string when
                    // that attribute is absent. Links from the first grid come before those from
                    // the second.
                    String carimagelink=modelImagesList.get(i).select("img").attr("data-original");
                    carImagesList.add(carimagelink);
                }

                Elements modelGridImagesList= section.select("div[class=content_are imgsblock]").select("ul[class=img_grid_more]").select("li");
                for (int i=0;i<modelGridImagesList.size() ;i++){
                    String carimaglink=modelGridImagesList.get(i).select("img").attr("data-original");
                    carImagesList.add(carimaglink);
                }

                AppConfig.carDetails.setImages(carImagesList);


                String specificationText=doc.select("div[class=specifications]").toString();
                AppConfig.carDetails.setSpecificationText(specificationText);

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // The activity must be a CarDetailsActivity. A failed cast or an exception from
        // showCarDetails is caught and printed.
        try {
            ((CarDetailsActivity)activity).showCarDetails(AppConfig.carDetails);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
