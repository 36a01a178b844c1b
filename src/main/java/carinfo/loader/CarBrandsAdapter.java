/*
 * Shows car brands in a RecyclerView, one row per entry with its name and an image loaded by
 * Glide. Binding wires each row's click to openCarModels, which builds an intent for
 * CarModelsListActivity carrying the clicked row's position. It then asks AdManager for a click
 * count that decides whether an ad network's flow opens the screen or it starts directly.
 * Exceptions while binding are swallowed.
 */
package carinfo.loader;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AdManager;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AppConfig;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.R;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.carinfo.CarModelsListActivity;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.CarData;

import java.util.ArrayList;

public class CarBrandsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private ArrayList<CarData.CarCompanyData> brands;

    /**
     * A missing config or a zero ad count takes no ad turn. Any exception is swallowed, so the
     * click then does nothing.
     */
    private void openCarModels(RecyclerView.ViewHolder holder, View v) {
        try {
            Intent intent = new Intent(activity, CarModelsListActivity.class);
            // Read at click time, so the extra is the row's current adapter position, or
            // RecyclerView.NO_POSITION (-1) if the row is no longer bound.
            intent.putExtra("position", holder.getAdapterPosition());
            // The click count decides which ad network, if any, is shown before the screen opens
            int nextCount = AdManager.getInstance().nextCount();
            // Checks run in order, so a count divisible by several ad counts takes the first
            // match. With counts 3 and 2, nextCount 6 takes the first branch. A zero count from
            // config takes no turn.
            if (AdManager.getInstance().isAmbTurn(nextCount)) {
                AdManager.getInstance().launchAfterAmbAd(activity, intent, false);
            } else if (AdManager.getInstance().isAmb2Turn(nextCount)) {
                AdManager.getInstance().launchAfterAmb2Ad(activity, intent, false);
            } else if (AdManager.getInstance().isFbTurn(nextCount)) {
                AdManager.getInstance().launchAfterFbAd(activity, intent, false);
            } else if (AdManager.getInstance().isAdxTurn(nextCount)) {
                AdManager.getInstance().launchAfterAdxAd(activity, intent, false);
            } else {
                // Reached when none of the turn checks claims the count, so the screen opens
                // without an ad.
                activity.startActivity(intent);
            }
        } catch (Exception e) {
        }
    }

    public CarBrandsAdapter(Activity activity, ArrayList<CarData.CarCompanyData> brands) {
        this.activity = activity;
        this.brands = brands;
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null, or this throws.
        return this.brands.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new BrandViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_car_brands, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BrandViewHolder brandHolder = (BrandViewHolder) holder;
        try {
            // Reads the row at getAdapterPosition() rather than the position argument; if that
            // lookup throws, the catch leaves the recycled row showing its previous content.
            brandHolder.name.setText(this.brands.get(holder.getAdapterPosition()).getBrandName());
            Glide.with(this.activity).load(this.brands.get(holder.getAdapterPosition()).getBrandImg()).into(brandHolder.image);
            // The listener is replaced on every bind; it captures the holder, so the position is
            // looked up only when the row is clicked.
            brandHolder.itemView.setOnClickListener(v -> openCarModels(holder, v));
        } catch (Exception e) {
        }
    }

    /**
     * Looks up the image and name views once per inflated row so later binds reuse them.
     */
    static class BrandViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;

        BrandViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.carImg);
            this.name = itemView.findViewById(R.id.carName);
        }
    }
}
