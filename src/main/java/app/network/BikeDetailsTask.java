/*
 * Downloads one bike model page and pulls out its EMI text, specification rows, colour swatches,
 * variant table and raw highlights markup, then packs them into one DataList. doInBackground does
 * all parsing off the main thread and stores the result in list. onPostExecute then passes that
 * field to BikeDetailsActivity.
 */
package app.network;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.BikeDetailsActivity;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Reads one model page from path and combines it with the image, price and bikeName passed in by
 * the caller.
 */
public class BikeDetailsTask extends AsyncTask<String, Void, String> {
    @SuppressLint("StaticFieldLeak")
    private final Activity activity;
    private final String path;
    private final String image;
    private final String price;
    private final String bikeName;
    /**
     * Set only once parsing reaches the end of doInBackground. Any exception before that leaves it
     * null, and showBikeDetails is then called with null.
     */
    private DataList list;

    /**
     * The argument order, with bikeName before price and image, differs from the field order.
     * Swapping the last three at a call site still compiles but mislabels the data.
     */
    public BikeDetailsTask(Activity activity, String path, String bikeName, String price, String image) {
        this.activity = activity;
        this.path = path;
        this.image = image;
        this.price = price;
        this.bikeName = bikeName;
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }
    @Override
    protected String doInBackground(String... params) {
        try {
            // The timeout is in milliseconds, so the request waits up to three minutes.
            Document document = Jsoup.connect(path.trim()).
                    timeout(180000).get();

            Elements overview = document.select("div[class=modelOverview]");
            Elements content = overview.select("main[class=gsc_container]");
            Elements overviews = overview.select("div[class=overviewdetail]");
            String emiPrice = overviews.select("div[class=financeText]").text();
            // With no finance text, the offer text is used instead.
            if(emiPrice.trim().length() == 0){
                emiPrice = overviews.select("div[class=offer]").text();
            }
            // The text is split on "Rs. ". The part before it is the label, and the part after it,
            // minus "View Finance Offers", is the EMI. For example, "EMI from Rs. 2,500 View
            // Finance Offers" gives the label "EMI from " and the EMI "2,500 ". Text without "Rs.
            // " gives an empty EMI.
            String[] emiParts = emiPrice.split("Rs. ");
            String emiLabel = emiParts[0];
            String emi = emiParts.length > 1 ? emiParts[1].replace("View Finance Offers", "") : "";


            // The h2 texts of all matching sections are joined with spaces into one title string.
            String specTitles = content.select("section[class=marginBottom20 shadow24]").select("h2").text();

            Elements specRows = content.select("tr[class=gsc_col-xs-4 gsc_col-sm-2]");
            ArrayList<DataList> specs = new ArrayList<>();
            for (int i=0; i<specRows.size(); i++){
                // Each matched row must have at least two td cells. A shorter row makes get(1)
                // throw, which ends the whole parse and leaves list null.
                String colKey = specRows.get(i).select("td").get(0).text();
                String colValue = specRows.get(i).select("td").get(1).text();
                DataList item = new DataList();
                item.setSpecTitle(colKey);
                item.setSpecValue(colValue);
                specs.add(item);
            }

            Elements colorItems = content.select("div[class=colorsBoxed]").select("ul[class=colorsLists]").select("li");
            ArrayList<DataList> colors = new ArrayList<>();
            for (int h = 0; h<colorItems.size(); h++){
                DataList color = new DataList();
                String colorTitle = colorItems.get(h).select("input").attr("value");
                String style = colorItems.get(h).select("i").attr("style");
                // The colour value is the part of the style after the first colon, so
                // "background:#c00000" gives "#c00000". A style with no colon is skipped, and any
                // text after a second colon is dropped.
                if (style.contains(":")){
                    String colorValue = style.split(":")[1];
                    color.setColorName(colorTitle);
                    color.setColorValue(colorValue);
                    colors.add(color);
                }
            }

            Elements variants = content.select("section[id=variantSection]");
            String variantsTitle = variants.select("section[class=marginBottom20 shadow24  carSummary readMoreLess]").select("h2").text();
            String variantsDetail = variants.select("section[class=marginBottom20 shadow24  carSummary readMoreLess]").select("p").text();
            Elements variantLists = variants.select("table[class=allvariant contentHold]").select("tbody").select("tr");
            ArrayList<DataList> variantsList = new ArrayList<>();
            for (int j=0; j < variantLists.size(); j++){
                // Rows with fewer than two td cells are skipped, so only rows with several cells
                // become variants.
                if(variantLists.get(j).select("td").size()>1){
                    String varianthref = variantLists.get(j).select("a").attr("href");
                    String variantTitle = variantLists.get(j).select("a").text();
                    String variantEngine = variantLists.get(j).select("span[class=kmpl]").text();
                    String variantPrice = variantLists.get(j).select("td[class=pricevalue]").text();
                    DataList variant = new DataList();
                    variant.setVarianthref(varianthref);
                    variant.setVarianttitle(variantTitle);
                    variant.setVariantengine(variantEngine);
                    variant.setVariantPrice(variantPrice);
                    variantsList.add(variant);
                }
            }

            document.select("div[class=marginBottom20 highlightBottom shadow24  carSummary readMoreLess]");
            Elements newModelHighlights = document.select("div[id=model-highlight]");
            // The highlights block is kept as HTML markup rather than plain text and stored as the
            // value of the section titled Overview.
            String htmlString = newModelHighlights.toString();
            list = new DataList();
            list.setVariantsTitle(variantsTitle);
            list.setVariantsDetail(variantsDetail);
            list.setVariantsLists(variantsList);
            list.setBikeImage(image);
            list.setBikeName(bikeName);
            list.setBikePrice(price);
            list.setBikeEmi(emi);
            list.setEmiLabel(emiLabel);
            list.setSpecMainTitle(specTitles);
            list.setSpecArrays(specs);
            list.setSectionContentTitle("Overview");
            list.setSectionContentValue(htmlString);
            // The price section is always set to empty strings here.
            list.setSectionPriceTitle("");
            list.setSectionPriceValue("");
            list.setColors(colors);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // An activity that is not a BikeDetailsActivity makes the cast throw, and that error is
        // caught and printed like any other.
        try {
            ((BikeDetailsActivity)activity).showBikeDetails(list);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
