/*
 * Shows five vehicle-category tiles and a banner chosen by the fetched config, and sends any tile
 * tap to SearchLicenceActivity with isFrom set to "2". The banner network comes from
 * AppConfig.responseData, so that config decides which AdManager banner, if any, fills ad_view.
 * Tile taps go through AdManager's shared counter: each tap takes the next count, and the first
 * network whose turn matches it shows an interstitial before the search screen opens. With no
 * match the search screen opens directly. The toolbar up arrow and system back both close this
 * screen.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdSize;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.ResponseData;

public class SelectLicenceCategoryActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Finishes the activity directly instead of calling the superclass, so back always just closes
     * this screen.
     */
    @Override
    public void onBackPressed() {
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Only the five tile ids go on to navigation, and all five build the same intent. Any
            // other view id returns before an intent is built.
            switch (view.getId()) {
                case R.id.loutBike:
                case R.id.loutBus:
                case R.id.loutCar:
                case R.id.loutMoped:
                case R.id.loutTruck:
                    break;
                default:
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            Intent intent = new Intent(this, SearchLicenceActivity.class);
            intent.putExtra("isFrom", "2");
            // Each tap advances the shared count once, and the turn checks below run in a fixed
            // order. If two networks claim the same count, the earlier check wins.
            int count = AdManager.getInstance().nextCount();
            if (AdManager.getInstance().isAmbTurn(count)) {
                AdManager.getInstance().launchAfterAmbAd(this, intent, false);
            } else if (AdManager.getInstance().isAmb2Turn(count)) {
                AdManager.getInstance().launchAfterAmb2Ad(this, intent, false);
            } else if (AdManager.getInstance().isFbTurn(count)) {
                AdManager.getInstance().launchAfterFbAd(this, intent, false);
            } else if (AdManager.getInstance().isAdxTurn(count)) {
                AdManager.getInstance().launchAfterAdxAd(this, intent, false);
            } else {
                // No network's turn matched this count, so the search screen opens without an ad.
                startActivity(intent);
            }
        } catch (Exception e) {
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_select_licence_category);
        try {
            setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            LinearLayout linearLayout = findViewById(R.id.ad_view);
            // The banner is chosen by isbannerChooseLicenceType. Type 1 also needs a non-null
            // AdMob banner id, 2 picks the Ad Manager banner, 3 the Facebook 90-dp banner, and 4
            // also needs a non-null second AdMob banner id. Example: type 1 with a null id fails
            // here, fails the 2 and 3 checks, and lands in the hiding branch because the type is
            // not 4. A null responseData also ends there.
            if (!(AppConfig.responseData == null || AppConfig.responseData.getIsbannerChooseLicenceType() != 1 || AppConfig.responseData.getAmb_banner_id() == null)) {
                AdManager.getInstance().showAmbBanner(this, linearLayout, com.google.android.gms.ads.AdSize.BANNER);
            } else if (!(AppConfig.responseData == null || AppConfig.responseData.getIsbannerChooseLicenceType() != 2)) {
                AdManager.getInstance().showAdxBanner(this, linearLayout, com.google.android.gms.ads.AdSize.BANNER);
            } else if (!(AppConfig.responseData == null || AppConfig.responseData.getIsbannerChooseLicenceType() != 3)) {
                AdManager.getInstance().showFbBanner(this, linearLayout, AdSize.BANNER_HEIGHT_90);
            } else if (AppConfig.responseData == null || AppConfig.responseData.getIsbannerChooseLicenceType() != 4 || AppConfig.responseData.getAmb2_banner_id() == null) {
                // The empty ad slot takes no space.
                linearLayout.setVisibility(View.GONE);
            } else {
                AdManager.getInstance().showAmb2Banner(this, linearLayout, com.google.android.gms.ads.AdSize.BANNER);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // The tile listeners are wired outside the ad try-block, so a banner failure caught above
        // still leaves the tiles clickable.
        RelativeLayout rl_bike = findViewById(R.id.loutBike);
        RelativeLayout rl_car = findViewById(R.id.loutCar);
        RelativeLayout rl_truck = findViewById(R.id.loutTruck);
        RelativeLayout rl_bus = findViewById(R.id.loutBus);
        RelativeLayout rl_moped = findViewById(R.id.loutMoped);
        rl_bike.setOnClickListener(this);
        rl_car.setOnClickListener(this);
        rl_truck.setOnClickListener(this);
        rl_bus.setOnClickListener(this);
        rl_moped.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar up arrow reuses onBackPressed, so both exits behave the same.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
