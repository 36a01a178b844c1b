/*
 * Shows the result of a licence or vehicle lookup as a one-column list of label/value rows, with
 * values taken from the map in the "data" extra. The "from" extra chooses the mode: "licence" uses
 * a fixed list of thirteen labels, and any other value builds the labels from
 * AppConfig.vehicleDetails into the shared AppConfig.detailLabels. In both modes a map with more
 * than one entry is listed and sets MainActivity.showRateDialog to true; one entry shows a
 * not-found message and an empty map shows a server-error message. Five seconds after creation a
 * star rating prompt is requested. When AppConfig.responseData flags native ads with "1",
 * loadNativeAd fetches an ad, and its listener passes the ad to showNativeAd, which binds it into
 * nativeAdLayout.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class VahanDetailActivity extends AppCompatActivity {

    /**
     * Message view used instead of the list when the lookup gave one entry or none.
     */
    private TextView resultText;
    private   RecyclerView resultList;
    private ProgressBar progressBar;
    /**
     * Value map from the "data" extra; its size alone decides between the list, the not-found text
     * and the server-error text.
     */
    HashMap<String, String> details;



    /**
     * The most recent ad requested by loadNativeAd; onAdLoaded compares against it so that only
     * this ad is shown.
     */
    private NativeAd nativeAd;
    /**
     * Found in onCreate before loadNativeAd is called, so the ad callbacks can show or hide it.
     */
    NativeAdLayout nativeAdLayout;
    /**
     * Starts as "" but is replaced by the "from" extra, which can be null; both null and any value
     * other than "licence" select vehicle mode.
     */
    private String source = "";
    /**
     * Inflates the ad layout into nativeAdLayout, fills its text views from the loaded ad, adds
     * the ad-options view and registers the views for clicks. Does nothing for a null ad.
     */
    private void showNativeAd(NativeAd nativeAd) {


        if (nativeAd != null) {
            try {
                nativeAdLayout.setVisibility(View.VISIBLE);
            }catch (Exception e) {
                e.printStackTrace();
            }
            // Releases any earlier registration so the ad can be registered again with the new
            // views at the end of this method.
            nativeAd.unregisterView();
            // Inflated without attaching, then added once with addView, so the layout is not
            // attached twice.
            LinearLayout adView = (LinearLayout) LayoutInflater.from(VahanDetailActivity.this).inflate(R.layout.native_fb_lout, nativeAdLayout, false);
            nativeAdLayout.addView(adView);


            // The container is cleared before the AdOptionsView is added, so it holds just that
            // one view, at index 0.
            LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(VahanDetailActivity.this, nativeAd, nativeAdLayout);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);


            MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);


            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            // The button shows only when the ad has a call to action.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());


            // Only the call-to-action, social context and body react to taps; the title and
            // sponsored label are not registered.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdCallToAction);
            clickableViews.add(nativeAdSocialContext);
            clickableViews.add(nativeAdBody);
            // The media and icon views are passed in their own parameters rather than in the
            // clickable list.
            nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vahan_detail);

        resultText = (TextView) findViewById(R.id.txtResult);
        progressBar = (ProgressBar) findViewById(R.id.prbar);

        resultList = (RecyclerView) findViewById(R.id.rcList);
        // A span count of 1 gives a single column, one row per label.
        resultList.setLayoutManager(new GridLayoutManager(this, 0x01));

        if (getIntent() != null && getIntent().getExtras() != null) {
            // Expected to be a HashMap<String, String>; the cast is unchecked.
            details = (HashMap<String, String>) getIntent().getExtras().getSerializable("data");
            source = getIntent().getExtras().getString("from");
        }

            try {
                // trim lets " licence " match as well; every other value, including null, goes to
                // the vehicle branch.
                if (source!=null && source.trim().equals("licence"))
                {
                    if (details != null) {
                        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
                        toolbar.setTitle("DL Details");
                        setSupportActionBar(toolbar);

                        if (getSupportActionBar() != null) {
                            getSupportActionBar().setDisplayHomeAsUpEnabled(0x01 + 0x02 - 0x02 == 0x01);
                            getSupportActionBar().setDisplayShowHomeEnabled(0x01 + 0x0E - 0x0E == 0x01);
                        }

                        // Thirteen fixed labels, listed in the order the rows are shown.
                        ArrayList<String> labelList = new ArrayList<>();
                        labelList.add("License No");
                        labelList.add("Holder's Name");
                        labelList.add("Date Of Birth");
                        labelList.add("Holder's Age");
                        labelList.add("Current Status");
                        labelList.add("Date Of Issue");
                        labelList.add("Last Transaction At");
                        labelList.add("Validity1");
                        labelList.add("Validity2");
                        labelList.add("Hazardous Valid Till");
                        labelList.add("Hill Valid Till");
                        labelList.add("Class Of Vehicle");
                        labelList.add("Old / New DL No.");
                        // For example, 13 entries fill the list, 1 entry shows R.string.notfound
                        // and 0 entries show R.string.servererror.
                        if (details.size() > 1) {
                            // 2 + 1 - 2 = 1, which is at least 1, so this sets the flag to true.
                            MainActivity.showRateDialog = 0x02 + 0x01 - 0x02 >= 0x01;
                            progressBar.setVisibility(View.GONE);
                            resultList.setVisibility(View.VISIBLE);
                            resultText.setVisibility(View.GONE);
                            InformationAdapter adapter = new InformationAdapter(this, labelList, details);
                            resultList.setAdapter(adapter);
                        } else {
                            MainActivity.showRateDialog = false;
                            progressBar.setVisibility(View.GONE);
                            resultList.setVisibility(View.GONE);
                            resultText.setVisibility(View.VISIBLE);
                            if (details.size() == 0x01) {
                                resultText.setText(getString(R.string.notfound));
                            } else {
                                resultText.setText(getString(R.string.servererror));
                            }

                        }

                    }
                }else
                {
                    if (details != null) {
                        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
                        toolbar.setTitle("Vehicle Details");
                        setSupportActionBar(toolbar);

                        if (getSupportActionBar() != null) {
                            getSupportActionBar().setDisplayHomeAsUpEnabled(0x01 + 0x0F - 0x0F == 0x01);
                            getSupportActionBar().setDisplayShowHomeEnabled(0x01 + 0x0F - 0x0F == 0x01);
                        }

                        // Only list the fields that carry a value
                        AppConfig.detailLabels = new ArrayList<>();
                        // Labels are built only when AppConfig.vehicleDetails holds more than one
                        // entry; otherwise the list stays empty. A key is listed only when its
                        // value is non-null and non-blank after trim. The order of these checks is
                        // the display order.
                        if (AppConfig.vehicleDetails != null && AppConfig.vehicleDetails.size() > 0x01) {

                            // Added first and with no value check, so it is the top row whenever
                            // labels are built.
                            AppConfig.detailLabels.add("Registration No");

                            if(AppConfig.vehicleDetails.get("Owner Name") != null && AppConfig.vehicleDetails.get("Owner Name").trim().length() > 0x00) {
                                AppConfig.detailLabels.add("Owner Name");
                            }
                            if(AppConfig.vehicleDetails.get("Owner Father Name") != null && AppConfig.vehicleDetails.get("Owner Father Name").trim().length() > 0x00) {
                                AppConfig.detailLabels.add("Owner Father Name");
                            }
                            if(AppConfig.vehicleDetails.get("Owner Address") != null && AppConfig.vehicleDetails.get("Owner Address").trim().length() > 0x00) {
                                AppConfig.detailLabels.add("Owner Address");
                            }
                            if(AppConfig.vehicleDetails.get("Registration date") != null && AppConfig.vehicleDetails.get("Registration date").trim().length() > 0x00) {
                                AppConfig.detailLabels.add("Registration date");
                            }
                            if(AppConfig.vehicleDetails.get("Maker Name") != null && AppConfig.vehicleDetails.get("Maker Name").trim().length() > 0x00) {
                                AppConfig.detailLabels.add("Maker Name");
                            }
                            if(AppConfig.vehicleDetails.get("Model Name") != null && AppConfig.vehicleDetails.get("Model Name").trim().length() > 0x00) {
                                AppConfig.detailLabels.add("Model Name");
                            }
                            if(AppConfig.vehicleDetails.get("Vehicle Class") != null && AppConfig.vehicleDetails.get("Vehicle Class").trim().length() > 0x00) {
                                AppConfig.detailLabels.add("Vehicle Class");
                            }
                            if(AppConfig.vehicleDetails.get("Fuel Type") != null && AppConfig.vehicleDetails.get("Fuel Type").trim().length() > 0x00) {
                                AppConfig.detailLabels.add("Fuel Type");
                            }
                            if(AppConfig.vehicleDetails.get("Chassis Number") != null && AppConfig.vehicleDetails.get("Chassis Number").trim().length() > 0x00) {
                                AppConfig.detailLabels.add("Chassis Number");
                            }
                            if(AppConfig.vehicleDetails.get("Engine Number") != null && AppConfig.vehicleDetails.get("Engine Number").trim().length() > 0x00) {
                                AppConfig.detailLabels.add("Engine Number");
                            }
                            if(AppConfig.vehicleDetails.get("RC_STATUS") != null && AppConfig.vehicleDetails.get("RC_STATUS").trim().length() > 0x00) {
                                AppConfig.detailLabels.add("RC_STATUS");
                            }
                            if(AppConfig.vehicleDetails.get("Registration Authority") != null && AppConfig.vehicleDetails.get("Registration Authority").trim().length() > 0x00) {
                                AppConfig.detailLabels.add("Registration Authority");
                            }
                            if(AppConfig.vehicleDetails.get("RC Valid Upto") != null && AppConfig.vehicleDetails.get("RC Valid Upto").trim().length() > 0x00) {
                                AppConfig.detailLabels.add("RC Valid Upto");
                            }
                            if(AppConfig.vehicleDetails.get("Insurance Valid Upto") != null && AppConfig.vehicleDetails.get("Insurance Valid Upto").trim().length() > 0x00) {
                                AppConfig.detailLabels.add("Insurance Valid Upto");
                            }
                            if(AppConfig.vehicleDetails.get("Vehicle Color") != null && AppConfig.vehicleDetails.get("Vehicle Color").trim().length() > 0x00) {
                                AppConfig.detailLabels.add("Vehicle Color");
                            }
                            if(AppConfig.vehicleDetails.get("Vehicle Financier") != null && AppConfig.vehicleDetails.get("Vehicle Financier").trim().length() > 0x00) {
                                AppConfig.detailLabels.add("Vehicle Financier");
                            }
                            if(AppConfig.vehicleDetails.get("Insurance Company") != null && AppConfig.vehicleDetails.get("Insurance Company").trim().length() > 0x00) {
                                AppConfig.detailLabels.add("Insurance Company");
                            }
                            if(AppConfig.vehicleDetails.get("Insurance Policy No.") != null && AppConfig.vehicleDetails.get("Insurance Policy No.").trim().length() > 0x00) {
                                AppConfig.detailLabels.add("Insurance Policy No.");
                            }
                            if(AppConfig.vehicleDetails.get("Pollution Cert No.") != null && AppConfig.vehicleDetails.get("Pollution Cert No.").trim().length() > 0x00) {
                                AppConfig.detailLabels.add("Pollution Cert No.");
                            }
                            if(AppConfig.vehicleDetails.get("Pollution Cert Valid Upto") != null && AppConfig.vehicleDetails.get("Pollution Cert Valid Upto").trim().length() > 0x00) {
                                AppConfig.detailLabels.add("Pollution Cert Valid Upto");
                            }
                            if(AppConfig.vehicleDetails.get("Fuel Norms") != null && AppConfig.vehicleDetails.get("Fuel Norms").trim().length() > 0x00) {
                                AppConfig.detailLabels.add("Fuel Norms");
                            }
                            if(AppConfig.vehicleDetails.get("Vehicle Body") != null && AppConfig.vehicleDetails.get("Vehicle Body").trim().length() > 0x00) {
                                AppConfig.detailLabels.add("Vehicle Body");
                            }
                            // Owner Address was listed above already; it is not listed twice.
                            if(AppConfig.vehicleDetails.get("Owner Address") != null && AppConfig.vehicleDetails.get("Owner Address").trim().length() > 0x00 && !AppConfig.detailLabels.contains("Owner Address")) {
                                AppConfig.detailLabels.add("Owner Address");
                            }
                            if(AppConfig.vehicleDetails.get("Tax Valid Upto") != null && AppConfig.vehicleDetails.get("Tax Valid Upto").trim().length() > 0x00) {
                                AppConfig.detailLabels.add("Tax Valid Upto");
                            }
                            if(AppConfig.vehicleDetails.get("Engine Capacity") != null && AppConfig.vehicleDetails.get("Engine Capacity").trim().length() > 0x00) {
                                AppConfig.detailLabels.add("Engine Capacity");
                            }
                            if(AppConfig.vehicleDetails.get("Vehicle Weight") != null && AppConfig.vehicleDetails.get("Vehicle Weight").trim().length() > 0x00) {
                                AppConfig.detailLabels.add("Vehicle Weight");
                            }
                            if(AppConfig.vehicleDetails.get("OwnerShip") != null && AppConfig.vehicleDetails.get("OwnerShip").trim().length() > 0x00) {
                                AppConfig.detailLabels.add("OwnerShip");
                            }
                            if(AppConfig.vehicleDetails.get("Seat Capacity") != null && AppConfig.vehicleDetails.get("Seat Capacity").trim().length() > 0x00) {
                                AppConfig.detailLabels.add("Seat Capacity");
                            }
                            if(AppConfig.vehicleDetails.get("Vehicle Age") != null && AppConfig.vehicleDetails.get("Vehicle Age").trim().length() > 0x00) {
                                AppConfig.detailLabels.add("Vehicle Age");
                            }
                            if(AppConfig.vehicleDetails.get("Vehicle Type") != null && AppConfig.vehicleDetails.get("Vehicle Type").trim().length() > 0x00) {
                                AppConfig.detailLabels.add("Vehicle Type");
                            }


                        }
                        // Uses the same size rule as the licence branch: more than one entry
                        // lists, one shows not found, zero shows server error.
                        if (details.size() > 1) {
                            // This constant comparison evaluates to true, as in the licence
                            // branch.
                            MainActivity.showRateDialog = 0x02 + 0x01 - 0x02 >= 0x01;
                            progressBar.setVisibility(View.GONE);
                            resultList.setVisibility(View.VISIBLE);
                            resultText.setVisibility(View.GONE);
                            // The labels come from AppConfig.vehicleDetails, while the values map
                            // handed to the adapter is details.
                            InformationAdapter adapter = new InformationAdapter(this, AppConfig.detailLabels, details);
                            resultList.setAdapter(adapter);
                        } else {
                            MainActivity.showRateDialog = false;
                            progressBar.setVisibility(View.GONE);
                            resultList.setVisibility(View.GONE);
                            resultText.setVisibility(View.VISIBLE);
                            if (details.size() == 0x01) {
                                resultText.setText(getString(R.string.notfound));
                            } else {
                                resultText.setText(getString(R.string.servererror));
                            }
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        // The no-argument Handler uses the current thread's looper, here the main thread, so the
        // prompt runs on the UI thread 5000 ms after onCreate.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                showRatingPrompt();
            }
        }, 5000);

        try {
            nativeAdLayout =  findViewById(R.id.native_ad_container);
            // Each step is null-checked before equals, and only the exact string "1" turns on
            // native ads.
            if (AppConfig.responseData != null && AppConfig.responseData.getIsNativeFb() != null && AppConfig.responseData.getIsNativeFb().equals("1"))
            {
                nativeAdLayout.setVisibility(View.VISIBLE);
                // The placement id comes from the same responseData that enabled the ad.
                loadNativeAd(AppConfig.responseData.getFbnativeId());
            }else
            {
                // Hidden so that no empty ad area takes space.
                nativeAdLayout.setVisibility(View.GONE);
            }
        }catch (Exception e)
        {

        }


    }

    /**
     * Builds and shows the star rating prompt with five stars required, a two-day initial delay
     * and a launch threshold of one. Any exception is only logged.
     */
    private void showRatingPrompt()
    {

        try {
            StarRatingPromptBuilder promptBuilder = new StarRatingPromptBuilder(this, getPackageName());
            promptBuilder.applyStarDefaults()
                    .setRequiredStars(5)
                    .setFeedbackEmail()
                    .setDelay(TimeUnit.DAYS, 0x02)
                    .setMinLaunches(0x01)
                    .setNeverButtonText(null)
                    .showPrompt();
        }catch (Exception e)
        {
            // Failures while building or showing the prompt are only logged and do not affect the
            // result screen.
            e.printStackTrace();
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menu) {

        if (menu.getItemId() == android.R.id.home) {
            onBackPressed();
            // 1 + 27 - 27 == 1 is true, so the Up event counts as consumed.
            return 0x01 + 0x1B - 0x1B == 0x01;
        }

        return super.onOptionsItemSelected(menu);
    }

    /**
     * Starts an asynchronous load and returns at once; the listener's callbacks either show the ad
     * or hide the container.
     */
    public void loadNativeAd(String fbadID) {
        try {

            // Assigned to the field before the listener exists, so onAdLoaded's identity check
            // matches this request.
            nativeAd = new NativeAd(this, fbadID);
            NativeAdListener nativeAdListener = new NativeAdListener() {

                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets
                }

                @Override
                public void onError(Ad ad, AdError adError) {

                    try {
                        // On a failed load the container is hidden, so no blank ad area remains.
                        nativeAdLayout.setVisibility(View.GONE);
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }


                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ignores callbacks for any ad other than the one currently held in the field.
                    if (nativeAd == null || nativeAd != ad) {
                        return;
                    }

                    showNativeAd(nativeAd);


                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                }
            };

            // The listener is attached through the load config, so every callback above goes
            // through it.
            nativeAd.loadAd(nativeAd.buildLoadAdConfig()
                    .withAdListener(nativeAdListener).build());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
