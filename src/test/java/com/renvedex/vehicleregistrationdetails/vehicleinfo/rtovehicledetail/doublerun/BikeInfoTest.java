/*
 * Robolectric tests that walk the bike screens against the stub config and server: brand grid, a
 * brand's bike list, a bike's details and its variants. The helpers tap a view and check which
 * activity the tap started. They then build that activity from the recorded intent and wait until
 * its list has an adapter or its data layout is visible, because content arrives after setup
 * returns.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import static com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.StartApp.layOut;
import static com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

/** Bike info against stubs/server: brands, a brand's bikes, a bike's details and its variants. */
@RunWith(RobolectricTestRunner.class)
public class BikeInfoTest {

    /**
     * The screens read the static AppConfig.responseData, so each test starts with the stub config
     * installed.
     */
    @Before
    public void loadConfig() throws Exception {
        AppConfig.responseData = StartApp.config();
    }

    /**
     * Cleared after each test so one test's config, including a null or zero-count one, does not
     * leak into the next.
     */
    @After
    public void dropConfig() {
        AppConfig.responseData = null;
    }

    /**
     * Lays the list out first, because findViewHolderForAdapterPosition gives null for rows that
     * have no holder yet. A position that is still not bound fails with a NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps the view and builds the screen that the tap started. */
    private static <T extends Activity> T open(Activity from, View tap, Class<T> screen) {
        tap.performClick();
        // The recorded intent carries the extras the tapped screen set, so the screen built from
        // it loads the same item the app would.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static RecyclerView loaded(Activity screen, int id) throws InterruptedException {
        RecyclerView list = screen.findViewById(id);
        // Counts and rows only mean something once the screen's load has set an adapter.
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private static BikeDetailsActivity loaded(BikeDetailsActivity details) throws InterruptedException {
        // The details screen has no single list to wait on, so readiness is its data layout
        // turning visible.
        waitFor(() -> details.findViewById(R.id.loutData).getVisibility() == View.VISIBLE);
        return details;
    }

    @Test
    public void eachBrandListsItsBikesAndABikeOpensItsDetailsAndVariants() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        BikeBrandsActivity brands = open(home, home.findViewById(R.id.loutBikeInfo), BikeBrandsActivity.class);
        RecyclerView grid = loaded(brands, R.id.rcbikebrands);
        // The stub brand page yields two brands, with Honda first.
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("Honda", text(row(grid, 0), R.id.brandName));

        // The tap goes to the row's loutBrand view, the part of a brand row that opens its list.
        RecyclerView honda = loaded(open(brands, row(grid, 0).findViewById(R.id.loutBrand), BikeListActivity.class), R.id.rcbikes);
        // The upcoming bike without a price is left out; the next row still gets its own name.
        assertEquals(2, honda.getAdapter().getItemCount());
        assertEquals("Honda Unicorn", text(row(honda, 1), R.id.bikeName));
        // The label joins engine size and mileage with a single space.
        assertEquals("162 cc 50 kmpl", text(row(honda, 1), R.id.bikelabel));

        BikeListActivity royalEnfield = open(brands, row(grid, 1).findViewById(R.id.loutBrand), BikeListActivity.class);
        RecyclerView bikes = loaded(royalEnfield, R.id.rcbikes);
        assertEquals("Royal Enfield Classic 350", text(row(bikes, 0), R.id.bikeName));
        assertEquals("Rs. 1,93,000", text(row(bikes, 0), R.id.bikePrice));

        BikeDetailsActivity details = loaded(open(royalEnfield, row(bikes, 0).findViewById(R.id.loutMain), BikeDetailsActivity.class));
        View page = details.getWindow().getDecorView();
        assertEquals("Royal Enfield Classic 350", text(page, R.id.txtbikeName));
        // The EMI text keeps its trailing space, so it is compared exactly.
        assertEquals("6,200 ", text(page, R.id.txtBikeEmiPrice));
        assertEquals("Classic 350 Key Specs", text(page, R.id.txtKeyspec));
        // Three key specs and three colours come from the stub details page.
        assertEquals(3, ((RecyclerView) page.findViewById(R.id.RecyclerViewSpec)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) page.findViewById(R.id.RecyclerViewColours)).getAdapter().getItemCount());

        // The variants screen is read at once, with no wait for its adapter.
        BikeVariantsListActivity variants = open(details, details.findViewById(R.id.btnVariants), BikeVariantsListActivity.class);
        RecyclerView rows = variants.findViewById(R.id.rcBikeVariants);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("Signals", text(row(rows, 2), R.id.txtVarName));
        assertEquals("Rs. 2,16,000", text(row(rows, 2), R.id.txtVarPrice));
    }

    /**
     * Builds the Royal Enfield list straight from an href extra, skipping the home and brand
     * screens.
     */
    private static BikeListActivity royalEnfield() throws InterruptedException {
        BikeListActivity list = Robolectric.buildActivity(BikeListActivity.class, new Intent().putExtra("href", "royal-enfield-bikes.html")).setup().get();
        loaded(list, R.id.rcbikes);
        return list;
    }

    /**
     * Row 0 hides its ad slot while row 2 shows one. Rebinding row 0's holder to position 2 checks
     * that binding sets the slot's visibility every time rather than keeping the old GONE.
     */
    @Test
    public void aRowHolderReusedForTheThirdRowShowsItsAdSlotAgain() throws Exception {
        RecyclerView bikes = royalEnfield().findViewById(R.id.rcbikes);
        layOut(bikes);
        RecyclerView.ViewHolder holder = bikes.findViewHolderForAdapterPosition(0);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.ad_view).getVisibility());
        bikes.getAdapter().bindViewHolder(holder, 2);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.ad_view).getVisibility());
    }

    @Test
    public void aBikeAndItsVariantsOpenWithZeroAdCountsAndWithNoConfig() throws Exception {
        // Zero ad counts first, then no config at all. The test passes if opening details and
        // variants throws in neither case.
        AppConfig.responseData = StartApp.zeroAdCounts();
        BikeListActivity list = royalEnfield();
        RecyclerView bikes = list.findViewById(R.id.rcbikes);
        BikeDetailsActivity details = loaded(open(list, row(bikes, 0).findViewById(R.id.loutMain), BikeDetailsActivity.class));
        open(details, details.findViewById(R.id.btnVariants), BikeVariantsListActivity.class);

        // A second bike row is used so that a new details screen is built while the config is
        // null.
        AppConfig.responseData = null;
        details = loaded(open(list, row(bikes, 1).findViewById(R.id.loutMain), BikeDetailsActivity.class));
        open(details, details.findViewById(R.id.btnVariants), BikeVariantsListActivity.class);
    }

    @Test
    public void detailsWithoutAnEmiAmountStillShowTheSpecsAndVariants() throws Exception {
        // The href is built from the config's bike models link plus the Himalayan path, with name
        // and price as extras, as a list tap would pass them.
        Intent intent = new Intent().putExtra("href", AppConfig.responseData.getBikeModelslink() + "royal-enfield/himalayan.html")
                .putExtra("bikeName", "Royal Enfield Himalayan").putExtra("bikePrice", "Rs. 2,85,000");
        BikeDetailsActivity details = loaded(Robolectric.buildActivity(BikeDetailsActivity.class, intent).setup().get());

        // With no EMI amount on the page, the EMI view is empty while key specs and the variants
        // button stay visible.
        assertEquals("", text(details.getWindow().getDecorView(), R.id.txtBikeEmiPrice));
        assertEquals(View.VISIBLE, details.findViewById(R.id.layoutKeySpec).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.btnVariants).getVisibility());
    }
}
