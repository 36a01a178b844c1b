/*
 * Lists DataList entries in a RecyclerView using the row_upcoming_list layout, each row showing a
 * logo loaded by Glide and a name. A tap sends the row's position and name to
 * UpComingVehicleDetailActivity. That launch goes through the first AdManager ad kind whose turn
 * matches a freshly drawn count, or straight to startActivity when none matches. The list is kept
 * by reference, so the caller must notify the adapter after changing it.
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

public class VehicleDetailAdapter extends RecyclerView.Adapter<VehicleDetailAdapter.VehicleDetailViewHolder> {

    private final Activity activity;
    private final LayoutInflater inflater;
    /**
     * Not copied; getItemCount and the click handler both read it live.
     */
    private final List<DataList> dataList;

    VehicleDetailAdapter(Activity activity, List<DataList> dataList) {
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
    public void onBindViewHolder(final VehicleDetailViewHolder holder, @SuppressLint("RecyclerView") int position) {

        try {

            // Errors while binding are only logged, so a reused row can keep its previous logo and
            // title.
            Glide.with(activity).load(dataList.get(position).getImage()).into(holder.logoImage);
            holder.titleText.setText(dataList.get(position).getName());

            // Rebinding replaces the listener, so each row holds one handler tied to its current
            // holder.
            holder.mainLayout.setOnClickListener(view -> openVehicleDetail(holder, view));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public VehicleDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row inflates row_upcoming_list, whatever the view type.
        View itemView = inflater.inflate(R.layout.row_upcoming_list, parent, false);

        return new VehicleDetailViewHolder(itemView);
    }

    private void openVehicleDetail(VehicleDetailViewHolder holder, View view) {


        try {
            Intent intent = new Intent(activity, UpComingVehicleDetailActivity.class);
            // getAdapterPosition gives -1 for a row already removed, and dataList.get(-1) throws
            // into the empty catch, so nothing opens.
            intent.putExtra("position", holder.getAdapterPosition());
            intent.putExtra("name", dataList.get(holder.getAdapterPosition()).getName());

            // The same count is checked against each ad kind in turn, so one tap starts at most
            // one launch.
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
                // Reached when no ad kind has the turn, so the detail screen opens directly.
                activity.startActivity(intent);
            }


        } catch (Exception ignored) {
        }

    }

    /**
     * Caches the logo, container and title views of a row_upcoming_list row. Ids missing from that
     * layout leave the fields null.
     */
    static class VehicleDetailViewHolder extends RecyclerView.ViewHolder {

        private final ImageView logoImage;
        private final LinearLayout mainLayout;
        private final TextView titleText;

        VehicleDetailViewHolder(View itemView) {
            super(itemView);
            logoImage = itemView.findViewById(R.id.imgLogo);
            mainLayout = itemView.findViewById(R.id.loutMain);
            titleText = itemView.findViewById(R.id.txtTitle);

        }
    }
}
