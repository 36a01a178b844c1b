/*
 * Lists DataList entries in a RecyclerView, each row showing an image loaded by Glide and a name.
 * A tap builds an intent for UpComingVehiclesActivity with the row's position and name. It then
 * takes one count from AdManager and opens the intent through the first ad kind whose turn it is,
 * or directly when none is. The list is held by reference, so changes to it need the usual notify
 * calls.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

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
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;

import java.util.List;

public class UpcomingVehiclesAdapter extends RecyclerView.Adapter<UpcomingVehiclesAdapter.VehicleViewHolder> {

    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Not copied; its size is the item count and taps read names from it.
     */
    private List<DataList> dataList;

    UpcomingVehiclesAdapter(Activity activity, List<DataList> dataList) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onBindViewHolder(final VehicleViewHolder holder, int position) {

        try {

            // A failure here, such as a null entry, is only logged, and a recycled row keeps what
            // it showed before.
            Glide.with(activity).load(dataList.get(position).getImage()).into(holder.bannerImage);
            holder.titleText.setText(dataList.get(position).getName());

            // A new listener is set on each bind. It asks the holder for its position at click
            // time, so it stays correct after rows move.
            holder.mainLayout.setOnClickListener(view -> openVehicleDetail(holder, view));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public VehicleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row uses the same layout, so viewType is ignored.
        View itemView = inflater.inflate(R.layout.item_layout_upcoming_vehicles, parent, false);

        return new VehicleViewHolder(itemView);
    }

    private void openVehicleDetail(VehicleViewHolder holder, View view) {
        try {
            Intent intent = new Intent(activity, UpComingVehiclesActivity.class);
            // getAdapterPosition is -1 when the row was removed before the click. dataList.get
            // then throws and the tap is silently dropped.
            intent.putExtra("position", holder.getAdapterPosition());
            intent.putExtra("name", dataList.get(holder.getAdapterPosition()).getName());

            // One count is drawn per tap and tested against each kind in order, so at most one
            // launch path runs.
            int nextCount = AdManager.getInstance().nextCount();

            // A configured count of zero, or no config, takes no turn.
            if (AdManager.getInstance().isAmbTurn(nextCount)) {
                AdManager.getInstance().launchAfterAmbAd(activity, intent, false);
            } else if (AdManager.getInstance().isAmb2Turn(nextCount)) {
                AdManager.getInstance().launchAfterAmb2Ad(activity, intent, false);
            } else if (AdManager.getInstance().isFbTurn(nextCount)) {
                AdManager.getInstance().launchAfterFbAd(activity, intent, false);
            } else if (AdManager.getInstance().isAdxTurn(nextCount)) {
                AdManager.getInstance().launchAfterAdxAd(activity, intent, false);
            } else {
                // With no ad turn, the detail screen opens at once.
                activity.startActivity(intent);
            }


        } catch (Exception ignored) {
        }

    }

    /**
     * Looks up the three views once per inflated row. Ids missing from
     * item_layout_upcoming_vehicles leave null fields.
     */
    static class VehicleViewHolder extends RecyclerView.ViewHolder {

        private final ImageView bannerImage;
        private final LinearLayout mainLayout;
        private final TextView titleText;

        VehicleViewHolder(View itemView) {
            super(itemView);
            bannerImage = itemView.findViewById(R.id.imgBanner);
            mainLayout = itemView.findViewById(R.id.loutMain);
            titleText = itemView.findViewById(R.id.txtTitle);

        }
    }
}
