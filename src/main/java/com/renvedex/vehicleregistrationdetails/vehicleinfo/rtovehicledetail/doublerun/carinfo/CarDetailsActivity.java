/*
 * Shows one car's images, price, EMI, colors, key specs and summary, and opens its variants list.
 * onCreate reads the position, starts the detail load, finds the views and sets up a native ad
 * according to getIsNativecardetails. showCarDetails fills every section, hides a card whose data
 * is missing, and schedules ImageSlideTask on slideTimer to page the images. slideTimer is state
 * shared by showCarDetails, ImageSlideTask and onDestroy, which cancels it. A click on the
 * variants button goes through openVariants, which may route through an AdManager ad before
 * CarVariantsListActivity starts.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.carinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.tabs.TabLayout;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AdManager;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AppConfig;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.R;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.CarListDataModel;

import java.util.Timer;
import java.util.TimerTask;

import carinfo.loader.CarColorsAdapter;
import carinfo.loader.DetailsLoadTask;
import carinfo.loader.ImagePagerAdapter;

/**
 * Shows one car's details. The "carPos" extra indexes AppConfig.carListDataModels, and
 * DetailsLoadTask delivers the result to showCarDetails. A native ad is chosen for ad_container the same way as on
 * the brands screen.
 */
public class CarDetailsActivity extends AppCompatActivity {

    /**
     * Stays 0 when there are no extras or no carPos key, so a missing extra opens the first car in
     * AppConfig.carListDataModels.
     */
    private int selectedCarPos;
    /**
     * All views are looked up in onCreate after the load task is started, and showCarDetails
     * writes to them on the assumption that they are set.
     */
    private CardView imagesCard, detailCard, colorsCard;
    private ViewPager imagePager;
    private TextView emiText, priceText, titleText, priceLabelText, detailText;
    private RecyclerView colorsRecycler;
    private RelativeLayout variantsButton;
    private ProgressBar progressBar;
    private TabLayout indicator;
    /**
     * ImageSlideTask writes the page it moves to here. Being static, the value is shared by every
     * instance of this screen and outlives each one.
     */
    public static int currentSlide = 0;
    /**
     * Runs ImageSlideTask. onDestroy cancels it, so a load that ends after the screen closed
     * schedules nothing.
     */
    private final Timer slideTimer = new Timer();

