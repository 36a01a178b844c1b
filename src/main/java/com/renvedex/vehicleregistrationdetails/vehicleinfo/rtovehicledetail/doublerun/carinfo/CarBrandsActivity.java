/*
 * Shows a three-column grid of car brands and, depending on remote config, a native ad. onCreate
 * sets the layout and calls initViewsAndAds, which finds the views, starts the brand load and then
 * picks an ad source from AppConfig.responseData. The brand list goes through onBrandsLoaded,
 * which stores it in AppConfig for the models screen and either fills the grid or shows the
 * no-data layout. The three native-ad show methods take the same steps and differ only in which
 * loader calls them.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.carinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AdManager;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AppConfig;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.R;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.CarData;

import java.util.ArrayList;

import carinfo.loader.BrandsLoadTask;
import carinfo.loader.CarBrandsAdapter;

public class CarBrandsActivity extends AppCompatActivity {

    /**
     * These three views are looked up once in initViewsAndAds, and showNoData and onBrandsLoaded
     * assume that has already run, so neither may be called before onCreate.
     */
    private LinearLayout noDataLayout;
    private ProgressBar progressBar;
    private RecyclerView brandsRecycler;

    /**
     * Called by the amb loader when an ad arrives, which can be after the screen has closed. On a
     * destroyed screen the ad is destroyed instead of shown, so nothing keeps holding it.
     * Otherwise the ad view is inflated and filled first, and only then is the container cleared
     * and given the new view, so the old content stays until the new ad is ready.
     */
    private void showAmbNativeAd(LinearLayout adContainer, NativeAd nativeAd) {
        try {
            if (isDestroyed()) {
                nativeAd.destroy();
                return;
            }

            // With a null parent, the layout's root layout attributes are not applied, and addView
            // below gives the view the container's default layout params.
            NativeAdView adView = (NativeAdView) LayoutInflater.from(CarBrandsActivity.this).inflate(R.layout.native_ad_layout, null);
            AdManager.getInstance().populateAdmobNativeAd(nativeAd, adView, adContainer);
            adContainer.removeAllViews();
            adContainer.addView(adView);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Same steps as showAmbNativeAd, reached from the adx loader. The isDestroyed guard is needed
     * for the same late-callback reason.
     */
    private void showAdxNativeAd(LinearLayout adContainer, NativeAd nativeAd) {
        try {
            if (isDestroyed()) {
                nativeAd.destroy();
                return;
            }

            NativeAdView adView = (NativeAdView) LayoutInflater.from(CarBrandsActivity.this).inflate(R.layout.native_ad_layout, null);
            AdManager.getInstance().populateAdmobNativeAd(nativeAd, adView, adContainer);
            adContainer.removeAllViews();
            adContainer.addView(adView);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same steps again, reached from the amb2 loader.
     */
    private void showAmb2NativeAd(LinearLayout adContainer, NativeAd nativeAd) {
        try {
            if (isDestroyed()) {
                nativeAd.destroy();
                return;
            }

            NativeAdView adView = (NativeAdView) LayoutInflater.from(CarBrandsActivity.this).inflate(R.layout.native_ad_layout, null);
            AdManager.getInstance().populateAdmobNativeAd(nativeAd, adView, adContainer);
            adContainer.removeAllViews();
            adContainer.addView(adView);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The views must be found before loadBrands, since onBrandsLoaded and showNoData write to
     * them. The ad setup runs after the load has started and in its own try, so any exception
     * there is only printed and the brands still load.
     */
    private void initViewsAndAds() {
        progressBar = findViewById(R.id.progress_bar);
        noDataLayout = findViewById(R.id.layoutNoData);
        noDataLayout.setVisibility(View.GONE);
        brandsRecycler = findViewById(R.id.carsRecyclerView);
        // Three columns: for example, eight brands fill two full rows and two cells of a third.
        brandsRecycler.setLayoutManager(new GridLayoutManager(CarBrandsActivity.this, 3));
        loadBrands();

        try {
            final LinearLayout adContainer = findViewById(R.id.ad_container);
            // The remote config picks which native ad source fills the container
            if (AppConfig.responseData != null && AppConfig.responseData.getIsNativecarbrandlist() == 1 && AppConfig.responseData.getAmb_native_id() != null) {
                new AdLoader.Builder(CarBrandsActivity.this, AppConfig.responseData.getAmb_native_id())
                        .forNativeAd(nativeAd -> {
                            CarBrandsActivity.this.showAmbNativeAd(adContainer, nativeAd);
                        }).withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError error) {
                                try {
                                    adContainer.setVisibility(View.GONE);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        })
                        .withNativeAdOptions(new NativeAdOptions.Builder().build())
                        .build()
                        .loadAd(new AdRequest.Builder().build());
            } else if (AppConfig.responseData != null && AppConfig.responseData.getIsNativecarbrandlist() == 2) {
                // Value 2 loads from the adx unit id, with the same show and failure handling as
                // value 1.
                new AdLoader.Builder(CarBrandsActivity.this, AppConfig.responseData.getAdx_native_id())
                        .forNativeAd(nativeAd -> {
                            CarBrandsActivity.this.showAdxNativeAd(adContainer, nativeAd);
                        }).withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError error) {
                                try {
                                    adContainer.setVisibility(View.GONE);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        })
                        .withNativeAdOptions(new NativeAdOptions.Builder().build())
                        .build()
                        .loadAd(new AdRequest.Builder().build());
            } else if (AppConfig.responseData != null && AppConfig.responseData.getIsNativecarbrandlist() == 3) {
                // Value 3 passes the container to AdManager.showFbNative, and no loader or failure
                // listener is set up here.
                AdManager.getInstance().showFbNative(CarBrandsActivity.this, adContainer);
            } else if (AppConfig.responseData != null && AppConfig.responseData.getIsNativecarbrandlist() == 4) {
                // Value 4 loads from the amb2 unit id.
                new AdLoader.Builder(CarBrandsActivity.this, AppConfig.responseData.getAmb2_native_id())
                        .forNativeAd(nativeAd -> {
                            CarBrandsActivity.this.showAmb2NativeAd(adContainer, nativeAd);
                        }).withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError error) {
                                try {
                                    adContainer.setVisibility(View.GONE);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        })
                        .withNativeAdOptions(new NativeAdOptions.Builder().build())
                        .build()
                        .loadAd(new AdRequest.Builder().build());
            } else {
                // Any other value, or a null responseData, leaves no ad slot showing.
                adContainer.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hides both the spinner and the grid so only the no-data layout is visible. This is reached
     * on a null or empty list and on any exception while showing the list.
     */
    private void showNoData() {
        progressBar.setVisibility(View.GONE);
        brandsRecycler.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
    }

    public void loadBrands() {
        // The task receives this activity instance, and the list handling in this class is in
        // onBrandsLoaded.
        BrandsLoadTask brandsLoadTask = new BrandsLoadTask(CarBrandsActivity.this);
        brandsLoadTask.execute();
    }

    public void onBrandsLoaded(ArrayList<CarData.CarCompanyData> brandsArrayList) {
        try {
            // The list is stored before the size check, even when null or empty, because
            // CarModelsListActivity later reads AppConfig.carCompanyDataArrayList by position.
            AppConfig.carCompanyDataArrayList = brandsArrayList;
            // One or more brands show the grid, while null or size 0 goes to showNoData. Either
            // way the spinner ends hidden.
            if (brandsArrayList != null && brandsArrayList.size() > 0) {
                CarBrandsAdapter carBrandsAdapter = new CarBrandsAdapter(CarBrandsActivity.this, brandsArrayList);
                brandsRecycler.setAdapter(carBrandsAdapter);
                brandsRecycler.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
            } else {
                showNoData();
            }
        } catch (Exception ex) {
            // If building or setting the adapter throws, the screen falls back to no-data and a
            // retry message. The toast has its own try, so a failure there is only printed.
            ex.printStackTrace();
            showNoData();
            try {
                Toast.makeText(CarBrandsActivity.this, getString(R.string.error_retry), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViewsAndAds, because every findViewById there looks in
        // it.
        setContentView(R.layout.activity_car_brands);

        initViewsAndAds();
    }

}
