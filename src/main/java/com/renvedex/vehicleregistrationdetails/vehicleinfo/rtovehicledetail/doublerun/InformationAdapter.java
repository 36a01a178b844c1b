/*
 * Binds a list of label rows to a RecyclerView. Each row shows a label and the value stored under
 * that label in the map. The label list alone sets how many rows there are and their order, and
 * the map is only looked up. Only the fourth row can show a banner, and the ad network for it is
 * chosen from the shared remote config each time that row is bound.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;

import java.util.ArrayList;
import java.util.HashMap;

public class InformationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<String> labels;
    /**
     * A label with no entry here gets a null value, and the value TextView shows no text for it.
     */
    private final HashMap<String, String> values;
    private final Activity activity;

    InformationAdapter(Activity activity, ArrayList<String> labels, HashMap<String, String> values) {
        this.labels = labels;
        this.values = values;
        this.activity = activity;
    }

    @Override
    public InformationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_information, parent, false);
        return new InformationViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            ((InformationViewHolder) holder).labelView.setText(labels.get(position));
            ((InformationViewHolder) holder).valueView.setText(values.get(labels.get(position)));
            try {
                LinearLayout adContainer = ((InformationViewHolder) holder).adContainer;
                // Holders are recycled, so every other position must hide the container. Without
                // that, a holder that once showed the banner at position 3, the fourth row, would
                // carry it to another row.
                if (position == 3) {
                    adContainer.setVisibility(View.VISIBLE);
                    // Settings 1 and 4 also need their banner id to be present, while 2 and 3 need
                    // only the config. Any other setting, or no config at all, hides the slot
                    // again.
                    if (AppConfig.responseData != null && AppConfig.responseData.getIsBannerVehicleDetail()==1 && AppConfig.responseData.getAmb_banner_id() != null) {
                        AdManager.getInstance().showAmbBanner(activity, adContainer, com.google.android.gms.ads.AdSize.BANNER);
                    } else if (AppConfig.responseData != null && AppConfig.responseData.getIsBannerVehicleDetail()==2){
                        AdManager.getInstance().showAdxBanner(activity, adContainer, com.google.android.gms.ads.AdSize.BANNER);
                    } else if (AppConfig.responseData != null && AppConfig.responseData.getIsBannerVehicleDetail()==3){
                        AdManager.getInstance().showFbBanner(activity, adContainer, AdSize.BANNER_HEIGHT_90);
                    } else if (AppConfig.responseData != null && AppConfig.responseData.getIsBannerVehicleDetail()==4 && AppConfig.responseData.getAmb2_banner_id() != null){
                        AdManager.getInstance().showAmb2Banner(activity, adContainer, com.google.android.gms.ads.AdSize.BANNER);
                    } else {
                        adContainer.setVisibility(View.GONE);
                    }
                } else {
                    adContainer.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ignored) {
        }
    }

    static class InformationViewHolder extends RecyclerView.ViewHolder {

        private final TextView labelView;
        private final TextView valueView;
        private final LinearLayout adContainer;

        InformationViewHolder(View view) {
            super(view);
            labelView = (TextView) view.findViewById(R.id.txtLabel);
            valueView = (TextView) view.findViewById(R.id.txtValue);
            adContainer = (LinearLayout) view.findViewById(R.id.ad_view);
        }
    }
}
