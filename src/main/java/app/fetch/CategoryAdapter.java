/*
 * Shows a list of categories as rows of an icon and a name, and opens VehicleMakerActivity when a
 * row is tapped. Binding reads each DataList entry's icon resource and name. A tap stores the row
 * position in the shared AppConfig.categoryPosition, which the maker and model adapters read on
 * later screens. The intent then goes either to one AdManager interstitial launcher or straight to
 * startActivity.
 */
package app.fetch;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AdManager;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AppConfig;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.R;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.pricecheck.VehicleMakerActivity;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity activity;
    /**
     * Kept as given, not copied, so getItemCount and each bind read the caller's list directly;
     * changes to it appear once the adapter is notified.
     */
    private final ArrayList<DataList> items;

    public CategoryAdapter(Activity activity, ArrayList<DataList> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate custom layout
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only returns CategoryViewHolder; any exception
        // in the body is swallowed, so a failed bind can leave a recycled row showing what it held
        // before.
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        try {
            viewHolder.menuImage.setImageResource(items.get(position).getCaticon());

            viewHolder.menuName.setText(items.get(position).getName());

            // Each bind replaces the listener, so a recycled row opens the position it was last
            // bound to, not an earlier one.
            viewHolder.menuLayout.setOnClickListener(v -> openCategory(position, v));

        } catch (Exception ignored) {
        }
    }

    private void openCategory(int position, View v) {
        try {
            // Written before the intent is built so the next screens can read it; if this step
            // throws, the method returns and nothing opens.
            AppConfig.categoryPosition = position;

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            Intent i = new Intent(activity, VehicleMakerActivity.class);
            // VehicleMakerActivity receives the position both as this extra and through
            // AppConfig.categoryPosition.
            i.putExtra("position", position);
            // The click counter decides which interstitial (if any) is shown before opening
            int count = AdManager.getInstance().nextCount();
            // The checks run in order and the first divisor wins. With ad_mob_count 3 and Ad2
            // count 2, count 6 takes the first branch. A zero setting takes no turn.
            if (AdManager.getInstance().isAmbTurn(count))
                AdManager.getInstance().launchAfterAmbAd(activity, i, false);
            else if (AdManager.getInstance().isAmb2Turn(count))
                AdManager.getInstance().launchAfterAmb2Ad(activity, i, false);
            else if (AdManager.getInstance().isFbTurn(count))
                AdManager.getInstance().launchAfterFbAd(activity, i, false);
            else if (AdManager.getInstance().isAdxTurn(count))
                AdManager.getInstance().launchAfterAdxAd(activity, i, false);
            else {
                // On this path the category activity is not finished and stays on the back stack;
                // the launch calls above pass false, while the maker and model adapters pass true
                // on their finishing path.
                activity.startActivity(i);
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the three row_category views once per inflated row, so binding does no view
     * searches.
     */
    static class CategoryViewHolder extends RecyclerView.ViewHolder {

        private final ImageView menuImage;
        private final TextView menuName;
        private final LinearLayout menuLayout;

        CategoryViewHolder(View itemView) {
            super(itemView);
            // The whole row layout is the click target, not just the icon or the text.
            menuLayout = itemView.findViewById(R.id.louttopMenu);
            menuImage = itemView.findViewById(R.id.imgMenu);
            menuName = itemView.findViewById(R.id.txtMenuName);
        }
    }
}
