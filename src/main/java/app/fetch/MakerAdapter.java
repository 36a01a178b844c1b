/*
 * Lists vehicle makers as rows showing each name and its first character, and moves to
 * VehicleModelActivity when one is tapped. A tap first writes the URL-encoded maker name and the
 * row position into AppConfig. It then builds an intent carrying AppConfig.categoryPosition, set
 * by the category tap on the previous screen, together with the unencoded name. The click counter
 * picks one AdManager launcher or a direct start, and a direct start also finishes this activity.
 * ModelAdapter later reads the values stored here.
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
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.pricecheck.VehicleModelActivity;

import java.net.URLEncoder;
import java.util.ArrayList;

public class MakerAdapter extends RecyclerView.Adapter<MakerAdapter.MakerViewHolder> {

    private final Activity activity;
    private final ArrayList<DataList> makers;
    /**
     * Created once from the activity and reused for every row rather than taken from the parent's
     * context on each inflate.
     */
    private final LayoutInflater inflater;

    public MakerAdapter(Activity activity, ArrayList<DataList> makers) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.makers = makers;
    }

    @Override
    public MakerAdapter.MakerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_maker_list, parent, false);
        return new MakerViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MakerViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        try {
            holder.categoryText.setText(makers.get(position).getName());
            // An empty or null name leaves the initial blank, and the click listener below is
            // still set for this row.
            holder.fontText.setText(TextUtils.isEmpty(makers.get(position).getName()) ? "" : String.valueOf(makers.get(position).getName().charAt(0)));

            // The lambda keeps the position this row had when bound; the next bind of the row
            // replaces it.
            holder.mainLayout.setOnClickListener(v -> openModel(position, v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return makers.size();
    }

    private void openModel(int position, View v) {
        try {
            // URLEncoder uses form encoding, so a name like "A & B" is stored as "A+%26+B".
            AppConfig.makerName = URLEncoder.encode(makers.get(position).getName(), "UTF-8");
            // If encoding throws, neither field is assigned and the return below means no screen
            // opens.
            AppConfig.makerPosition = position;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            Intent i = new Intent(activity, VehicleModelActivity.class);
            // Read from AppConfig, not from this adapter, so it only reflects a choice once a
            // category tap has set it.
            i.putExtra("position", AppConfig.categoryPosition);
            // The raw name goes in this extra, while AppConfig.makerName holds the encoded form.
            i.putExtra("makerName", makers.get(position).getName());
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
                // Finishing drops the maker list from the back stack; the launch calls above pass
                // true, as ModelAdapter does on its finishing path.
                activity.finish();
            }
        } catch (Exception ignored) {

        }
    }


    /**
     * Finds the row's three views once; ModelAdapter's holder reads the same row_maker_list ids.
     */
    static class MakerViewHolder extends RecyclerView.ViewHolder {

        private final TextView fontText;
        private final TextView categoryText;
        private final LinearLayout mainLayout;

        MakerViewHolder(View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.loutMain);
            categoryText = itemView.findViewById(R.id.txtCategory);
            fontText = itemView.findViewById(R.id.txtFont);
        }
    }
}
