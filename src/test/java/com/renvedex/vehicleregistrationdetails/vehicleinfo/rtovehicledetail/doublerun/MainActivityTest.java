/*
 * Drives MainActivity under Robolectric with the config fetched from the stub server, waits for
 * its lists and cards to fill, then taps tiles, rows and drawer items and checks the intent each
 * tap records. Started screens are not launched automatically. A test reads the intent with
 * getNextStartedActivity and builds the next activity from it by hand, as it does for the info and
 * link pages. Pages the app would load are requested from the server over a real HTTP connection
 * to prove they exist. The last test clears the config itself, overriding the one loaded before
 * it.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.carinfo.CarBrandsActivity;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.pricecheck.VehiclePriceHomeActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home screen's lists and cards, from the bundled lists and stubs/server, and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Fetching the config before each test puts the server's lists, cities and ad counts in place
     * before any home screen is built.
     */
    @Before
    public void configLoaded() throws Exception {
        AppConfig.responseData = StartApp.config();
    }

    /**
     * The config is a static field shared with other test classes, so it is cleared to keep later
     * tests from seeing it.
     */
    @After
    public void configDropped() {
        AppConfig.responseData = null;
    }

    /**
     * Builds a visible home screen and waits until all three lists have adapters. Rows exist only
     * after that, so callers read them once this returns.
     */
    private static MainActivity homeWithListsLoaded() throws InterruptedException {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView trending = home.findViewById(R.id.rcTrendingPerson);
        RecyclerView rcInfo = home.findViewById(R.id.rcUsefulInfo);
        RecyclerView dlInfo = home.findViewById(R.id.rcUsefulDlInfo);
        StartApp.waitFor(() -> trending.getAdapter() != null && rcInfo.getAdapter() != null && dlInfo.getAdapter() != null);
        return home;
    }

    /** The HTTP status that the server gives the page at {@code url}. */
    private static int status(String url) throws IOException {
        // openConnection sends nothing by itself. getResponseCode issues the GET and reads the
        // status, and disconnect in the finally block closes the connection even when that read
        // throws.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, which would end
     * here in a NullPointerException, so this is called only on lists already shown.
     */
    private static String rowText(RecyclerView list, int position, int textId) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(textId)).getText().toString();
    }

    @Test
    public void homeShowsTheBundledTrendingAndUsefulInfoLists() throws Exception {
        MainActivity home = homeWithListsLoaded();
        RecyclerView trending = home.findViewById(R.id.rcTrendingPerson);
        RecyclerView rcInfo = home.findViewById(R.id.rcUsefulInfo);
        RecyclerView dlInfo = home.findViewById(R.id.rcUsefulDlInfo);
        // The bundled trending list holds three entries; only the first row's title is checked,
        // along with the first row of each info list.
        assertEquals(3, trending.getAdapter().getItemCount());
        assertEquals("Cricket Stars", rowText(trending, 0, R.id.txtTitle));
        assertEquals("Transfer of Ownership", rowText(rcInfo, 0, R.id.txtName));
        assertEquals("Learner Licence", rowText(dlInfo, 0, R.id.txtName));
    }

    @Test
    public void everyRcAndDlInfoRowOpensAPageTheServerAnswers() throws Exception {
        MainActivity home = homeWithListsLoaded();
        // The RC and DL headers both open RCUsefulInformationActivity, each from its own intent,
        // so the same steps run once for each.
        for (int header : new int[] {R.id.loutRcInfo, R.id.loutDlInfo}) {
            home.findViewById(header).performClick();
            Intent opened = shadowOf(home).getNextStartedActivity();
            RCUsefulInformationActivity info = Robolectric.buildActivity(RCUsefulInformationActivity.class, opened).setup().visible().get();
            RecyclerView pages = info.findViewById(R.id.rcUsefulInfoList);
            // A freshly built activity has not laid out its list. Measuring and laying it out
            // creates the three rows that are clicked next.
            StartApp.layOut(pages);
            assertEquals(3, pages.getAdapter().getItemCount());
            // Each row opens UsefulLinkInfoActivity, and the URL its WebView last loaded is
            // checked against the server. The URL is passed as the assertion message so that a
            // failing page is named.
            for (int row = 0; row < 3; row++) {
                pages.getChildAt(row).performClick();
                Intent page = shadowOf(info).getNextStartedActivity();
                UsefulLinkInfoActivity pageScreen = Robolectric.buildActivity(UsefulLinkInfoActivity.class, page).setup().get();
                String url = shadowOf((WebView) pageScreen.findViewById(R.id.wbView)).getLastLoadedUrl();
                assertEquals(url, 200, status(url));
            }
        }
    }

    @Test
    public void aMoreAppsTileOpensAPageTheServerAnswers() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView apps = home.findViewById(R.id.rcList);
        // Laying out the more-apps list creates its two tiles, and the click goes to the second
        // tile's main layout.
        StartApp.layOut(apps);
        assertEquals(2, apps.getAdapter().getItemCount());
        apps.getChildAt(1).findViewById(R.id.louMain).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        // The tile opens its link with an ACTION_VIEW intent rather than a screen of the app, so
        // its data string is the URL sent to the server.
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(200, status(opened.getDataString()));
    }

    @Test
    public void fuelAndGoldCardsShowTheSavedCitysPricePages() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        TextView cng = home.findViewById(R.id.txtFuelPriceCNG);
        TextView yesterday = home.findViewById(R.id.txtyestGold2Label);
        // The fuel and gold cards fill after their pages load in the background, so the test waits
        // until both the CNG price and the yesterday label have text.
        StartApp.waitFor(() -> cng.length() > 0 && yesterday.length() > 0);

        assertEquals("Mumbai, Maharashtra", ((TextView) home.findViewById(R.id.txtStateName)).getText().toString());
        assertEquals("Petrol", ((TextView) home.findViewById(R.id.txtlabel1)).getText().toString());
        assertEquals("₹ 104.21", ((TextView) home.findViewById(R.id.txtFuelPricePetrol)).getText().toString());
        assertEquals("₹ 76.00", cng.getText().toString());
        // For the saved city, Mumbai, the LPG row is hidden while the petrol and CNG prices are
        // shown.
        assertEquals(View.GONE, home.findViewById(R.id.llFuelLPG).getVisibility());
        assertEquals("24 Carat Gold per 10gm", ((TextView) home.findViewById(R.id.txtTitle2)).getText().toString());
        // Prices carry a rupee sign, and the gold prices keep their thousands separator.
        assertEquals("₹ 55,100", ((TextView) home.findViewById(R.id.txtTodayGold1)).getText().toString());
        assertEquals("₹ 60,000", ((TextView) home.findViewById(R.id.txtyestGold2)).getText().toString());
        assertEquals("Yesterday", yesterday.getText().toString());
    }

    @Test
    public void drawerPrivacyItemOpensThePolicy() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        MenuItem privacy = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_privacy);
        // The drawer handler is called directly with the menu item, without opening the drawer.
        home.onNavigationItemSelected(privacy);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void withNoConfigEveryTileAndInfoRowOpensItsScreen() throws Exception {
        // The server was down at start, so no ad counts are loaded: each tap opens its screen.
        AppConfig.responseData = null;
        MainActivity home = homeWithListsLoaded();
        // tiles and screens are parallel arrays: tile i must open screens[i], so a new tile needs
        // its screen at the same index. The e-challan tile opens the link screen, and both info
        // headers open the same info screen.
        int[] tiles = {R.id.loutNearBy, R.id.loutTrafficSign, R.id.loutStartExam, R.id.loutVehicleInformation,
                R.id.loutVehiclePriceCheck, R.id.loutBikeInfo, R.id.loutCarInfo, R.id.loutEchallanMain,
                R.id.loutLicenceInformation, R.id.loutRcInfo, R.id.loutDlInfo, R.id.txtChangeFuelCity, R.id.txtChangeGoldCity};
        Class<?>[] screens = {NearByLocationsActivity.class, TrafficSignActivity.class, ChooseLanguageActivity.class,
                ChooseVehicleTypeActivity.class, VehiclePriceHomeActivity.class, BikeBrandsActivity.class,
                CarBrandsActivity.class, UsefulLinkInfoActivity.class, SelectLicenceCategoryActivity.class,
                RCUsefulInformationActivity.class, RCUsefulInformationActivity.class, SelectFuelPricesActivity.class,
                GoldCityListActivity.class};
        // Each click's intent is taken off the queue at once, so every pass of the loop reads only
        // its own tile's intent.
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // A useful-info row on home, and a row of the RC info screen.
        RecyclerView rcInfo = home.findViewById(R.id.rcUsefulInfo);
        StartApp.layOut(rcInfo);
        // The click is sent to the card view inside the first row, not to the row's root view.
        rcInfo.getChildAt(0).findViewById(R.id.card_view).performClick();
        assertEquals(UsefulLinkInfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.loutRcInfo).performClick();
        // The intent from the RC header builds the info screen, whose first row must also open the
        // link screen when there is no config.
        RCUsefulInformationActivity info = Robolectric.buildActivity(RCUsefulInformationActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView pages = info.findViewById(R.id.rcUsefulInfoList);
        StartApp.layOut(pages);
        pages.getChildAt(0).performClick();
        assertEquals(UsefulLinkInfoActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }
}
