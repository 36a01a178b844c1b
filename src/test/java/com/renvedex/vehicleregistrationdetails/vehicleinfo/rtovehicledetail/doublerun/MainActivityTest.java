package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.ResponseData;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.network.ApiClientProvider;
import app.network.VehicleApi;
import server.StubServer;

/** The home screen's bundled lists and the screens its rows and headers open. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private String baseUrl;

    @Before
    public void configLoaded() throws Exception {
        baseUrl = StubServer.start().baseUrl();
        System.setProperty(AppConfig.BASE_URL_SETTING, baseUrl);
        AppConfig.responseData = new Gson().fromJson(
                "{\"ad_mob_count\":3,\"ad2_mob_count\":5,\"fbadCount\":7,\"adx_count\":11}", ResponseData.class);
    }

    @After
    public void configDropped() {
        AppConfig.responseData = null;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static MainActivity homeWithListsLoaded() throws InterruptedException {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView trending = home.findViewById(R.id.rcTrendingPerson);
        RecyclerView rcInfo = home.findViewById(R.id.rcUsefulInfo);
        RecyclerView dlInfo = home.findViewById(R.id.rcUsefulDlInfo);
        waitFor(() -> trending.getAdapter() != null && rcInfo.getAdapter() != null && dlInfo.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static String rowText(RecyclerView list, int position, int textId) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(textId)).getText().toString();
    }

    @Test
    public void homeShowsTheBundledTrendingAndUsefulInfoLists() throws Exception {
        MainActivity home = homeWithListsLoaded();
        RecyclerView trending = home.findViewById(R.id.rcTrendingPerson);
        RecyclerView rcInfo = home.findViewById(R.id.rcUsefulInfo);
        RecyclerView dlInfo = home.findViewById(R.id.rcUsefulDlInfo);
        assertEquals(3, trending.getAdapter().getItemCount());
        assertEquals("Cricket Stars", rowText(trending, 0, R.id.txtTitle));
        assertEquals("Transfer of Ownership", rowText(rcInfo, 0, R.id.txtName));
        assertEquals("Learner Licence", rowText(dlInfo, 0, R.id.txtName));
    }

    @Test
    public void dlInfoHeaderOpensTheDlPagesAndARowOpensItsServerPage() throws Exception {
        MainActivity home = homeWithListsLoaded();
        home.findViewById(R.id.loutDlInfo).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(RCUsefulInformationActivity.class.getName(), opened.getComponent().getClassName());

        RCUsefulInformationActivity info = Robolectric.buildActivity(RCUsefulInformationActivity.class, opened).setup().visible().get();
        RecyclerView pages = info.findViewById(R.id.rcUsefulInfoList);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pages.getAdapter().getItemCount());
        pages.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent page = shadowOf(info).getNextStartedActivity();
        assertEquals("Licence Renewal", page.getStringExtra("name"));

        UsefulLinkInfoActivity pageScreen = Robolectric.buildActivity(UsefulLinkInfoActivity.class, page).setup().get();
        WebView web = pageScreen.findViewById(R.id.wbView);
        assertEquals(baseUrl + "api/DoubleRun/usefulinfo/dl_renewal.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void fuelAndGoldCardsShowTheSavedCitysPricePages() throws Exception {
        AppConfig.responseData = ApiClientProvider.getClient().create(VehicleApi.class)
                .fetchBikeInfo(baseUrl + "api/DoubleRun/getFirstDataV3.9.php").execute().body();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        TextView cng = home.findViewById(R.id.txtFuelPriceCNG);
        TextView yesterday = home.findViewById(R.id.txtyestGold2Label);
        waitFor(() -> cng.length() > 0 && yesterday.length() > 0);

        assertEquals("Mumbai, Maharashtra", ((TextView) home.findViewById(R.id.txtStateName)).getText().toString());
        assertEquals("Petrol", ((TextView) home.findViewById(R.id.txtlabel1)).getText().toString());
        assertEquals("₹ 104.21", ((TextView) home.findViewById(R.id.txtFuelPricePetrol)).getText().toString());
        assertEquals("₹ 76.00", cng.getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.llFuelLPG).getVisibility());
        assertEquals("24 Carat Gold per 10gm", ((TextView) home.findViewById(R.id.txtTitle2)).getText().toString());
        assertEquals("₹ 55,100", ((TextView) home.findViewById(R.id.txtTodayGold1)).getText().toString());
        assertEquals("₹ 60,000", ((TextView) home.findViewById(R.id.txtyestGold2)).getText().toString());
        assertEquals("Yesterday", yesterday.getText().toString());
    }

    @Test
    public void drawerPrivacyItemOpensThePolicy() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        MenuItem privacy = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_privacy);
        home.onNavigationItemSelected(privacy);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), opened.getComponent().getClassName());
    }
}