    /**
     * Runs when the adx loader returns an ad, possibly after the screen has closed, in which case
     * the ad is destroyed instead of shown. The view is filled before the container is cleared, so
     * the old content stays until the new ad is ready.
     */
    private void showAdxNativeAd(LinearLayout adContainer, NativeAd nativeAd) {
        try {
            if (isDestroyed()) {
                nativeAd.destroy();
                return;
            }

            NativeAdView adView = (NativeAdView) LayoutInflater.from(CarDetailsActivity.this).inflate(R.layout.native_ad_layout, null);
            AdManager.getInstance().populateAdmobNativeAd(nativeAd, adView, adContainer);
            adContainer.removeAllViews();
            adContainer.addView(adView);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same steps as showAdxNativeAd, reached from the amb loader.
     */
    private void showAmbNativeAd(LinearLayout adContainer, NativeAd nativeAd) {
        try {
            if (isDestroyed()) {
                nativeAd.destroy();
                return;
            }

            NativeAdView adView = (NativeAdView) LayoutInflater.from(CarDetailsActivity.this).inflate(R.layout.native_ad_layout, null);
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

            NativeAdView adView = (NativeAdView) LayoutInflater.from(CarDetailsActivity.this).inflate(R.layout.native_ad_layout, null);
            AdManager.getInstance().populateAdmobNativeAd(nativeAd, adView, adContainer);
            adContainer.removeAllViews();
            adContainer.addView(adView);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens the variants list, sometimes after an ad. The first interval in the order admob, amb2,
     * fb, adx that divides the click count wins. Example: with intervals 3, 5, 7, 11 and a count
     * of 15, 15 % 3 == 0, so admob is used even though 5 also divides 15. An interval of 0, or a
     * null responseData, takes no turn.
     */
    private void openVariants(View view) {
        try {
            // Built before the ad checks, so every branch, with an ad or without, ends at the same
            // target screen.
            Intent intent = new Intent(CarDetailsActivity.this, CarVariantsListActivity.class);

            // The first ad source whose interval divides the click count shows an ad before opening
            int adCount = AdManager.getInstance().nextCount();
            // nextCount is called once per click, and that single value is tested by every check
            // below.
            if (AdManager.getInstance().isAmbTurn(adCount)) {
                AdManager.getInstance().launchAfterAmbAd(CarDetailsActivity.this, intent, false);
            } else if (AdManager.getInstance().isAmb2Turn(adCount)) {
                AdManager.getInstance().launchAfterAmb2Ad(CarDetailsActivity.this, intent, false);
            } else if (AdManager.getInstance().isFbTurn(adCount)) {
                AdManager.getInstance().launchAfterFbAd(CarDetailsActivity.this, intent, false);
            } else if (AdManager.getInstance().isAdxTurn(adCount)) {
                AdManager.getInstance().launchAfterAdxAd(CarDetailsActivity.this, intent, false);
            } else {
                // When no source has its turn, the list opens directly.
                startActivity(intent);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fills each section from the loaded model. The spinner is hidden first, so it is gone even
     * when a later step throws into the catch and leaves the rest of the screen unfilled.
     */
    public void showCarDetails(CarListDataModel carDetails) {
        try {
            progressBar.setVisibility(View.GONE);
            // The images card shows only for a non-null list with at least one image, and only
            // then is the slide timer scheduled.
            if (carDetails.getImages() != null && carDetails.getImages().size() > 0) {
                imagesCard.setVisibility(View.VISIBLE);
                ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(CarDetailsActivity.this, carDetails.getImages());
                imagePager.setAdapter(imagePagerAdapter);
                // The true argument makes the tab indicator refresh when the pager's adapter
                // content changes. If onDestroy has already cancelled slideTimer, the scheduling
                // call below throws IllegalStateException, and the catch ends the method with the
                // text fields unset.
                indicator.setupWithViewPager(imagePager, true);
                // Pages every 2000 ms after a 2000 ms initial delay, until onDestroy cancels the
                // timer.
                slideTimer.scheduleAtFixedRate(new ImageSlideTask(), 2000, 2000);
            } else {
                imagesCard.setVisibility(View.GONE);
            }
            // Each text field shows its value untrimmed when it has any non-whitespace character,
            // and "N/A" otherwise. For example, a title of "  " trims to length 0 and shows N/A,
            // while " Alto " is shown with its spaces.
            if (carDetails.getCarModelsTitle() != null && carDetails.getCarModelsTitle().trim().length() > 0) {
                titleText.setText(carDetails.getCarModelsTitle());
            } else {
                titleText.setText("N/A");
            }
            if (carDetails.getCarModelsPrice() != null && carDetails.getCarModelsPrice().trim().length() > 0) {
                priceText.setText(carDetails.getCarModelsPrice());
            } else {
                priceText.setText("N/A");
            }
            if (carDetails.getCarModelsOptText() != null && carDetails.getCarModelsOptText().trim().length() > 0) {
                priceLabelText.setText(carDetails.getCarModelsOptText());
            } else {
                priceLabelText.setText("N/A");
            }
            // The EMI value is read into a local once, so the check and the setText use the same
            // string.
            String emiSummary = carDetails.getCarModelsEmiValue();
            if (emiSummary != null && emiSummary.trim().length() > 0) {
                emiText.setText(emiSummary);
            } else {
                emiText.setText("N/A");
            }
            // Colors use the four-column grid set up in onCreate. The card is hidden for a null or
            // empty list.
            if (carDetails.getModelColorsList() != null && carDetails.getModelColorsList().size() > 0) {
                colorsCard.setVisibility(View.VISIBLE);
                CarColorsAdapter carColorsAdapter = new CarColorsAdapter(carDetails.getModelColorsList());
                colorsRecycler.setAdapter(carColorsAdapter);
            } else {
                colorsCard.setVisibility(View.GONE);
            }

            // The HTML comes from AppConfig.carDetails, the object DetailsLoadTask
            // fills and passes in as the carDetails argument. With
            // JavaScript, file access and content access turned off, the page renders as static
            // markup.
            WebView webView = findViewById(R.id.webview);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.getSettings().setAllowFileAccess(false);
            webView.getSettings().setAllowContentAccess(false);
            // A null base URL gives the loaded page about:blank as its base, so the HTML is shown
            // as given with no site origin.
            webView.loadDataWithBaseURL(null, AppConfig.carDetails.getKeyspecdetaildata(), "text/html", "UTF-8", null);

            // Html.fromHtml turns the summary's tags into styled text. The card is hidden when the
            // summary is null or blank.
            if (carDetails.getSummaryText() != null && carDetails.getSummaryText().trim().length() > 0) {
                detailCard.setVisibility(View.VISIBLE);
                detailText.setText(Html.fromHtml(carDetails.getSummaryText()));
            } else {
                detailCard.setVisibility(View.GONE);
            }
            // The listener is attached last, so the button gets a click handler only when every
            // step above finished without throwing.
            variantsButton.setOnClickListener(v -> {
                openVariants(v);
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_details);

        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                selectedCarPos = extras.getInt("carPos", 0);
            }

            // The up arrow and title are set only when the theme provides an action bar.
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                getSupportActionBar().setTitle(getString(R.string.car_details));
            }
            // The position must be a valid index into AppConfig.carListDataModels. An out-of-range
            // index throws into the outer catch, and no view below gets looked up.
            DetailsLoadTask task = new DetailsLoadTask(CarDetailsActivity.this, AppConfig.carListDataModels.get(selectedCarPos).getCarDetailLink());
            task.execute();

            imagesCard = findViewById(R.id.loutImages);
            detailCard = findViewById(R.id.loutDetail);
            colorsCard = findViewById(R.id.layoutColors);
            variantsButton = findViewById(R.id.btnVariants);
            progressBar = findViewById(R.id.progress_bar);
            imagePager = findViewById(R.id.carImgpager);
            indicator = findViewById(R.id.indicator);
            detailText = findViewById(R.id.carDetail);
            titleText = findViewById(R.id.carMaker);
            priceText = findViewById(R.id.carPrice);
            priceLabelText = findViewById(R.id.carPriceLabel);
            emiText = findViewById(R.id.carEmiPrice);
            colorsRecycler = findViewById(R.id.carColorsRecyclerView);
            // Four columns for the color items. For example, six colors fill one row and half of a
            // second.
            GridLayoutManager mLayoutManager = new GridLayoutManager(CarDetailsActivity.this, 4);
            colorsRecycler.setLayoutManager(mLayoutManager);

            try {
                final LinearLayout adContainer = findViewById(R.id.ad_container);
                // The remote config picks which native ad source fills the container
                if (AppConfig.responseData != null && AppConfig.responseData.getIsNativecardetails() == 1 && AppConfig.responseData.getAmb_native_id() != null) {
                    new AdLoader.Builder(CarDetailsActivity.this, AppConfig.responseData.getAmb_native_id())
                            .forNativeAd(nativeAd -> {
                                CarDetailsActivity.this.showAmbNativeAd(adContainer, nativeAd);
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
                } else if (AppConfig.responseData != null && AppConfig.responseData.getIsNativecardetails() == 2) {
                        new AdLoader.Builder(CarDetailsActivity.this, AppConfig.responseData.getAdx_native_id())
                                .forNativeAd(nativeAd -> {
                                    CarDetailsActivity.this.showAdxNativeAd(adContainer, nativeAd);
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
                } else if (AppConfig.responseData != null && AppConfig.responseData.getIsNativecardetails() == 3) {
                    // Only showFbNative is called for value 3, and no loader or failure listener
                    // is set up here.
                    AdManager.getInstance().showFbNative(CarDetailsActivity.this, adContainer);
                } else if (AppConfig.responseData != null && AppConfig.responseData.getIsNativecardetails() == 4) {
                    new AdLoader.Builder(CarDetailsActivity.this, AppConfig.responseData.getAmb2_native_id())
                            .forNativeAd(nativeAd -> {
                                CarDetailsActivity.this.showAmb2NativeAd(adContainer, nativeAd);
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
                    // A null responseData, a value outside 1 to 4, or value 1 with a null amb id
                    // all end here.
                    adContainer.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                // The inner catch keeps an ad failure out of the outer one, so the views and the
                // load set up above are unaffected.
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Ends the timer's thread, which would otherwise page this closed screen forever.
        slideTimer.cancel();
        super.onDestroy();
    }

    /**
     * Runs on the Timer's background thread, so each tick posts its work to the UI thread, where
     * the ViewPager may be changed.
     */
    private class ImageSlideTask extends TimerTask {

        @Override
        public void run() {
            CarDetailsActivity.this.runOnUiThread(() -> {
                try {
                    if (imagePager != null) {
                        // Advances one page and wraps to the first page after the last. With three
                        // images, page 0 goes to 1 and 1 goes to 2, but at 2 the check 2 < 2
                        // fails, so it returns to 0. The image count comes from
                        // AppConfig.carDetails, not from the pager's adapter.
                        if (imagePager.getCurrentItem() < AppConfig.carDetails.getImages().size() - 1) {
                            currentSlide = imagePager.getCurrentItem() + 1;
                            imagePager.setCurrentItem(imagePager.getCurrentItem() + 1);
                        } else {
                            currentSlide = 0;
                            imagePager.setCurrentItem(0);
                        }
                    }
                } catch (Exception e) {
                    // Any exception here, such as a null carDetails or a null image list, resets
                    // the pager to the first page.
                    e.printStackTrace();
                    if (imagePager != null) {
                        currentSlide = 0;
                        imagePager.setCurrentItem(0);
                    }
                }
            });
        }
    }

}
