package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import static com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.StartApp.layOut;
import static com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BikeInfoTest {
    private LoopbackSite site;

    @Before
    public void startSite() throws Exception {
        site = new LoopbackSite();
        site.loadConfig();
    }

    @After
    public void stopSite() {
        site.close();
    }

    private static String text(View root, int row, int id) {
        RecyclerView list = (RecyclerView) root;
        layOut(list);
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void brandGridIsScrapedAndATapOpensTheBrandsModels() throws Exception {
        site.page("/bikes/brands", q -> "<div id=all_brands><ul>"
                + "<li><a href=/honda-bikes><img src=/img/spacer3x2.png><span>Honda</span></a></li>"
                + "<li><a href=/royal-enfield-bikes><img src=/img/spacer3x2.png><span>Royal Enfield</span></a></li>"
                + "</ul></div>");
        BikeBrandsActivity activity = Robolectric.buildActivity(BikeBrandsActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rcbikebrands);
        waitFor(() -> grid.getAdapter() != null);

        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("Royal Enfield", text(grid, 1, R.id.brandName));
        grid.getChildAt(1).findViewById(R.id.loutBrand).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BikeListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/royal-enfield-bikes", next.getStringExtra("href"));
        assertEquals("Royal Enfield", next.getStringExtra("brandName"));
    }

    @Test
    public void modelListPairsPricedRowsWithTheLdJsonItems() throws Exception {
        site.page("/honda-bikes", q -> "<script type=\"application/ld+json\">[{\"@type\":\"Organization\"},"
                + "{\"@type\":\"WebSite\"},{\"@type\":\"ItemList\",\"itemListElement\":["
                + "{\"name\":\"Honda Shine\",\"image\":\"/i/shine.jpg\",\"url\":\"" + site.url("/honda/shine") + "\"},"
                + "{\"name\":\"Honda Unicorn\",\"image\":\"/i/unicorn.jpg\",\"url\":\"" + site.url("/honda/unicorn") + "\"}]}]"
                + "</script><ul class=bikelist>"
                + "<li><div class=price>Rs. 79,000</div><div class=clearfix><div class=dotlist><span>124 cc</span></div></div></li>"
                + "<li><div class=soon>Launching soon</div></li>"
                + "<li><div class=price>Rs. 1,10,000</div><div class=clearfix><div class=dotlist><span>162 ccView Price</span></div></div></li>"
                + "</ul>");
        Intent intent = new Intent().putExtra("href", "/honda-bikes").putExtra("brandName", "Honda");
        BikeListActivity activity = Robolectric.buildActivity(BikeListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcbikes);
        waitFor(() -> list.getAdapter() != null);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Honda Unicorn", text(list, 1, R.id.bikeName));
        assertEquals("Rs. 1,10,000", text(list, 1, R.id.bikePrice));
        assertEquals("162 cc", text(list, 1, R.id.bikelabel));
        list.getChildAt(1).findViewById(R.id.loutMain).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(site.url("/honda/unicorn"), next.getStringExtra("href"));
        assertEquals("Honda Unicorn", next.getStringExtra("bikeName"));
    }

    private static final String DETAILS = "<div class=modelOverview><div class=overviewdetail>%s</div>"
            + "<main class=gsc_container><section class=\"marginBottom20 shadow24\"><h2>Shine Key Specs</h2><table>"
            + "<tr class=\"gsc_col-xs-4 gsc_col-sm-2\"><td>Engine</td><td>124 cc</td></tr>"
            + "<tr class=\"gsc_col-xs-4 gsc_col-sm-2\"><td>Mileage</td><td>55 kmpl</td></tr></table></section>"
            + "<div class=colorsBoxed><ul class=colorsLists><li><input value=Black><i style=\"background:#000000;\"></i></li>"
            + "<li><input value=Plain><i style=\"\"></i></li></ul></div>"
            + "<section id=variantSection><section class=\"marginBottom20 shadow24  carSummary readMoreLess\">"
            + "<h2>Shine Variants</h2><p>Two variants.</p></section><table class=\"allvariant contentHold\"><tbody>"
            + "<tr><td><a href=/v/drum>Drum</a><span class=kmpl>124 cc</span></td><td class=pricevalue>Rs. 79,000</td></tr>"
            + "<tr><td>Compare all</td></tr>"
            + "<tr><td><a href=/v/disc>Disc</a><span class=kmpl>124 cc</span></td><td class=pricevalue>Rs. 83,000</td></tr>"
            + "</tbody></table></section></main></div><div id=model-highlight><p>A commuter.</p></div>";

    private BikeDetailsActivity openDetails(String finance) throws Exception {
        site.page("/honda/shine", q -> String.format(DETAILS, finance));
        Intent intent = new Intent().putExtra("href", site.url("/honda/shine")).putExtra("bikeName", "Honda Shine")
                .putExtra("bikePrice", "Rs. 79,000").putExtra("bikeImage", site.url("/i/shine.jpg"));
        BikeDetailsActivity activity = Robolectric.buildActivity(BikeDetailsActivity.class, intent).setup().get();
        waitFor(() -> activity.findViewById(R.id.loutData).getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void detailsShowSpecsColoursAndOpenTheVariantList() throws Exception {
        BikeDetailsActivity activity = openDetails("<div class=financeText>EMI from Rs. 2,500 View Finance Offers</div>");

        assertEquals("2,500 ", ((TextView) activity.findViewById(R.id.txtBikeEmiPrice)).getText().toString());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.RecyclerViewSpec)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.RecyclerViewColours)).getAdapter().getItemCount());
        assertEquals("Shine Variants", ((TextView) activity.findViewById(R.id.txtBikeVariantTitle)).getText().toString());
        activity.findViewById(R.id.btnVariants).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BikeVariantsListActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<BikeVariantsListActivity> variants = Robolectric.buildActivity(BikeVariantsListActivity.class, next).setup();
        RecyclerView rows = variants.get().findViewById(R.id.rcBikeVariants);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Disc", text(rows, 1, R.id.txtVarName));
        assertEquals("Rs. 83,000", text(rows, 1, R.id.txtVarPrice));
    }

    @Test
    public void detailsWithoutAnEmiAmountStillShowTheSpecs() throws Exception {
        BikeDetailsActivity activity = openDetails("<div class=offer>No finance offers</div>");

        assertEquals("", ((TextView) activity.findViewById(R.id.txtBikeEmiPrice)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutKeySpec).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnVariants).getVisibility());
    }
}
