/*
 * Lists models for the chosen maker, reusing the maker row layout with each name and its first
 * character, and opens VehicleMoreDetailsActivity on a tap. A tap stores the URL-encoded model
 * name in AppConfig. It then builds an intent from three earlier selections in AppConfig (category
 * position, encoded maker name, maker position) plus this row's raw name and position. The click
 * counter picks one AdManager launcher or a direct start that also finishes this activity. The
 * extras hold the right values only after a category tap and then a maker tap, in that order.
 */
package app.fetch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AdManager;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AppConfig;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.R;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.pricecheck.VehicleMoreDetailsActivity;

import java.net.URLEncoder;
import java.util.ArrayList;

public class ModelAdapter extends RecyclerView.Adapter<ModelAdapter.ModelViewHolder> {

    private final Activity activity;
    private final ArrayList<DataList> models;
    private final LayoutInflater inflater;

    public ModelAdapter(Activity activity, ArrayList<DataList> models) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.models = models;
    }

    @Override
    public ModelAdapter.ModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same row_maker_list layout as MakerAdapter, so the holder looks up the same view ids.
        View view = inflater.inflate(R.layout.row_maker_list, parent, false);
        return new ModelViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ModelViewHolder holder, @SuppressLint("RecyclerView") int position) {
        try {
            holder.nameText.setText(models.get(position).getName());
            // An empty or null name leaves the initial blank, and the listener below is still set
            // for this row.
            holder.initialText.setText(TextUtils.isEmpty(models.get(position).getName()) ? "" : String.valueOf(models.get(position).getName().charAt(0)));

            // Each bind replaces the listener, so the captured position is the one this row was
            // last bound to.
            holder.mainLayout.setOnClickListener(v -> openDetails(position, v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    private void openDetails(int position, View v) {
        try {
            // Only the name is written to AppConfig; the row position travels just as the modelPos
            // extra. If encoding throws, the return below skips navigation.
            AppConfig.modelName = URLEncoder.encode(models.get(position).getName(), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            Intent i = new Intent(activity, VehicleMoreDetailsActivity.class);
            i.putExtra("catPos", AppConfig.categoryPosition);
            // This is the encoded value MakerAdapter stored, so a space arrives as "+", whereas
            // modelName below is sent unencoded.
            i.putExtra("makerName", AppConfig.makerName);
            // These keys differ from the earlier screens (catPos here, position there), so the
            // receiving activity has to read these exact names.
            i.putExtra("makerpos", AppConfig.makerPosition);
            i.putExtra("modelName", models.get(position).getName());
            i.putExtra("modelPos", position);
            // The click counter decides which interstitial (if any) is shown before opening
            int count = AdManager.getInstance().nextCount();
            // The first divisor that divides count picks the ad, in this order. A zero count
            // setting takes no turn.
            if (AdManager.getInstance().isAmbTurn(count))
                AdManager.getInstance().launchAfterAmbAd(activity, i, true);
            else if (AdManager.getInstance().isAmb2Turn(count))
                AdManager.getInstance().launchAfterAmb2Ad(activity, i, true);
            else if (AdManager.getInstance().isFbTurn(count))
                AdManager.getInstance().launchAfterFbAd(activity, i, true);
            else if (AdManager.getInstance().isAdxTurn(count))
                AdManager.getInstance().launchAfterAdxAd(activity, i, true);
            else {
                activity.startActivity(i);
                // The launch calls above pass true, the same value MakerAdapter passes where its
                // direct path also finishes.
                activity.finish();
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Field names differ from MakerViewHolder but bind the same ids: txtCategory holds the full
     * name and txtFont the first character.
     */
    static class ModelViewHolder extends RecyclerView.ViewHolder {

        private final TextView initialText;
        private final TextView nameText;
        private final LinearLayout mainLayout;

        ModelViewHolder(View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.loutMain);
            nameText = itemView.findViewById(R.id.txtCategory);
            initialText = itemView.findViewById(R.id.txtFont);
        }
    }
}
