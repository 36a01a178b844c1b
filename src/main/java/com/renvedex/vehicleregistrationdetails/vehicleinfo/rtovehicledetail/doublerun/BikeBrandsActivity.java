/*
 * Shows a three-column grid of bike brands, fetched by BikeBrandsTask, which is handed this
 * activity; showBrandList swaps the spinner for the grid or for a no-data layout. The numeric mode
 * in AppConfig.responseData decides what fills ad_container: modes 1, 2 and 4 load a native ad
 * from three different ad unit IDs, mode 3 hands the container to AdManager.showFbNative, and
 * anything else hides it. A native ad that is shown is kept in shownNativeAd so onDestroy can
 * release it.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BrandListAdapter;
import app.network.BikeBrandsTask;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;

import java.util.ArrayList;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class BikeBrandsActivity extends AppCompatActivity {


    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private LinearLayout noDataLayout;
    // The native ad shown in ad_container, destroyed with this screen.
    private NativeAd shownNativeAd;

    /**
     * Ad loads finish asynchronously, so the screen may already be gone, and then the ad is
     * destroyed at once instead of being shown. Otherwise it is kept for onDestroy, filled into a
     * freshly inflated native_ad_layout view and made the only child of the container.
     */
    private void showAmbNativeAd( LinearLayout frameLayout , NativeAd nativeAd) {

        try {
            if (isDestroyed()) {
                nativeAd.destroy();
                return;
            }

            shownNativeAd = nativeAd;
            NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(BikeBrandsActivity.this).inflate(R.layout.native_ad_layout, null);
            AdManager.getInstance().populateAdmobNativeAd(nativeAd,nativeAdView,frameLayout);
            // Clearing first makes a newly delivered ad view replace the old one rather than stack
            // beside it.
            frameLayout.removeAllViews();
            frameLayout.addView(nativeAdView);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }   private void showAdxNativeAd( LinearLayout frameLayout , NativeAd nativeAd) {

        // Same steps as showAmbNativeAd, for the ad loaded in mode 2.
        try {
            if (isDestroyed()) {
                nativeAd.destroy();
                return;
            }

            shownNativeAd = nativeAd;
            NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(BikeBrandsActivity.this).inflate(R.layout.native_ad_layout, null);
            AdManager.getInstance().populateAdmobNativeAd(nativeAd,nativeAdView,frameLayout);
            frameLayout.removeAllViews();
            frameLayout.addView(nativeAdView);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    private void showAmb2NativeAd( LinearLayout frameLayout , NativeAd nativeAd) {

        // Same steps again, for the ad loaded in mode 4.
        try {
            if (isDestroyed()) {
                nativeAd.destroy();
                return;
            }

            shownNativeAd = nativeAd;
            NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(BikeBrandsActivity.this).inflate(R.layout.native_ad_layout, null);
            AdManager.getInstance().populateAdmobNativeAd(nativeAd,nativeAdView,frameLayout);
            frameLayout.removeAllViews();
            frameLayout.addView(nativeAdView);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Receives the fetched brand list. The spinner is hidden in every case, and a null or empty
     * list shows noDataLayout instead of the grid. Each call sets a new BrandListAdapter rather
     * than updating an old one. Exceptions are swallowed, so a failure leaves the views as they
     * were at that step.
     */
    public void showBrandList(ArrayList<DataList> brands) {
        try {
            progressBar.setVisibility(View.GONE);
            if (brands!= null && brands.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
                BrandListAdapter brandListAdapter = new BrandListAdapter(BikeBrandsActivity.this, brands);
                recyclerView.setAdapter(brandListAdapter);
            } else {
                recyclerView.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bike_brands);

        recyclerView = findViewById(R.id.rcbikebrands);
        progressBar = findViewById(R.id.progress_bar);
        noDataLayout = findViewById(R.id.layoutNoData);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The brand fetch starts before the ad is requested; the two run independently and either
        // may finish first.
        new BikeBrandsTask(BikeBrandsActivity.this).execute();

        try{
            LinearLayout ad_container = findViewById(R.id.ad_container);
            // Each branch re-reads responseData, so a null responseData or an unlisted mode falls
            // through to the final else, which hides the container. Only mode 1 also checks its ad
            // unit ID for null, and a null ID there also reaches the final else.
            if (AppConfig.responseData!=null && AppConfig.responseData.getIsNativebikebrandlist() == 1 && AppConfig.responseData.getAmb_native_id()!=null) {

                new AdLoader.Builder(this, AppConfig.responseData.getAmb_native_id())
                        .forNativeAd(nativeAd -> {
                            showAmbNativeAd( ad_container, nativeAd);
                        })
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError error) {
                                // A failed load hides the container so no empty slot stays on
                                // screen.
                                try {
                                    ad_container.setVisibility(View.GONE);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        })
                        .withNativeAdOptions(new NativeAdOptions.Builder().build())
                        .build()
                        .loadAd(new AdRequest.Builder().build());

            } else if (AppConfig.responseData!=null && AppConfig.responseData.getIsNativebikebrandlist() == 2) {
                // Mode 2 uses the same loader setup as mode 1 with the second ad unit ID, built
                // first and loaded in a separate step.
                AdLoader adLoader = new AdLoader.Builder(BikeBrandsActivity.this, AppConfig.responseData.getAdx_native_id())
                        .forNativeAd(adNative -> {
                            showAdxNativeAd( ad_container, adNative);
                        })
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                try {
                                    ad_container.setVisibility(View.GONE);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }

                        })
                        .withNativeAdOptions(new NativeAdOptions.Builder().build())
                        .build();
                adLoader.loadAd(new AdRequest.Builder().build());

            } else if (AppConfig.responseData!=null && AppConfig.responseData.getIsNativebikebrandlist() == 3 ) {

                // In mode 3, AdManager takes over loading, showing and failure handling for the
                // container.
                AdManager.getInstance().showFbNative(BikeBrandsActivity.this, ad_container);

            }else if (AppConfig.responseData!=null && AppConfig.responseData.getIsNativebikebrandlist() == 4) {

                // Mode 4 is the same as mode 1 with the third ad unit ID, shown through
                // showAmb2NativeAd.
                new AdLoader.Builder(this, AppConfig.responseData.getAmb2_native_id())
                        .forNativeAd(nativeAd -> {
                            showAmb2NativeAd( ad_container, nativeAd);
                        })
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError error) {
                                try {
                                    ad_container.setVisibility(View.GONE);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        })
                        .withNativeAdOptions(new NativeAdOptions.Builder().build())
                        .build()
                        .loadAd(new AdRequest.Builder().build());

            }else {
                // With ads off or no config, the container is hidden and only the brand grid
                // remains.
                ad_container.setVisibility(View.GONE);
            }
        }catch(Exception ex){
            // Any exception while setting up the ad is printed and ignored, so the screen still
            // opens with its brand list.
            ex.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the last native ad passed to a show method; ads that arrived after destruction
        // were already destroyed there.
        if (shownNativeAd != null)
            shownNativeAd.destroy();
        super.onDestroy();
    }

}
