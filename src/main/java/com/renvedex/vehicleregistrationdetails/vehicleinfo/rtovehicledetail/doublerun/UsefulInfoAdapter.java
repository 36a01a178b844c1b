/*
 * Shows useful-info rows, each a card with a name and its first letter, and opens
 * UsefulLinkInfoActivity for the tapped row. Each tap takes one value from AdManager's counter. It
 * then asks, in a fixed order, whether that value is the Amb, Amb2, Fb or Adx turn. The first
 * match launches the screen after that network's ad; when none match, the screen starts directly.
 * The screen receives the row's getInfo value as "fileName" and its name as "name".
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;

import java.util.List;

public class UsefulInfoAdapter extends RecyclerView.Adapter<UsefulInfoAdapter.UsefulInfoViewHolder> {
    private Activity activity;
    private LayoutInflater inflater;
    private List<DataList> usefulInfo;

    UsefulInfoAdapter(Activity activity, List<DataList> usefulInfo) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.usefulInfo = usefulInfo;
    }

    private void openUsefulLink(int position, View view) {
        try {
            // The extras are set before the ad check, so every path launches the same intent.
            Intent intent = new Intent(activity, UsefulLinkInfoActivity.class);
            intent.putExtra("fileName", usefulInfo.get(position).getInfo());
            intent.putExtra("name", usefulInfo.get(position).getName());
            // Taken once per tap, so all four checks judge the same count.
            int counter = AdManager.getInstance().nextCount();
            // A zero count, or no config, takes no turn.
            if (AdManager.getInstance().isAmbTurn(counter)) {
                AdManager.getInstance().launchAfterAmbAd(activity, intent, false);
            } else if (AdManager.getInstance().isAmb2Turn(counter)) {
                AdManager.getInstance().launchAfterAmb2Ad(activity, intent, false);
            } else if (AdManager.getInstance().isFbTurn(counter)) {
                AdManager.getInstance().launchAfterFbAd(activity, intent, false);
            } else if (AdManager.getInstance().isAdxTurn(counter)) {
                AdManager.getInstance().launchAfterAdxAd(activity, intent, false);
            }else {
                activity.startActivity(intent);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        return usefulInfo.size();
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(UsefulInfoViewHolder holder, @SuppressLint("RecyclerView") int position) {
        try {
            // A null name leaves the name text empty.
            holder.nameText.setText(usefulInfo.get(position).getName());
            holder.initialText.setVisibility(View.VISIBLE);
            // An empty name shows no initial, and the listener below is still set for this row.
            holder.initialText.setText(TextUtils.isEmpty(usefulInfo.get(position).getName()) ? "" : usefulInfo.get(position).getName().substring(0, 1));

            // The listener captures the position from this bind, and openUsefulLink reads the row
            // from the list at that index.
            holder.cardView.setOnClickListener(view -> openUsefulLink(position, view));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public UsefulInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each card uses item_rcuseful_info, inflated without attaching so RecyclerView can add
        // it.
        View view = inflater.inflate(R.layout.item_rcuseful_info, parent, false);
        return new UsefulInfoViewHolder(view);
    }

    /**
     * The card, name and initial views are found once per holder.
     */
    static class UsefulInfoViewHolder extends RecyclerView.ViewHolder {
        private final CardView cardView;
        private final TextView nameText;
        private final TextView initialText;

        UsefulInfoViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_view);
            initialText = itemView.findViewById(R.id.txtFont);
            nameText = itemView.findViewById(R.id.txtName);

        }
    }

}
