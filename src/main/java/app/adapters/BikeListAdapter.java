/*
 * Binds a list of bike entries to rows of item_bike_list, loading each image with Glide and
 * filling in the name, the price and a label. A tap on a row builds an Intent for
 * BikeDetailsActivity with four extras. AdManager's click counter and turn checks then decide
 * whether the tap goes through one of four interstitial launchers or starts the screen directly.
 * Only the third row also hosts a native ad. The value of getIsNativbikemodelslist on the shared
 * AppConfig.responseData picks which ad unit loads, or hides the slot. The three show*NativeAd
 * methods repeat the same destroyed check, inflate, populate and replace steps for whichever
 * loader delivered the ad.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AdManager;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AppConfig;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.BikeDetailsActivity;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.R;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class BikeListAdapter extends RecyclerView.Adapter<BikeListAdapter.BikeViewHolder> {
    /**
     * Used as the context for Glide, inflation, intents and ad loaders, and its destroyed state is
     * checked before a late ad is shown.
     */
    private final Activity activity;
    /**
     * Stored as passed in and only read by index here; getItemCount reports its size.
     */
    private final List<DataList> bikes;
    private final LayoutInflater inflater;

    /**
     * Looks up the six child views once per inflated row, so binding does not search the tree
     * again. adContainer is the ad_view slot, which only position 2 uses.
     */
    static class BikeViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout adContainer;
        private final LinearLayout container;
        private final ImageView image;
        private final TextView label;
        private final TextView name;
        private final TextView price;

        BikeViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.imgBike);
            this.name = (TextView) view.findViewById(R.id.bikeName);
            this.price = (TextView) view.findViewById(R.id.bikePrice);
            this.label = (TextView) view.findViewById(R.id.bikelabel);
            this.container = (LinearLayout) view.findViewById(R.id.loutMain);
            this.adContainer = (LinearLayout) view.findViewById(R.id.ad_view);
        }
    }

    /**
     * The inflater is built once from the activity and reused by onCreateViewHolder for every row.
     */
    public BikeListAdapter(Activity activity, ArrayList<DataList> bikes) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.bikes = bikes;
    }

    /**
     * Callback for the ad loaded from the Adx unit when the flag is 2. It inflates
     * native_ad_layout, lets AdManager fill it from nativeAd, then puts it into the container as
     * its only child. Any exception is only logged, which leaves the container as it was.
     */
    private void showAdxNativeAd(final LinearLayout linearLayout, NativeAd nativeAd) {
        try {
            // The ad can arrive after the screen has closed. In that case nativeAd.destroy() is called
            // and nothing is inflated into the dead activity.
            if (this.activity.isDestroyed()) {
                nativeAd.destroy();
                return;
            }
            // A null root leaves the inflated view unattached, so the addView call below is the
            // only place it joins the container.
            NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(this.activity).inflate(R.layout.native_ad_layout, null);
            AdManager.getInstance().populateAdmobNativeAd(nativeAd, nativeAdView, linearLayout);
            // Clearing first means a rebind of row 2 replaces the previous ad instead of stacking
            // a second one beside it.
            linearLayout.removeAllViews();
            linearLayout.addView(nativeAdView);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback for the ad from the Amb2 unit when the flag is 4. It follows the same steps as the
     * Adx and Amb callbacks, which differ only in which loader calls them.
     */
    private void showAmb2NativeAd(final LinearLayout linearLayout, NativeAd nativeAd) {
        try {
            if (this.activity.isDestroyed()) {
                nativeAd.destroy();
                return;
            }
            NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(this.activity).inflate(R.layout.native_ad_layout, null);
            AdManager.getInstance().populateAdmobNativeAd(nativeAd, nativeAdView, linearLayout);
            linearLayout.removeAllViews();
            linearLayout.addView(nativeAdView);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads four fields from bikes.get(i), where i is the position captured when the row was
     * bound. It hands the intent to an AdManager launcher or straight to startActivity. Every
     * exception, including an index no longer in the list, is swallowed without a log, so a
     * failing tap does nothing.
     */
    private void openBikeDetails(int i, View view) {
        try {
            // The extra keys are plain strings, so any screen reading them must use the same
            // spelling.
            Intent intent = new Intent(this.activity, BikeDetailsActivity.class);
            intent.putExtra("href", this.bikes.get(i).getBrandHref());
            intent.putExtra("bikeName", this.bikes.get(i).getBikeName());
            intent.putExtra("bikePrice", this.bikes.get(i).getBikePrice());
            intent.putExtra("bikeImage", this.bikes.get(i).getBikeImage());
            // The click counter decides which interstitial, if any, is shown before opening the details
            int next = AdManager.getInstance().nextCount();
            // The first divisor that matches wins, so the order of these checks sets priority. For
            // example, with ad_mob_count 3 and fbadCount 2, click 6 takes the first branch and
            // click 4 the Facebook branch. A count of 1 always matches. A count of zero, or no
            // config, takes no turn.
            if (AdManager.getInstance().isAmbTurn(next)) {
                AdManager.getInstance().launchAfterAmbAd(this.activity, intent, false);
            } else if (AdManager.getInstance().isAmb2Turn(next)) {
                AdManager.getInstance().launchAfterAmb2Ad(this.activity, intent, false);
            } else if (AdManager.getInstance().isFbTurn(next)) {
                AdManager.getInstance().launchAfterFbAd(this.activity, intent, false);
            } else if (AdManager.getInstance().isAdxTurn(next)) {
                AdManager.getInstance().launchAfterAdxAd(this.activity, intent, false);
            } else {
                // Reached only when none of the four turn checks matches the counter value, so the
                // details open with no interstitial.
                this.activity.startActivity(intent);
            }
        }
        catch (Exception e) {
        }
    }

    /**
     * Callback for the ad from getAmb_native_id, used when the flag is 1 and that id is present.
     * It applies the same late-ad guard, inflation and replacement as the other two callbacks.
     */
    private void showAmbNativeAd(final LinearLayout linearLayout, NativeAd nativeAd) {
        try {
            if (this.activity.isDestroyed()) {
                nativeAd.destroy();
                return;
            }
            NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(this.activity).inflate(R.layout.native_ad_layout, null);
            AdManager.getInstance().populateAdmobNativeAd(nativeAd, nativeAdView, linearLayout);
            linearLayout.removeAllViews();
            linearLayout.addView(nativeAdView);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the row from bikes.get(i), sets the click listener and then handles the ad slot. The
     * label drops the words "View Price" from getBottomattr, so "150 cc View Price" becomes "150
     * cc ". An exception in any of the text steps, such as a null getBottomattr, skips everything
     * after it, including the listener and the ad slot, whose old visibility then stays.
     */
    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void onBindViewHolder(BikeViewHolder bikeViewHolder, @SuppressLint({"RecyclerView"}) final int i) {
        try {
            Glide.with(this.activity).load(this.bikes.get(i).getBikeImage()).into(bikeViewHolder.image);
            bikeViewHolder.name.setText(this.bikes.get(i).getBikeName());
            bikeViewHolder.price.setText(this.bikes.get(i).getBikePrice());
            bikeViewHolder.label.setText(this.bikes.get(i).getBottomattr().replace("View Price", ""));
            // The listener keeps this bind's i, so the tap opens whatever bikes.get(i) holds at
            // tap time.
            bikeViewHolder.container.setOnClickListener(view -> openBikeDetails(i, view));
            try {
                final LinearLayout linearLayout = bikeViewHolder.adContainer;
                // Only the third row carries a native ad slot. It is shown again first, since the
                // holder may have hidden it for another row.
                if (i == 2) {
                    linearLayout.setVisibility(View.VISIBLE);
                    try {
                        // Flag 1 with a non-null Amb id loads that unit. Because the test is a
                        // negation, flag 1 with a null id falls through to the later checks. None
                        // of them match 1, so the final else hides the slot. A null responseData
                        // also ends in that else.
                        if (!(AppConfig.responseData == null || AppConfig.responseData.getIsNativbikemodelslist() != 1 || AppConfig.responseData.getAmb_native_id() == null)) {
                            // A new AdLoader is built on every bind of position 2, so scrolling
                            // the row off screen and back starts another request.
                            new AdLoader.Builder(this.activity, AppConfig.responseData.getAmb_native_id()).forNativeAd(nativeAd -> showAmbNativeAd(linearLayout, nativeAd)).withAdListener(new AdListener() {
                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    try {
                                        // A failed load hides the slot, so row 2 then looks like
                                        // every other row.
                                        linearLayout.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build().loadAd(new AdRequest.Builder().build());
                            return;
                        } else if (AppConfig.responseData != null && AppConfig.responseData.getIsNativbikemodelslist() == 2) {
                            // Flag 2 loads the unit from getAdx_native_id and shows the result
                            // through showAdxNativeAd.
                            new AdLoader.Builder(this.activity, AppConfig.responseData.getAdx_native_id()).forNativeAd(nativeAd -> showAdxNativeAd(linearLayout, nativeAd)).withAdListener(new AdListener() {
                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    try {
                                        linearLayout.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build().loadAd(new AdRequest.Builder().build());
                            return;
                        } else if (AppConfig.responseData != null && AppConfig.responseData.getIsNativbikemodelslist() == 3) {
                            // Flag 3 passes the container to AdManager.showFbNative, and what then
                            // appears in the slot is decided by that method.
                            AdManager.getInstance().showFbNative(this.activity, linearLayout);
                            return;
                        } else if (AppConfig.responseData != null && AppConfig.responseData.getIsNativbikemodelslist() == 4) {
                            // Flag 4 loads the unit from getAmb2_native_id and shows the result
                            // through showAmb2NativeAd.
                            new AdLoader.Builder(this.activity, AppConfig.responseData.getAmb2_native_id()).forNativeAd(nativeAd -> showAmb2NativeAd(linearLayout, nativeAd)).withAdListener(new AdListener() {
                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    try {
                                        linearLayout.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build().loadAd(new AdRequest.Builder().build());
                            return;
                        } else {
                            // Any other flag value, such as 0, hides the slot so no empty space is
                            // left in row 2.
                            linearLayout.setVisibility(View.GONE);
                            return;
                        }
                    }
                    catch (Exception e) {
                        // If setting up a loader throws, the slot keeps the VISIBLE state set
                        // above and goes on showing whatever it already holds.
                        e.printStackTrace();
                        return;
                    }
                } else {
                    // Every other row hides the slot, because a recycled holder may come from row
                    // 2 with the ad view still inside it.
                    linearLayout.setVisibility(View.GONE);
                    return;
                }
            }
            catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    @Override
    public BikeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent supplies layout params, but the row is not attached here, because
        // RecyclerView adds rows itself.
        View view = this.inflater.inflate(R.layout.item_bike_list, viewGroup, false);
        return new BikeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // One row per bike: the ad sits inside row 2 and adds no row of its own.
        return this.bikes.size();
    }
}
