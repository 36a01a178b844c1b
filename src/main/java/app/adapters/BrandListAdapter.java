/*
 * Binds brand rows to cells that show a Glide-loaded logo and the brand name, and wires each
 * cell's click to openBikeList. That method puts the brand's href and name into an intent for
 * BikeListActivity. It then takes the next click count from AdManager and launches through the
 * first ad network whose turn that count is, or starts the activity directly when none claims it.
 * Errors while binding or launching are printed and swallowed, so a bad row stays partly blank or
 * a tap does nothing.
 */
package app.adapters;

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
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AdManager;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AppConfig;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.BikeListActivity;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.R;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;

import java.util.ArrayList;

/**
 * Bike brand grid cells: logo and name. A tap opens BikeListActivity for the brand's href, through
 * the same click-count interstitial gate as the other lists.
 */
public class BrandListAdapter extends RecyclerView.Adapter<BrandListAdapter.BrandViewHolder> {
    private final Activity activity;
    private final ArrayList<DataList> brands;

    static class BrandViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout container;
        private final ImageView image;
        private final TextView name;

        BrandViewHolder(View view) {
            super(view);
            this.container = (LinearLayout) view.findViewById(R.id.loutBrand);
            this.image = (ImageView) view.findViewById(R.id.brandImage);
            this.name = (TextView) view.findViewById(R.id.brandName);
        }
    }

    public BrandListAdapter(Activity activity, ArrayList<DataList> brands) {
        this.activity = activity;
        this.brands = brands;
    }

    private void openBikeList(int i, View view) {
        try {
            Intent intent = new Intent(this.activity, BikeListActivity.class);
            intent.putExtra("href", this.brands.get(i).getBrandHref());
            intent.putExtra("brandName", this.brands.get(i).getBrandName());
            // One count is drawn per tap and tested in this fixed order, so when several turn
            // checks would accept the same count, only the first one's ad runs before the launch.
            int next = AdManager.getInstance().nextCount();
            if (AdManager.getInstance().isAmbTurn(next)) {
                AdManager.getInstance().launchAfterAmbAd(this.activity, intent, false);
            } else if (AdManager.getInstance().isAmb2Turn(next)) {
                AdManager.getInstance().launchAfterAmb2Ad(this.activity, intent, false);
            } else if (AdManager.getInstance().isFbTurn(next)) {
                AdManager.getInstance().launchAfterFbAd(this.activity, intent, false);
            } else if (AdManager.getInstance().isAdxTurn(next)) {
                AdManager.getInstance().launchAfterAdxAd(this.activity, intent, false);
            } else {
                // Reached when no network claims the count, so the screen opens with no ad.
                this.activity.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.row_bike_brands, viewGroup, false);
        return new BrandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BrandViewHolder holder, final int i) {
        try {
            // Glide.with(activity) ties the load to the activity's lifecycle.
            Glide.with(this.activity).load(this.brands.get(i).getBrandImage()).into(holder.image);
            holder.name.setText(this.brands.get(i).getBrandName());
            // The lambda captures the bound position; the listener is set again on every bind, so
            // a recycled cell opens the brand it now shows.
            holder.container.setOnClickListener(view -> openBikeList(i, view));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return this.brands.size();
    }
}
