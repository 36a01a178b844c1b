/*
 * Shows five vehicle-type tiles (moped, bike, car, truck and bus) and opens VehicleInfoActivity
 * for the tapped tile, passing its type as the string extra "isFrom". Each tap draws one value
 * from the shared AdManager counter and then asks the AdManager turn checks in a fixed order: Amb,
 * Amb2, Fb, then Adx. The first check that answers true gets the intent through its launchAfter
 * method, and if none does, the activity starts directly. When the screen is created,
 * AppConfig.responseData decides whether the bottom banner slot is filled or hidden. While a tile
 * is pressed, its background is tinted with the accent color, and the tint is cleared on release
 * or cancel.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdSize;

/**
 * The activity is its own click listener, so one onClick serves all five tiles and tells them
 * apart by view id.
 */
public class ChooseVehicleTypeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Change background color on touch Moped
     */
    private boolean onTouchHighlightMoped(View v, MotionEvent event) {
        // On ACTION_DOWN the accent color is laid over the background with SRC_ATOP, which tints
        // only the pixels the background already draws; invalidate forces a redraw so the tint
        // appears at once.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.getBackground().setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                v.invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            // ACTION_CANCEL ends a press that will not become a click, so clearing the filter here
            // as well keeps the tile from staying tinted.
            case MotionEvent.ACTION_BUTTON_RELEASE:
                // clear the overlay
                v.getBackground().clearColorFilter();
                v.invalidate();
                break;
        }
        // Returning false leaves the event unconsumed, so the view still runs its normal click
        // handling and onClick fires when the finger lifts.
        return false;
    }

    /**
     * Change background color on touch Bike
     */
    private boolean onTouchHighlightBike(View v, MotionEvent event) {
        // Uses the same tint-on-down, clear-on-up logic as the moped handler, here for the bike
        // tile.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.getBackground().setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                v.invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_BUTTON_RELEASE:
                // clear the overlay
                v.getBackground().clearColorFilter();
                v.invalidate();
                break;
        }
        // The false return again lets the bike tile's click reach onClick.
        return false;
    }

    /**
     * Change background color on touch Car
     */
    private boolean onTouchHighlightCar(View v, MotionEvent event) {
        // Uses the same tint-and-clear logic for the car tile; the tint is read from resources on
        // every press.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.getBackground().setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                v.invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_BUTTON_RELEASE:
                // clear the overlay
                v.getBackground().clearColorFilter();
                v.invalidate();
                break;
        }
        return false;
    }

    /**
     * Change background color on touch Truck
     */
    private boolean onTouchHighlightTruck(View v, MotionEvent event) {
        // Uses the same tint-and-clear logic for the truck tile.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.getBackground().setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                v.invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_BUTTON_RELEASE:
                // clear the overlay
                v.getBackground().clearColorFilter();
                v.invalidate();
                break;
        }
        return false;
    }

    /**
     * Change background color on touch Bus
     */
    private boolean onTouchHighlightBus(View v, MotionEvent event) {
        // Uses the same tint-and-clear logic for the bus tile; like the others, it never consumes
        // the event.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.getBackground().setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                v.invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_BUTTON_RELEASE:
                // clear the overlay
                v.getBackground().clearColorFilter();
                v.invalidate();
                break;
        }
        return false;
    }


    /**
     * Close this screen on back press
     */
    @Override
    public void onBackPressed() {
        try {
            // finish closes this activity and returns to the screen below it in the task; the
            // toolbar up arrow also ends up here through onOptionsItemSelected.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * OnClick Listener
     */
    @Override
    public void onClick(View v) {
        try {
            // Cases are matched on the tapped view's id; an id outside these five falls through
            // the switch and does nothing.
            switch (v.getId()) {
                case R.id.loutMoped:
                    Intent intent = null;
                    try {
                        // The moped tile sends "isFrom" as "2"; the other tiles send bike "1", car
                        // "3", truck "4" and bus "5", always as strings, not ints.
                        intent = new Intent(ChooseVehicleTypeActivity.this, VehicleInfoActivity.class);
                        intent.putExtra("isFrom", "2");

                        // nextCount is read once per tap, and the same value goes to every turn
                        // check, so all four checks judge the same tap.
                        int localCount = AdManager.getInstance().nextCount();
                        // With no config, or a count of zero, that network takes no turn.
                        if (AdManager.getInstance().isAmbTurn(localCount)) {
                            // Every launchAfter call from this screen passes false as the third
                            // argument, while DLExamResultActivity passes true.
                            AdManager.getInstance().launchAfterAmbAd(ChooseVehicleTypeActivity.this, intent, false);
                        } else if (AdManager.getInstance().isAmb2Turn(localCount)) {
                            AdManager.getInstance().launchAfterAmb2Ad(ChooseVehicleTypeActivity.this, intent, false);
                        } else if (AdManager.getInstance().isFbTurn(localCount)) {
                            AdManager.getInstance().launchAfterFbAd(ChooseVehicleTypeActivity.this, intent, false);
                        } else if (AdManager.getInstance().isAdxTurn(localCount)) {
                            AdManager.getInstance().launchAfterAdxAd(ChooseVehicleTypeActivity.this, intent, false);
                        } else {
                            // No network took this count, so the vehicle screen opens with no ad
                            // step.
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                    }
                    break;
                case R.id.loutBike:
                    // intent was declared in the moped case and is reused here, because all switch
                    // cases share one scope; it is reset to null before each new build.
                    intent = null;
                    try {
                        intent = new Intent(ChooseVehicleTypeActivity.this, VehicleInfoActivity.class);
                        intent.putExtra("isFrom", "1");

                        // Same four-way order as the moped case, so a count accepted by an earlier
                        // check never reaches a later one.
                        int localCount = AdManager.getInstance().nextCount();
                        if (AdManager.getInstance().isAmbTurn(localCount)) {
                            AdManager.getInstance().launchAfterAmbAd(ChooseVehicleTypeActivity.this, intent, false);
                        } else if (AdManager.getInstance().isAmb2Turn(localCount)) {
                            AdManager.getInstance().launchAfterAmb2Ad(ChooseVehicleTypeActivity.this, intent, false);
                        } else if (AdManager.getInstance().isFbTurn(localCount)) {
                            AdManager.getInstance().launchAfterFbAd(ChooseVehicleTypeActivity.this, intent, false);
                        } else if (AdManager.getInstance().isAdxTurn(localCount)) {
                            AdManager.getInstance().launchAfterAdxAd(ChooseVehicleTypeActivity.this, intent, false);
                        } else {
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                    }
                    break;
                case R.id.loutCar:
                    // The car case builds its own intent with "isFrom" set to "3"; the rest
                    // follows the moped case step for step.
                    intent = null;
                    try {
                        intent = new Intent(ChooseVehicleTypeActivity.this, VehicleInfoActivity.class);
                        intent.putExtra("isFrom", "3");

                        int localCount = AdManager.getInstance().nextCount();
                        if (AdManager.getInstance().isAmbTurn(localCount)) {
                            AdManager.getInstance().launchAfterAmbAd(ChooseVehicleTypeActivity.this, intent, false);
                        } else if (AdManager.getInstance().isAmb2Turn(localCount)) {
                            AdManager.getInstance().launchAfterAmb2Ad(ChooseVehicleTypeActivity.this, intent, false);
                        } else if (AdManager.getInstance().isFbTurn(localCount)) {
                            AdManager.getInstance().launchAfterFbAd(ChooseVehicleTypeActivity.this, intent, false);
                        } else if (AdManager.getInstance().isAdxTurn(localCount)) {
                            AdManager.getInstance().launchAfterAdxAd(ChooseVehicleTypeActivity.this, intent, false);
                        } else {
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                    }
                    break;
                case R.id.loutTruck:
                    // The truck case sends "4"; the inner catch keeps a failure in this branch
                    // from reaching the outer catch.
                    intent = null;
                    try {
                        intent = new Intent(ChooseVehicleTypeActivity.this, VehicleInfoActivity.class);
                        intent.putExtra("isFrom", "4");

                        int localCount = AdManager.getInstance().nextCount();
                        if (AdManager.getInstance().isAmbTurn(localCount)) {
                            AdManager.getInstance().launchAfterAmbAd(ChooseVehicleTypeActivity.this, intent, false);
                        } else if (AdManager.getInstance().isAmb2Turn(localCount)) {
                            AdManager.getInstance().launchAfterAmb2Ad(ChooseVehicleTypeActivity.this, intent, false);
                        } else if (AdManager.getInstance().isFbTurn(localCount)) {
                            AdManager.getInstance().launchAfterFbAd(ChooseVehicleTypeActivity.this, intent, false);
                        } else if (AdManager.getInstance().isAdxTurn(localCount)) {
                            AdManager.getInstance().launchAfterAdxAd(ChooseVehicleTypeActivity.this, intent, false);
                        } else {
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                    }
                    break;
                case R.id.loutBus:

                    // The bus case sends "5" and follows the same counter-then-turn-check flow as
                    // the other tiles.
                    intent = null;
                    try {
                        intent = new Intent(ChooseVehicleTypeActivity.this, VehicleInfoActivity.class);
                        intent.putExtra("isFrom", "5");

                        int localCount = AdManager.getInstance().nextCount();
                        if (AdManager.getInstance().isAmbTurn(localCount)) {
                            AdManager.getInstance().launchAfterAmbAd(ChooseVehicleTypeActivity.this, intent, false);
                        } else if (AdManager.getInstance().isAmb2Turn(localCount)) {
                            AdManager.getInstance().launchAfterAmb2Ad(ChooseVehicleTypeActivity.this, intent, false);
                        } else if (AdManager.getInstance().isFbTurn(localCount)) {
                            AdManager.getInstance().launchAfterFbAd(ChooseVehicleTypeActivity.this, intent, false);
                        } else if (AdManager.getInstance().isAdxTurn(localCount)) {
                            AdManager.getInstance().launchAfterAdxAd(ChooseVehicleTypeActivity.this, intent, false);
                        } else {
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                    }

                    break;
            }
        } catch (Exception e) {
            // Only exceptions thrown outside the per-case try blocks, such as from getId, reach
            // this handler and are printed.
            e.printStackTrace();
        }
    }

    /**
     * Create activity
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before any findViewById, because the lookups search the
        // inflated layout.
        setContentView(R.layout.activity_choose_vehicle_type);

        try {
            // Toolbar setup is wrapped so that a failure here still lets the banner and tiles be
            // set up; when an action bar exists, its up arrow is enabled and handled in
            // onOptionsItemSelected.
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Ad View
        try {
            LinearLayout ad_view_layout = (LinearLayout) findViewById(R.id.ad_view);
            // The banner type value picks one of four banner calls, and types 1 and 4 also need
            // their banner id to be non-null. Example: type 1 with a null amb_banner_id fails the
            // first test, matches none of 2, 3 or 4, and reaches the else, which hides the slot.
            if (AppConfig.responseData != null && AppConfig.responseData.getIsbannerChooseVehicleType() == 1 && AppConfig.responseData.getAmb_banner_id() != null) {
                AdManager.getInstance().showAmbBanner(this, ad_view_layout, com.google.android.gms.ads.AdSize.BANNER);
            } else if (AppConfig.responseData != null && AppConfig.responseData.getIsbannerChooseVehicleType() == 2) {
                AdManager.getInstance().showAdxBanner(this, ad_view_layout, com.google.android.gms.ads.AdSize.BANNER);
            } else if (AppConfig.responseData != null && AppConfig.responseData.getIsbannerChooseVehicleType() == 3) {
                // The Facebook banner takes the Facebook SDK AdSize instead of the Google AdSize.
                AdManager.getInstance().showFbBanner(this, ad_view_layout, AdSize.BANNER_HEIGHT_90);
            } else if (AppConfig.responseData != null && AppConfig.responseData.getIsbannerChooseVehicleType() == 4 && AppConfig.responseData.getAmb2_banner_id() != null) {
                AdManager.getInstance().showAmb2Banner(this, ad_view_layout, com.google.android.gms.ads.AdSize.BANNER);
            } else {
                // GONE rather than INVISIBLE, so the empty slot takes no space in the layout.
                ad_view_layout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Initialize views
        RelativeLayout loutBike = (RelativeLayout) findViewById(R.id.loutBike);
        RelativeLayout loutCar = (RelativeLayout) findViewById(R.id.loutCar);
        RelativeLayout loutTruck = (RelativeLayout) findViewById(R.id.loutTruck);
        RelativeLayout loutBus = (RelativeLayout) findViewById(R.id.loutBus);
        RelativeLayout loutMoped = (RelativeLayout) findViewById(R.id.loutMoped);

        // Attach click listener to layouts
        loutBike.setOnClickListener(this);
        // Each tile gets the same listener, which is this activity's onClick.
        loutCar.setOnClickListener(this);
        loutTruck.setOnClickListener(this);
        loutBus.setOnClickListener(this);
        loutMoped.setOnClickListener(this);

        // The touch listeners are added alongside the click listeners, and because each one
        // returns false, a tap both tints the tile and fires onClick; the
        // ClickableViewAccessibility suppression on onCreate covers these setOnTouchListener
        // calls.
        loutMoped.setOnTouchListener(this::onTouchHighlightMoped);

        loutBike.setOnTouchListener(this::onTouchHighlightBike);

        loutCar.setOnTouchListener(this::onTouchHighlightCar);

        loutTruck.setOnTouchListener(this::onTouchHighlightTruck);

        loutBus.setOnTouchListener(this::onTouchHighlightBus);
    }

    /**
     * Options menu
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // android.R.id.home is the toolbar's up arrow, which is treated as a back press; other
        // items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
