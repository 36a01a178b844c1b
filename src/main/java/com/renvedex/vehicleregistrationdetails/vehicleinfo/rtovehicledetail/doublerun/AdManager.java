/*
 * Loads and shows banner, native and interstitial ads from the networks this class calls amb,
 * amb2, adx and fb, taking unit IDs from AppConfig.responseData. Banners and native ads are built
 * per call and added to the caller's container only once they load, and a failed banner or fb
 * native load hides the container. Each network keeps at most one cached interstitial in a field
 * of the shared instance. loadXInterstitial fills that field. launchAfterXAd shows the cached ad
 * and opens the next screen after the ad closes, or, with none cached, requests one and navigates
 * at once. nextCount and the isXTurn checks let callers pick whose turn a click is.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;

public class AdManager {
    /**
     * Click counter, advanced only by nextCount. It starts at 0, so the first call returns 1, and
     * it is never reset while the shared instance lives.
     */
    private int counter = 0;
    /**
     * Cached interstitials, one slot per network, where null means nothing is held. The load
     * callbacks fill a slot, and the launchAfter methods empty it once the ad shows or fails to
     * show.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd ambInterstitialAd;
    private com.google.android.gms.ads.interstitial.InterstitialAd ambInterstitial2Ad;
    private AdManagerInterstitialAd adxInterstitialAd;
    /**
     * Package-private because DelayedInterstitialShow reads it and InterstitialDismissListener
     * sets it back to null.
     */
    InterstitialAd fbInterstitialAd;
    /**
     * Public and writable, so any code can replace the shared object; getInstance creates one only
     * when this is null.
     */
    public static AdManager instance = null;

    /**
     * Creates the object on the first call and returns the same one afterwards, so every caller
     * shares the cached interstitials and the counter.
     */
    public static AdManager getInstance() {
        if (instance != null) {
            return instance;
        } else {
            instance = new AdManager();
            return instance;
        }
    }


    // This method is showing native ad
    private void populateFbNativeAd(NativeAd nativeAd, final LinearLayout container, Activity activity) {
        // Made visible first, since showFbNative's error callback may have hidden this container
        // on an earlier attempt.
        container.setVisibility(View.VISIBLE);
        // Drops views registered for this ad before, so clicks and impressions are tracked only on
        // the view built below.
        nativeAd.unregisterView();

        // Inflate Native Ad into Container
        LinearLayout adView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.native_fb_lout, container, false);
        // Inflated with attachToRoot false so the layout params come from the container, then
        // added explicitly.
        container.addView(adView);

        // Add the Ad Choices icon
        NativeAdLayout nativeAdLayout = new NativeAdLayout(activity);
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdLayout);
        // Cleared first so the options icon ends up as the only child of its container.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the ad has no call to action; its text is still set below.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the button react to clicks; the media and icon views are passed so
        // the SDK fills them with the ad's images.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    // Increments the ad counter and returns the new value.
    public int nextCount() {
        // Example: after five calls this returns 5, and isFbTurn(5) then holds when the fb count
        // setting is 5 or 1.
        counter++;
        return counter;
    }

    // Whether click number count is a network's turn for an interstitial: its count setting
    // divides count. With no config loaded, or a count of zero, that network takes no turn.
    public boolean isAmbTurn(int count) {
        return AppConfig.responseData != null && isTurn(count, AppConfig.responseData.getAd_mob_count());
    }

    public boolean isAmb2Turn(int count) {
        return AppConfig.responseData != null && isTurn(count, AppConfig.responseData.getAd2_mob_count());
    }

    public boolean isFbTurn(int count) {
        return AppConfig.responseData != null && isTurn(count, AppConfig.responseData.getFbadCount());
    }

    public boolean isAdxTurn(int count) {
        return AppConfig.responseData != null && isTurn(count, AppConfig.responseData.getAdx_count());
    }

    /**
     * every is tested first, so a zero setting returns false before the remainder is taken, which
     * would otherwise throw ArithmeticException. Example: count 6 with every 3 gives 6 % 3 = 0, so
     * true; with every 4 it gives 2, so false.
     */
    private static boolean isTurn(int count, int every) {
        return every != 0 && count % every == 0;
    }

    /**
     * Returns an anchored adaptive banner size for the container's width in density-independent
     * pixels. It falls back to the full screen width when the container has not been laid out yet
     * and reports 0.
     */
    public com.google.android.gms.ads.AdSize getAdaptiveSize(Activity activity, ViewGroup viewGroup) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = viewGroup.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Example: a 1080-pixel-wide container on a screen with density 2.75 gives 1080 / 2.75 =
        // 392.7, cut to 392 by the int cast.
        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }


    /**
     * Requests an adx interstitial only when the slot is empty and an adx unit ID is configured.
     * The load is asynchronous and the slot stays null until onAdLoaded runs, so a second call
     * before then starts another request, and whichever callback arrives last decides the slot.
     * Exceptions are swallowed, leaving nothing cached.
     */
    public void loadAdxInterstitial(Activity activity) {
        try {
            // Create the interstitial.
            if (adxInterstitialAd == null) {
                // The ID must be non-null and non-empty; otherwise nothing is requested and the
                // slot stays null.
                if (AppConfig.responseData != null && AppConfig.responseData.getAdx_inter_id() != null && !AppConfig.responseData.getAdx_inter_id().equals("")) {
                    AdManagerAdRequest interadRequest = new AdManagerAdRequest.Builder().build();
                    AdManagerInterstitialAd.load(activity, AppConfig.responseData.getAdx_inter_id(), interadRequest, new AdManagerInterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
                            // Cached here for launchAfterAdxAd to show.
                            adxInterstitialAd = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // A failed request leaves the slot empty, so the next
                            // loadAdxInterstitial call tries again.
                            adxInterstitialAd = null;
                        }

                    });

                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Same flow as loadAdxInterstitial for the amb2 slot, using a plain AdRequest and the amb2
     * unit ID.
     */
    public void loadAmb2Interstitial(Activity activity) {
        try {
            // Create the interstitial.
            if (ambInterstitial2Ad == null) {
                if (AppConfig.responseData != null && AppConfig.responseData.getAmb2_inter_id() != null && !AppConfig.responseData.getAmb2_inter_id().equals("")) {
                    com.google.android.gms.ads.AdRequest interadRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, AppConfig.responseData.getAmb2_inter_id(), interadRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                            ambInterstitial2Ad = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            ambInterstitial2Ad = null;
                        }

                    });

                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Same flow for the amb slot and the amb unit ID.
     */
    public void loadAmbInterstitial(Activity activity) {
        try {
            // Create the interstitial.
            if (ambInterstitialAd == null) {
                if (AppConfig.responseData != null && AppConfig.responseData.getAmb_inter_id() != null && !AppConfig.responseData.getAmb_inter_id().equals("")) {
                    com.google.android.gms.ads.AdRequest interadRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, AppConfig.responseData.getAmb_inter_id(), interadRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                            ambInterstitialAd = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            ambInterstitialAd = null;
                        }

                    });

                }
            }
        } catch (Exception ignored) {
        }
    }

    public void loadFbInterstitial(Activity activity) {
        // Unlike the other loaders, this slot is filled as soon as the request starts, and a failed
        // request sets it back to null. A non-null fbInterstitialAd therefore does not mean the ad
        // is ready, which is why launchAfterFbAd checks isAdLoaded().
        try {
            // Create the interstitial.
            if (fbInterstitialAd == null) {
                if (AppConfig.responseData != null && AppConfig.responseData.getFbfullId() != null && !AppConfig.responseData.getFbfullId().equals("")) {
                    // The slot is set before loadAd, so calls made while this request runs find it
                    // non-null and start no other request.
                    fbInterstitialAd = new InterstitialAd(activity, AppConfig.responseData.getFbfullId());
                    fbInterstitialAd.loadAd(
                            fbInterstitialAd.buildLoadAdConfig()
                                    .withAdListener(new InterstitialAdListener() {
                                        @Override
                                        public void onError(Ad ad, com.facebook.ads.AdError adError) {
                                            // Emptying the slot on error lets the next
                                            // loadFbInterstitial call start a fresh request.
                                            fbInterstitialAd = null;
                                        }

                                        @Override
                                        public void onAdLoaded(Ad ad) {
                                        }

                                        @Override
                                        public void onAdClicked(Ad ad) {
                                        }

                                        @Override
                                        public void onLoggingImpression(Ad ad) {
                                        }

                                        @Override
                                        public void onInterstitialDisplayed(Ad ad) {
                                        }

                                        @Override
                                        public void onInterstitialDismissed(Ad ad) {
                                        }
                                    })
                                    .build());
                }
            }
        } catch (Exception ignored) {
        }
    }


    // This method is loading admob banner ad
    public void showAmb2Banner(Activity activity, final ViewGroup container, com.google.android.gms.ads.AdSize adSize) {
        try {
            // Nothing is requested when AppConfig.canShowAds returns false or no amb2 banner ID is
            // set; the container is then left unchanged.
            boolean showAds = AppConfig.canShowAds(activity);
            if (showAds) {
                if (AppConfig.responseData != null && AppConfig.responseData.getAmb2_banner_id() != null && !AppConfig.responseData.getAmb2_banner_id().equals("")) {
                    // A new AdView is created on every call, and it joins the container only after
                    // loading.
                    final com.google.android.gms.ads.AdView banner = new com.google.android.gms.ads.AdView(activity);
                    // When adSize is AdSize.SMART_BANNER, the size comes from the container width through
                    // getAdaptiveSize instead of being used as given.
                    if (adSize == com.google.android.gms.ads.AdSize.SMART_BANNER) {
                        banner.setAdSize(getAdaptiveSize(activity, container));
                    } else {
                        banner.setAdSize(adSize);
                    }
                    banner.setAdUnitId(AppConfig.responseData.getAmb2_banner_id());
                    com.google.android.gms.ads.AdListener adListener = new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdLoaded() {
                            try {
                                // The banner is added only to an empty container, so a view
                                // already there stays and this banner is not shown.
                                if (container.getChildCount() == 0) {
                                    container.addView(banner);
                                }
                            } catch (Exception ignored) {
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError var) {
                            try {
                                // Hiding the container on failure removes the empty space it would
                                // otherwise take.
                                container.setVisibility(View.GONE);
                            } catch (Exception ignored) {
                            }
                        }
                    };
                    banner.setAdListener(adListener);
                    com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                    // The request is asynchronous; this method returns before either callback
                    // runs.
                    banner.loadAd(adRequest);

                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Same flow as showAmb2Banner, using the amb banner ID.
     */
    public void showAmbBanner(Activity activity, final ViewGroup container, com.google.android.gms.ads.AdSize adSize) {
        try {
            boolean showAds = AppConfig.canShowAds(activity);
            if (showAds) {
                if (AppConfig.responseData != null && AppConfig.responseData.getAmb_banner_id() != null && !AppConfig.responseData.getAmb_banner_id().equals("")) {
                    final com.google.android.gms.ads.AdView banner = new com.google.android.gms.ads.AdView(activity);
                    // SMART_BANNER is replaced here too by the adaptive size from getAdaptiveSize.
                    if (adSize == com.google.android.gms.ads.AdSize.SMART_BANNER) {
                        banner.setAdSize(getAdaptiveSize(activity, container));
                    } else {
                        banner.setAdSize(adSize);
                    }
                    banner.setAdUnitId(AppConfig.responseData.getAmb_banner_id());
                    com.google.android.gms.ads.AdListener adListener = new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdLoaded() {
                            try {
                                if (container.getChildCount() == 0) {
                                    container.addView(banner);
                                }
                            } catch (Exception ignored) {
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError var) {
                            try {
                                container.setVisibility(View.GONE);
                            } catch (Exception ignored) {
                            }
                        }
                    };
                    banner.setAdListener(adListener);
                    com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                    banner.loadAd(adRequest);

                }
            }
        } catch (Exception ignored) {
        }
    }

    // Binds an admob native ad to the given view and shows it in the layout
    public void populateAdmobNativeAd(com.google.android.gms.ads.nativead.NativeAd nativeAd, NativeAdView adView, LinearLayout linearLayout) {
        // Finds each asset view by its id in adView, fills it from nativeAd, registers the ad, and
        // then puts adView into linearLayout in place of whatever it held. If adView lacks any of
        // these ids, the view comes back null and is dereferenced below, so the exception is
        // caught and printed and the ad is not added.
        try {


            // Made visible before binding, so the layout stays visible even if binding later
            // throws.
            linearLayout.setVisibility(View.VISIBLE);
            // Set the media view.
            adView.setMediaView(adView.findViewById(R.id.ad_media));

            // Set other ad assets.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

            // The headline and media content are set without checks.
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

            // The other assets are checked before they are shown.
            if (nativeAd.getBody() == null) {
                // A missing body, call to action or icon uses INVISIBLE and keeps its space. A
                // missing price, store, rating or advertiser below uses GONE and collapses.
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }

            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }

            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.GONE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }
            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.GONE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.GONE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.GONE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            // Register the native ad with the populated view.
            adView.setNativeAd(nativeAd);
            // Old children are removed so only this ad's view remains in the layout.
            linearLayout.removeAllViews();
            linearLayout.addView(adView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // This method is loading admob adx banner ad
    public void showAdxBanner(Activity activity, final ViewGroup container, com.google.android.gms.ads.AdSize ad_size) {
        // Same flow as the other banner methods, but the size is used as given, with no
        // SMART_BANNER replacement. The request is an AdManagerAdRequest for the adx unit ID.
        try {
            boolean showAds = AppConfig.canShowAds(activity);
            if (showAds) {
                if (AppConfig.responseData != null && AppConfig.responseData.getAdx_banner_id() != null && !AppConfig.responseData.getAdx_banner_id().equals("")) {
                    final com.google.android.gms.ads.AdView banner = new com.google.android.gms.ads.AdView(activity);
                    banner.setAdSize(ad_size);
                    banner.setAdUnitId(AppConfig.responseData.getAdx_banner_id());
                    com.google.android.gms.ads.AdListener adListener = new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdOpened() {
                        }

                        @Override
                        public void onAdLoaded() {
                            try {
                                if (container.getChildCount() == 0) {
                                    container.addView(banner);
                                }
                            } catch (Exception ignored) {
                            }
                        }

                        @Override
                        public void onAdClosed() {
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError var) {
                            try {
                                container.setVisibility(View.GONE);
                            } catch (Exception ignored) {
                            }
                        }

                        @Override
                        public void onAdClicked() {
                        }
                    };
                    banner.setAdListener(adListener);
                    AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
                    banner.loadAd(adRequest);

                }
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Facebook banner: the ID and size go into the AdView constructor, and the same add-if-empty
     * and hide-on-error rules apply.
     */
    public void showFbBanner(Activity activity, final ViewGroup container, AdSize ad_size) {
        try {
            boolean showAds = AppConfig.canShowAds(activity);
            if (showAds) {
                if (AppConfig.responseData != null && AppConfig.responseData.getFbBannerId() != null && !AppConfig.responseData.getFbBannerId().equals("")) {
                    final AdView adView = new AdView(activity, AppConfig.responseData.getFbBannerId(), ad_size);
                    AdListener adListener = new AdListener() {
                        @Override
                        public void onAdLoaded(Ad ad) {
                            try {
                                if (container.getChildCount() == 0) {
                                    // Added only when the container is empty, as with the other
                                    // banners.
                                    container.addView(adView);
                                }
                            } catch (Exception ignored) {
                            }
                            // Ad loaded callback
                        }

                        @Override
                        public void onError(Ad ad, com.facebook.ads.AdError adError) {
                            try {
                                container.setVisibility(View.GONE);
                            } catch (Exception ignored) {
                            }
                            // Ad error callback
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            // Ad clicked callback
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            // Ad impression logged callback
                        }
                    };

                    // Request an ad
                    adView.loadAd(
                            adView
                                    .buildLoadAdConfig()
                                    .withAdListener(adListener)
                                    .build());

                }
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Requests a Facebook native ad and, once it loads, passes it to populateFbNativeAd, which
     * inflates the ad layout into container; an error hides container.
     */
    public void showFbNative(Activity activity, LinearLayout container) {
        try {
            boolean showAds = AppConfig.canShowAds(activity);
            if (showAds) {
                if (AppConfig.responseData != null && AppConfig.responseData.getFbnativeId() != null && !AppConfig.responseData.getFbnativeId().equals("")) {
                    final NativeAd nativeAd = new NativeAd(activity, AppConfig.responseData.getFbnativeId());
                    NativeAdListener nativeAdListener = new NativeAdListener() {
                        @Override
                        public void onMediaDownloaded(Ad ad) {
                            // Native ad finished downloading all assets
                        }

                        @Override
                        public void onError(Ad ad, com.facebook.ads.AdError adError) {
                            // Native ad failed to load
                            try {
                                container.setVisibility(View.GONE);
                            } catch (Exception ignored) {
                            }
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Native ad is loaded and ready to be displayed
                            if (nativeAd != null && nativeAd == ad) {
                                // Populates only when the callback reports this very ad, compared
                                // by reference.
                                populateFbNativeAd(nativeAd, container, activity);
                            }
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
                    // Loading is asynchronous; the listener above receives the result.
                    nativeAd.loadAd(
                            nativeAd.buildLoadAdConfig()
                                    .withAdListener(nativeAdListener)
                                    .build());
                }
            }

        } catch (Exception ignored) {
        }

    }

    // This method is to show admob Interstitial Ad
    public void launchAfterAmb2Ad(Activity activity, Intent intent, boolean finish) {
        // With a ready ad, navigation waits for the dismiss callback instead of following show(activity),
        // so the next screen opens only when that callback fires, or when the ad fails to show.
        // Without one, a new ad is requested and navigation happens at once. When finish is true,
        // the current activity is closed after the new one starts.
        try {
            if (ambInterstitial2Ad != null) {
                // The callback is attached before show so that both dismissal and a failure to
                // show reach it.
                ambInterstitial2Ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        try {
                            // The next ad is requested before navigating and before the activity
                            // may be finished.
                            loadAmb2Interstitial(activity);
                            activity.startActivity(intent);
                            if (finish)
                                activity.finish();
                        } catch (Exception ignored) {
                        }

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        // The ad cannot be shown: the slot is emptied and the next screen opens as
                        // on dismiss.
                        ambInterstitial2Ad = null;
                        onAdDismissedFullScreenContent();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Emptying the slot as soon as the ad shows keeps the same ad from being
                        // shown twice; the replacement is requested on dismiss.
                        ambInterstitial2Ad = null;
                    }

                });
                // Returns at once; the callbacks above do the navigation.
                ambInterstitial2Ad.show(activity);
            } else {
                // With no ad ready, a request starts for next time and navigation does not wait
                // for it.
                loadAmb2Interstitial(activity);
                activity.startActivity(intent);
                if (finish)
                    activity.finish();
            }

        } catch (Exception ignored) {
        }
    }

    // This method is to show admob Interstitial Ad
    public void launchAfterAmbAd(Activity activity, Intent intent, boolean finish) {
        // Same flow as launchAfterAmb2Ad for the amb slot, refilled through loadAmbInterstitial.
        try {
            if (ambInterstitialAd != null) {
                ambInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        try {
                            loadAmbInterstitial(activity);
                            activity.startActivity(intent);
                            if (finish)
                                activity.finish();
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        ambInterstitialAd = null;
                        onAdDismissedFullScreenContent();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        ambInterstitialAd = null;
                    }

                });
                ambInterstitialAd.show(activity);
            } else {
                loadAmbInterstitial(activity);
                activity.startActivity(intent);
                if (finish)
                    activity.finish();
            }

        } catch (Exception ignored) {
        }
    }


    /**
     * Same flow for the adx slot, refilled through loadAdxInterstitial.
     */
    public void launchAfterAdxAd(Activity activity, Intent intent, boolean finish) {
        try {
            if (adxInterstitialAd != null) {
                adxInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        try {
                            loadAdxInterstitial(activity);
                            activity.startActivity(intent);
                            if (finish)
                                activity.finish();
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        adxInterstitialAd = null;
                        onAdDismissedFullScreenContent();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        adxInterstitialAd = null;
                    }

                });
                adxInterstitialAd.show(activity);
            } else {
                loadAdxInterstitial(activity);
                activity.startActivity(intent);
                if (finish)
                    activity.finish();
            }

        } catch (Exception ignored) {
        }
    }


    public void launchAfterFbAd(Activity activity, Intent intent, boolean finish) {
        try {
            // While a request is still running, the slot is non-null, so the else branch's
            // loadFbInterstitial call returns without starting another.
            if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
                // A spinner dialog that the user cannot cancel covers the screen until
                // DelayedInterstitialShow dismisses it.
                final ProgressDialog pd = new ProgressDialog(activity);
                pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                pd.setTitle("Ad Loading");
                pd.setMessage("Please Wait...");
                pd.setCancelable(false);
                pd.show();
                // A Handler built with no arguments uses the current thread's Looper, so this
                // method must run on a thread that has one, such as the main thread.
                Handler handler = new Handler();
                // The ad is shown 1000 ms later, in DelayedInterstitialShow.run, which also closes
                // the dialog.
                handler.postDelayed(new DelayedInterstitialShow(this, activity, intent, finish, pd), 1000);
            } else {
                loadFbInterstitial(activity);
                activity.startActivity(intent);
                if (finish)
                    activity.finish();
            }

        } catch (Exception ignored) {
        }
    }


}
