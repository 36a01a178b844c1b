package app.network;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.BikeDetailsActivity;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;

import java.util.ArrayList;

/**
 * Reads one model page from path and combines it with the image, price and brandName passed in by
 * the caller.
 */
public class BikeDetailsTask extends AsyncTask<String, Void, String> {
    @SuppressLint("StaticFieldLeak")
    private final Activity activity;
    private final String path;
    private final String image;
    private final String price;
    private final String brandName;
    /**
     * Set only after every section has been read; any exception leaves it null, and
     * showBikeDetails then receives null.
     */
    private DataList list;

    public BikeDetailsTask(Activity activity, String path, String brandName, String price, String image) {
        this.activity = activity;
        this.path = path;
        this.image = image;
        this.price = price;
        this.brandName = brandName;
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }
    @Override
    protected String doInBackground(String... params) {
        try {
            h8.h_2 document = e8.b_2.a(path.trim()).
                    d(180000).get();

            j8.b_2 overview = document.I0("div[class=modelOverview]");
            j8.b_2 content = overview.p("main[class=gsc_container]");
            j8.b_2 overviews = overview.p("div[class=overviewdetail]");
            String emiPrice = overviews.p("div[class=financeText]").q();
            // The text is split on "Rs. ". The part before it is the label, and the part after it,
            // minus "View Finance Offers", is the EMI. For example, "EMI from Rs. 2,500 View
            // Finance Offers" gives the label "EMI from " and the EMI "2,500 ". Text without "Rs.
            // " throws on the next line.
            String selText = emiPrice.split("Rs. ")[0];
            String emi = emiPrice.split("Rs. ")[1].replace("View Finance Offers", "");

            if(emiPrice.trim().length() == 0){
                overviews.p("div[class=offer]").q();
            }


            String specTitles = content.p("section[class=marginBottom20 shadow24]").p("h2").q();

            j8.b_2 col4 = content.p("tr[class=gsc_col-xs-4 gsc_col-sm-2]");
            ArrayList<DataList> list1 = new ArrayList<>();
            for (int i=0; i<col4.size(); i++){
                // Each row needs at least two td cells, or get(1) throws and the whole result is
                // lost.
                String colKey = col4.get(i).I0("td").get(0).N0();
                String colValue = col4.get(i).I0("td").get(1).N0();
                DataList item = new DataList();
                item.setSpecTitle(colKey);
                item.setSpecValue(colValue);
                list1.add(item);
            }

            j8.b_2 section = content.p("div[class=colorsBoxed]").p("ul[class=colorsLists]").p("li");
            ArrayList<DataList> sectionColor = new ArrayList<>();
            for (int h = 0; h<section.size(); h++){
                DataList sectionList = new DataList();
                String colorTitle = section.get(h).I0("input").j("value");
                String vallue = section.get(h).I0("i").j("style");
                // Only colors whose style contains a colon are kept. The value is the text between
                // the first and second colon, e.g. "background:#ff0000" gives "#ff0000".
                if (vallue.contains(":")){
                    String colorValue = vallue.split(":")[1];
                    sectionList.setColorName(colorTitle);
                    sectionList.setColorValue(colorValue);
                    sectionColor.add(sectionList);
                }
            }

            j8.b_2 variants = content.p("section[id=variantSection]");
            // The double spaces are part of an exact class attribute match; if they are collapsed,
            // nothing matches.
            String variantsTitle = variants.p("section[class=marginBottom20 shadow24  carSummary readMoreLess]").p("h2").q();
            String variantsDetail = variants.p("section[class=marginBottom20 shadow24  carSummary readMoreLess]").p("p").q();
            j8.b_2 variantLists = variants.p("table[class=allvariant contentHold]").p("tbody").p("tr");
            ArrayList<DataList> variantsList = new ArrayList<>();
            for (int j=0; j < variantLists.size(); j++){
                // Rows with fewer than two cells are skipped.
                if(variantLists.get(j).I0("td").size()>1){
                    String varianthref = variantLists.get(j).I0("a").j("href");
                    String variantTitle = variantLists.get(j).I0("a").q();
                    String variantEngine = variantLists.get(j).I0("span[class=kmpl]").q();
                    String variantPrice = variantLists.get(j).I0("td[class=pricevalue]").q();
                    DataList lists = new DataList();
                    lists.setVarianthref(varianthref);
                    lists.setVarianttitle(variantTitle);
                    lists.setVariantengine(variantEngine);
                    lists.setVariantPrice(variantPrice);
                    variantsList.add(lists);
                }
            }

            document.I0("div[class=marginBottom20 highlightBottom shadow24  carSummary readMoreLess]");
            j8.b_2 newModelHighlights = document.I0("div[id=model-highlight]");
            String htmlString = newModelHighlights.toString();
            list = new DataList();
            list.setVariantsTitle(variantsTitle);
            list.setVariantsDetail(variantsDetail);
            list.setVariantsLists(variantsList);
            list.setBikeImage(image);
            list.setBikeName(brandName);
            list.setBikePrice(price);
            list.setBikeEmi(emi);
            list.setEmiLabel(selText);
            list.setSpecMainTitle(specTitles);
            list.setSpecArrays(list1);
            list.setSectionContentTitle("Overview");
            list.setSectionContentValue(htmlString);
            // The price section is set to empty strings rather than left unset.
            list.setSectionPriceTitle("");
            list.setSectionPriceValue("");
            list.setColors(sectionColor);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        try {
            ((BikeDetailsActivity)activity).showBikeDetails(list);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
