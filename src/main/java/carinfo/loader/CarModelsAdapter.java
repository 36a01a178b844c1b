/*
 * Lists car models in a RecyclerView with title, price, subtitle, label and Glide image, and fills
 * a native ad slot in the third row only. The slot's source comes from
 * AppConfig.responseData.getIsNativecarModellist(): 1, 2 and 4 build Google Mobile Ads AdLoader
 * requests with the amb, adx and amb2 native ids, 3 hands the slot to AdManager.showFbNative, and
 * anything else hides it. Loaded ads pass through the show methods, which drop them if the
 * activity is gone. A row click goes through openCarDetails, which opens CarDetailsActivity
 * directly or through an AdManager ad flow.
 */
package carinfo.loader;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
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
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.carinfo.CarDetailsActivity;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.CarListDataModel;

import java.util.ArrayList;

public class CarModelsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    /**
     * Passed through unchanged as the carCatPos extra when a row is clicked.
     */
    private final int categoryPosition;
    /**
     * Must be non-null for getItemCount; openCarDetails checks for null and empty separately.
     */
    private ArrayList<CarListDataModel> models;

    /**
     * If the activity is already destroyed, nativeAd.destroy() is called and nothing is shown.
     */
    private void showAdmobNative(LinearLayout adContainer, NativeAd nativeAd) {
        try {
            if (this.activity.isDestroyed()) {
                nativeAd.destroy();
                return;
            }
            // Inflated without a parent, then placed in the container after
            // AdManager.populateAdmobNativeAd has been given the ad, this view and the container.
            NativeAdView adView = (NativeAdView) LayoutInflater.from(this.activity).inflate(R.layout.native_ad_layout, null);
            AdManager.getInstance().populateAdmobNativeAd(nativeAd, adView, adContainer);
            // Clearing first keeps exactly one ad view in the container even if the slot was
            // filled on an earlier bind.
            adContainer.removeAllViews();
            adContainer.addView(adView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty model list shows the error_retry toast and opens nothing; otherwise the
     * clicked row's adapter position and categoryPosition go into the intent. Exceptions from the
     * toast or the launch are caught, so a failing click does nothing visible.
     */
    private void openCarDetails(RecyclerView.ViewHolder holder, View v) {
        try {
            // Checked before any intent is built, so an empty list never reaches
            // CarDetailsActivity.
            if (this.models == null || this.models.size() <= 0) {
                try {
                    // The inner catch means a toast failure still returns without opening the
                    // screen.
                    Toast.makeText(this.activity, this.activity.getString(R.string.error_retry), Toast.LENGTH_LONG).show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            Intent intent = new Intent(this.activity, CarDetailsActivity.class);
            // Taken at click time; may be RecyclerView.NO_POSITION (-1) if the row was removed
            // before the click.
            intent.putExtra("carPos", holder.getAdapterPosition());
            intent.putExtra("carCatPos", this.categoryPosition);
            // The click count decides which ad network, if any, is shown before the screen opens
            int nextCount = AdManager.getInstance().nextCount();
            // Order matters: the first ad count dividing nextCount wins. With counts 3 and 2,
            // nextCount 6 takes the first branch. A zero count takes no turn.
            if (AdManager.getInstance().isAmbTurn(nextCount)) {
                AdManager.getInstance().launchAfterAmbAd(this.activity, intent, false);
            } else if (AdManager.getInstance().isAmb2Turn(nextCount)) {
                AdManager.getInstance().launchAfterAmb2Ad(this.activity, intent, false);
            } else if (AdManager.getInstance().isFbTurn(nextCount)) {
                AdManager.getInstance().launchAfterFbAd(this.activity, intent, false);
            } else if (AdManager.getInstance().isAdxTurn(nextCount)) {
                AdManager.getInstance().launchAfterAdxAd(this.activity, intent, false);
            } else {
                // No network claimed this count, so the details screen opens without an ad.
                this.activity.startActivity(intent);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same steps as showAdmobNative, used for the AdLoader built with the amb2 native id when the
     * config value is 4; an ad arriving after the activity is destroyed is destroyed unused.
     */
    private void showAdmobNative2(LinearLayout adContainer, NativeAd nativeAd) {
        try {
            if (this.activity.isDestroyed()) {
                nativeAd.destroy();
                return;
            }
            NativeAdView adView = (NativeAdView) LayoutInflater.from(this.activity).inflate(R.layout.native_ad_layout, null);
            AdManager.getInstance().populateAdmobNativeAd(nativeAd, adView, adContainer);
            adContainer.removeAllViews();
            adContainer.addView(adView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as showAdmobNative, used for ads loaded with the adx native id when the config
     * value is 2.
     */
    private void showAdxNative(LinearLayout adContainer, NativeAd nativeAd) {
        try {
            if (this.activity.isDestroyed()) {
                nativeAd.destroy();
                return;
            }
            NativeAdView adView = (NativeAdView) LayoutInflater.from(this.activity).inflate(R.layout.native_ad_layout, null);
            AdManager.getInstance().populateAdmobNativeAd(nativeAd, adView, adContainer);
            adContainer.removeAllViews();
            adContainer.addView(adView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The activity serves as the Glide scope, the AdLoader context and the launcher for the
     * details screen.
     */
    public CarModelsAdapter(Activity activity, ArrayList<CarListDataModel> models, int categoryPosition) {
        this.activity = activity;
        this.models = models;
        this.categoryPosition = categoryPosition;
    }

    @Override
    public int getItemCount() {
        return this.models.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row view itself.
        return new CarModelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_car_models, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast sits outside the try; it holds because onCreateViewHolder builds only
        // CarModelViewHolder.
        CarModelViewHolder carModelViewHolder = (CarModelViewHolder) holder;
        try {
            // Each field reads the row at holder.getAdapterPosition(), not the position argument.
            carModelViewHolder.name.setText(this.models.get(holder.getAdapterPosition()).getCarTitle());
            carModelViewHolder.price.setText(this.models.get(holder.getAdapterPosition()).getCarPrice());
            carModelViewHolder.subTitle.setText(this.models.get(holder.getAdapterPosition()).getCarsubTitle());
            carModelViewHolder.lastLabel.setText(this.models.get(holder.getAdapterPosition()).getCarlastLabel());
            // Glide is tied to the activity, so its loads follow the activity's lifecycle.
            Glide.with(this.activity).load(this.models.get(holder.getAdapterPosition()).getCarImage()).into(carModelViewHolder.image);
            try {
                LinearLayout adContainer = carModelViewHolder.adContainer;
                // Only the third row carries a native ad; the config picks its network
                if (position == 2) {
                    // A recycled holder may come with the slot hidden by another row's bind.
                    adContainer.setVisibility(View.VISIBLE);
                    try {
                        // Value 1 also needs a non-null amb native id; with a null id this branch
                        // and the next are skipped, and the nested check below hides the slot.
                        // Every bind of row 2 builds and sends a fresh ad request.
                        if (!(AppConfig.responseData == null || AppConfig.responseData.getIsNativecarModellist() != 1 || AppConfig.responseData.getAmb_native_id() == null)) {
                            // The success callback runs showAdmobNative, which adds the ad only if
                            // the activity is still alive.
                            new AdLoader.Builder(this.activity, AppConfig.responseData.getAmb_native_id()).forNativeAd(nativeAd -> showAdmobNative(adContainer, nativeAd)).withAdListener(new AdListener() {
                                @Override
                                public void onAdFailedToLoad(LoadAdError adError) {
                                    try {
                                        // A failed load hides the container, so it leaves
                                        // no empty slot in the row.
                                        adContainer.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build().loadAd(new AdRequest.Builder().build());
                        } else if (!(AppConfig.responseData == null || AppConfig.responseData.getIsNativecarModellist() != 2)) {
                            // Value 2 passes getAdx_native_id() as given; a loaded ad goes to
                            // showAdxNative and a failed load hides the slot.
                            new AdLoader.Builder(this.activity, AppConfig.responseData.getAdx_native_id()).forNativeAd(nativeAd -> showAdxNative(adContainer, nativeAd)).withAdListener(new AdListener() {
                                @Override
                                public void onAdFailedToLoad(LoadAdError adError) {
                                    try {
                                        adContainer.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build().loadAd(new AdRequest.Builder().build());
                        } else if (AppConfig.responseData == null || AppConfig.responseData.getIsNativecarModellist() != 3) {
                            // Reached when the config is null or its value is not 3 and no branch
                            // above applied; for example value 1 with a null amb id, or value 0,
                            // ends in the else and hides the slot.
                            if (!(AppConfig.responseData == null || AppConfig.responseData.getIsNativecarModellist() != 4)) {
                                // Value 4 loads with the amb2 id and shows the ad through
                                // showAdmobNative2.
                                new AdLoader.Builder(this.activity, AppConfig.responseData.getAmb2_native_id()).forNativeAd(nativeAd -> showAdmobNative2(adContainer, nativeAd)).withAdListener(new AdListener() {
                                    @Override
                                    public void onAdFailedToLoad(LoadAdError adError) {
                                        try {
                                            adContainer.setVisibility(View.GONE);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build().loadAd(new AdRequest.Builder().build());
                            } else {
                                // Covers a null config, value 1 without an amb id, and any value
                                // outside 1 to 4.
                                adContainer.setVisibility(View.GONE);
                            }
                        } else {
                            // Only value 3 reaches here; AdManager.showFbNative receives the
                            // activity and the container.
                            AdManager.getInstance().showFbNative(this.activity, adContainer);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Rows other than the third hide the slot, which also hides an ad left on a
                    // holder recycled from row 2.
                    adContainer.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Set on every bind; the lambda keeps the holder so openCarDetails reads its position
            // only at click time.
            carModelViewHolder.itemView.setOnClickListener(v -> openCarDetails(holder, v));
            // getItemCount() - 1 is the last index; with 5 models, the divider is hidden at
            // position 4 and shown again on the other rows, which may reuse that holder.
            if (position == getItemCount() - 1) {
                carModelViewHolder.divider.setVisibility(View.GONE);
            } else {
                carModelViewHolder.divider.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Holds the row's views, found once per inflated row; adContainer is the R.id.ad_view layout
     * that receives native ads.
     */
    static class CarModelViewHolder extends RecyclerView.ViewHolder {
        LinearLayout adContainer;
        RelativeLayout divider;
        TextView subTitle;
        ImageView image;
        TextView lastLabel;
        TextView name;
        TextView price;

        CarModelViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.carImg);
            this.name = itemView.findViewById(R.id.carName);
            this.subTitle = itemView.findViewById(R.id.carsubTitle);
            this.price = itemView.findViewById(R.id.carPrice);
            this.lastLabel = itemView.findViewById(R.id.carmodelsLastLabel);
            this.divider = itemView.findViewById(R.id.divider);
            this.adContainer = itemView.findViewById(R.id.ad_view);
        }
    }
}
