/*
 * Shows the details of one bike. onCreate reads href, name, price and image from the intent
 * extras, binds every view, starts a BikeDetailsTask with those four values and picks a native ad
 * source from AppConfig.responseData. showBikeDetails takes a loaded DataList, hides the progress
 * bar, stores the item in AppConfig.bikeDetails and fills each card only when its data is present.
 * The variants button opens BikeVariantsListActivity through openVariantsWithAd. showBikeDetails
 * depends on the view fields that onCreate binds, so onCreate must run first.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ColorAdapter;
import adapters.SpecAdapter;
import app.network.BikeDetailsTask;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class BikeDetailsActivity extends AppCompatActivity {
    // The native ad shown in ad_container, destroyed with this screen.
    private NativeAd shownNativeAd;
    /**
     * Filled from the intent extras in onCreate and null when there are no extras; they are passed
     * to BikeDetailsTask unchanged.
     */
    private String  href;
    private String bikeName;
    private String bikePrice;
    private String bikeImage;

    private ProgressBar progressBar;
    private CardView loutImages,loutExpertReview,layoutColors, loutData,loutDetail,layoutKeySpec,loutVariants;
    private RelativeLayout btnVariants;
    private ImageView  bikeImgView;
    private RecyclerView RecyclerViewSpec,RecyclerViewColours;
    private TextView txtBikeVariantTitle,txtBikeVariantDetail ,txtbikeName,txtbikePrice,txtBikeEmiPrice,txtBikeDetailTitle,txtBikeDetail,txtBikePricelabel,txtExpertReview,txtKeyspec,txtColorsLabel;



    // Opens the variants list, showing an interstitial ad on configured click counts
    private void openVariantsWithAd(View v)
    {
        // Any exception here is swallowed, so a failed launch leaves the user on this screen with
        // no message.
        try
        {
            // The intent carries no extras. The selected bike reaches the next screen only through
            // AppConfig.bikeDetails, which showBikeDetails sets.
            Intent intent = new Intent(BikeDetailsActivity.this,BikeVariantsListActivity.class);
            // Each click draws a new count from AdManager. The count is tested against the Amb,
            // Amb2, Fb and Adx turns in that order, and the first match launches the screen after
            // its ad. If none matches, the screen starts at once.
            int clickCount= AdManager.getInstance().nextCount();
            if(AdManager.getInstance().isAmbTurn(clickCount))
            {
                AdManager.getInstance().launchAfterAmbAd(BikeDetailsActivity.this,intent,false);
            }
            else if(AdManager.getInstance().isAmb2Turn(clickCount))
            {
                AdManager.getInstance().launchAfterAmb2Ad(BikeDetailsActivity.this, intent,false);
            }
            else  if(AdManager.getInstance().isFbTurn(clickCount))
            {
                AdManager.getInstance().launchAfterFbAd(BikeDetailsActivity.this,intent,false);
            }
            else  if(AdManager.getInstance().isAdxTurn(clickCount))
            {
                AdManager.getInstance().launchAfterAdxAd(BikeDetailsActivity.this,intent,false);
            }
            else
            {
                startActivity(intent);


            }
        }
        catch (Exception ignore)
        {

        }
    }


    /**
     * Called by the Amb AdLoader when an ad loads. It keeps the ad in shownNativeAd so that
     * onDestroy can release it, inflates native_ad_layout, lets AdManager fill it, and puts it
     * into the container.
     */
    private void loadAmbNativeAd(LinearLayout adContainer, NativeAd nativeAd)
    {
        try
        {
            // The load can finish after the screen has closed, when onDestroy has already run. The
            // ad is therefore destroyed here and never shown.
            if (isDestroyed())
            {
                nativeAd.destroy();
                return;
            }
            shownNativeAd = nativeAd;
            NativeAdView adView = (NativeAdView) LayoutInflater.from(this).inflate(R.layout.native_ad_layout, null);
            AdManager.getInstance().populateAdmobNativeAd(nativeAd,adView,adContainer);
            // Clears the container first, so the new ad view replaces anything already in it
            // instead of stacking.
            adContainer.removeAllViews();
            adContainer.addView(adView);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Same steps as loadAmbNativeAd, used by the Adx loader.
     */
    private void loadAdxNativeAd(LinearLayout adContainer, NativeAd nativeAd)
    {
        try
        {
            if (isDestroyed())
            {
                nativeAd.destroy();
                return;
            }
            shownNativeAd = nativeAd;
            NativeAdView adView = (NativeAdView) LayoutInflater.from(this).inflate(R.layout.native_ad_layout, null);
            AdManager.getInstance().populateAdmobNativeAd(nativeAd,adView,adContainer);
            adContainer.removeAllViews();
            adContainer.addView(adView);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Same steps as loadAmbNativeAd, used by the Amb2 loader.
     */
    private void loadAmb2NativeAd(LinearLayout adContainer, NativeAd nativeAd)
    {
        try
        {
            if (isDestroyed())
            {
                nativeAd.destroy();
                return;
            }
            shownNativeAd = nativeAd;
            NativeAdView adView = (NativeAdView) LayoutInflater.from(this).inflate(R.layout.native_ad_layout, null);
            AdManager.getInstance().populateAdmobNativeAd(nativeAd,adView,adContainer);
            adContainer.removeAllViews();
            adContainer.addView(adView);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Fills the screen from one loaded DataList. Every optional section follows one rule: it is
     * VISIBLE only when its field is non-null and non-empty, otherwise GONE.
     */
    @SuppressLint({"SetTextI18n", "ResourceAsColor"})
    public void  showBikeDetails(DataList item)
    {
        // An exception at any step stops the remaining sections, and the visibilities already set
        // stay as they are.
        try
        {
            // Stored first, so the variants screen still gets the item even if a later view step
            // throws.
            AppConfig.bikeDetails=item;

            progressBar.setVisibility(View.GONE);
            loutData.setVisibility(View.VISIBLE);
            // The name and price come from the intent extras, not from the item.
            txtbikeName.setText(bikeName);
            txtbikePrice.setText(bikePrice);
            txtBikePricelabel.setText(R.string.exshowroom);
            txtBikeEmiPrice.setText(item.getBikeEmi());
            if(item.getSectionContentValue()!=null && item.getSectionContentValue().length()>0)
            {
                loutDetail.setVisibility(View.VISIBLE);
                // A null title is shown empty, so the sections below are still filled.
                txtBikeDetailTitle.setText(item.getSectionContentTitle() == null ? "" : item.getSectionContentTitle().trim());
                // Html.fromHtml(...).toString() drops the markup, and trim removes the surrounding
                // blank lines. For example, "<p>Good</p>" ends up as "Good".
                txtBikeDetail.setText(Html.fromHtml(item.getSectionContentValue()).toString().trim());
            }
            else
                loutDetail.setVisibility(View.GONE);

            if(item.getBikeImage()!=null && item.getBikeImage().length()>0)
            {
                loutImages.setVisibility(View.VISIBLE);
                Glide.with(BikeDetailsActivity.this).load(item.getBikeImage()).into(bikeImgView);
            }
            else
                loutImages.setVisibility(View.GONE);


            // The specs appear in the three-column grid set up in onCreate. A null or empty list
            // hides the whole key-spec card.
            if(item.getSpecArrays()!=null && item.getSpecArrays().size()>0)
            {
                layoutKeySpec.setVisibility(View.VISIBLE);
                txtKeyspec.setText(item.getSpecMainTitle());
                SpecAdapter specArrayAdapter = new SpecAdapter(BikeDetailsActivity.this, item.getSpecArrays());
                RecyclerViewSpec.setAdapter(specArrayAdapter);
            }
            else
                layoutKeySpec.setVisibility(View.GONE);


            if(item.getColors()!=null && item.getColors().size()>0)
            {
                layoutColors.setVisibility(View.VISIBLE);
                // For example, bikeName "Pulsar" gives "Pulsar Colours". A null bikeName is
                // formatted as "null Colours".
                txtColorsLabel.setText(String.format("%s Colours", bikeName));
                ColorAdapter colorAdapter = new ColorAdapter(item.getColors());
                RecyclerViewColours.setAdapter(colorAdapter);
            }
            else
                layoutColors.setVisibility(View.GONE);


            // An empty review string, "", counts as missing, so loutExpertReview is hidden.
            if(item.getExpertReview()!=null && item.getExpertReview().length()>0)
            {
                loutExpertReview.setVisibility(View.VISIBLE);
                txtExpertReview.setText(Html.fromHtml(item.getExpertReview()).toString().trim());
            }
            else
                loutExpertReview.setVisibility(View.GONE);

            if(item.getVariantsTitle()!=null && item.getVariantsTitle().length()>0)
            {
                txtBikeVariantTitle.setVisibility(View.VISIBLE);
                txtBikeVariantTitle.setText(item.getVariantsTitle());
            }
            else
                txtBikeVariantTitle.setVisibility(View.GONE);

            if(item.getVariantsDetail()!=null && item.getVariantsDetail().length()>0)
            {
                txtBikeVariantDetail.setText(item.getVariantsDetail());
                txtBikeVariantDetail.setVisibility(View.VISIBLE);
            }
            else
                txtBikeVariantDetail.setVisibility(View.GONE);

            // The variants button appears only when the item has variants, so openVariantsWithAd
            // can only be reached in that case.
            if(item.getVariantsLists()!=null && item.getVariantsLists().size()>0)
            {
                loutVariants.setVisibility(View.VISIBLE);
                btnVariants.setVisibility(View.VISIBLE);
            }
            else
            {
                loutVariants.setVisibility(View.GONE);
                btnVariants.setVisibility(View.GONE);
            }
        }
        catch (Exception ignore)
        {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bike_details);
        // Without extras the four fields stay null and the title is not set, but the task is still
        // started below.
        if(getIntent()!=null && getIntent().getExtras()!=null)
        {
            href=getIntent().getExtras().getString("href");
            bikeName=getIntent().getExtras().getString("bikeName");
            bikePrice=getIntent().getExtras().getString("bikePrice");
            bikeImage=getIntent().getExtras().getString("bikeImage");
            setTitle(bikeName);
        }

        progressBar=(ProgressBar)findViewById(R.id.progress_bar);
        // Stays visible until showBikeDetails hides it.
        progressBar.setVisibility(View.VISIBLE);

        loutImages=(CardView)findViewById(R.id.loutImages);
        loutExpertReview=(CardView)findViewById(R.id.loutExpertReview);
        layoutColors=(CardView)findViewById(R.id.layoutColors);
        loutData=(CardView)findViewById(R.id.loutData);
        loutDetail=(CardView)findViewById(R.id.loutDetail);
        txtBikeDetailTitle=(TextView) findViewById(R.id.txtBikeDetailTitle);
        layoutKeySpec=(CardView)findViewById(R.id.layoutKeySpec);
        bikeImgView=(ImageView)findViewById(R.id.imgBike);
        txtColorsLabel=(TextView)findViewById(R.id.txtColorsLabel);
        RecyclerViewColours=(RecyclerView) findViewById(R.id.RecyclerViewColours);
        txtKeyspec=(TextView) findViewById(R.id.txtKeyspec);
        RecyclerViewSpec=(RecyclerView) findViewById(R.id.RecyclerViewSpec);
        // Both grids use three columns per row.
        RecyclerViewSpec.setLayoutManager(new GridLayoutManager(BikeDetailsActivity.this, 3));
        RecyclerViewColours.setLayoutManager(new GridLayoutManager(BikeDetailsActivity.this, 3));
        txtbikeName=(TextView) findViewById(R.id.txtbikeName);
        txtbikePrice=(TextView) findViewById(R.id.txtbikePrice);
        txtBikePricelabel=(TextView) findViewById(R.id.txtBikePricelabel);
        txtBikeEmiPrice=(TextView) findViewById(R.id.txtBikeEmiPrice);
        txtBikeDetail=(TextView) findViewById(R.id.txtBikeDetail);
        txtExpertReview=(TextView) findViewById(R.id.txtExpertReview);

        loutVariants=(CardView) findViewById(R.id.loutVariants);
        btnVariants=(RelativeLayout) findViewById(R.id.btnVariants);
        txtBikeVariantTitle=(TextView) findViewById(R.id.txtBikeVariantTitle);
        txtBikeVariantDetail=(TextView) findViewById(R.id.txtBikeVariantDetail);

        // Started only after every view is bound, because showBikeDetails writes to those views.
        BikeDetailsTask bikeDetails = new BikeDetailsTask(BikeDetailsActivity.this, href, bikeName, bikePrice, bikeImage);
        bikeDetails.execute();

        btnVariants.setOnClickListener(this::openVariantsWithAd);

        try
        {
            LinearLayout ad_container=(LinearLayout)findViewById(R.id.ad_container);
            // getIsNativeBikeDetails selects the source: 1 is Amb, 2 is Adx, 3 is Fb through
            // AdManager and 4 is Amb2. Any other value, or a null responseData, hides the
            // container. Only case 1 also requires a non-null ad unit id.
            if(AppConfig.responseData!=null && AppConfig.responseData.getIsNativeBikeDetails()==1 && AppConfig.responseData.getAmb_native_id()!=null)
            {
                AdLoader adLoader;
                adLoader = new AdLoader.Builder(BikeDetailsActivity.this,AppConfig.responseData.getAmb_native_id()).forNativeAd(nativeAdd -> loadAmbNativeAd(ad_container, nativeAdd)).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        try
                        {
                            // When the load fails, the container is hidden so that no empty space
                            // is left.
                            ad_container.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
                adLoader.loadAd(new AdRequest.Builder().build());
            }
            else if(AppConfig.responseData!=null && AppConfig.responseData.getIsNativeBikeDetails()==2)
            {
                AdLoader adLoader;
                adLoader = new AdLoader.Builder(BikeDetailsActivity.this,AppConfig.responseData.getAdx_native_id()).forNativeAd(nativeAdd -> loadAdxNativeAd(ad_container, nativeAdd)).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        try
                        {
                            ad_container.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
                adLoader.loadAd(new AdRequest.Builder().build());
            }
            else if(AppConfig.responseData!=null && AppConfig.responseData.getIsNativeBikeDetails()==3)
            {
                // AdManager fills the container itself. Nothing is stored in shownNativeAd, so
                // onDestroy does not release this ad.
                AdManager.getInstance().showFbNative(BikeDetailsActivity.this,ad_container);
            }
            else if(AppConfig.responseData!=null && AppConfig.responseData.getIsNativeBikeDetails()==4)
            {
                AdLoader adLoader;
                adLoader = new AdLoader.Builder(BikeDetailsActivity.this,AppConfig.responseData.getAmb2_native_id()).forNativeAd(nativeAdd -> loadAmb2NativeAd(ad_container, nativeAdd)).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        try
                        {
                            ad_container.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
                adLoader.loadAd(new AdRequest.Builder().build());
            }
            else
                ad_container.setVisibility(View.GONE);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


    }

    @Override
    protected void onDestroy()
    {
        // Releases the last native ad handed to a load method before the activity is torn down.
        if (shownNativeAd != null)
            shownNativeAd.destroy();
        super.onDestroy();
    }

}
