/*
 * Shows useful links as cards with a name and its first character. Tapping a card puts the item's
 * info and name into an Intent for UsefulLinkInfoActivity. AdManager's click counter then picks
 * one of four interstitial launchers, or the screen opens directly. All list reads use the
 * position captured at bind time.
 */
package app.adapters;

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

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AdManager;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AppConfig;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.R;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.UsefulLinkInfoActivity;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;

import java.util.List;

public class UsefulLinkAdapter extends RecyclerView.Adapter<UsefulLinkAdapter.UsefulLinkViewHolder> {
    private Activity activity;
    /**
     * Kept as passed in and read by index in both binding and click handling.
     */
    private List<DataList> links;
    private LayoutInflater inflater;

    static class UsefulLinkViewHolder extends RecyclerView.ViewHolder {
        private final CardView cardView;
        private final TextView initialText;
        private final TextView nameText;

        UsefulLinkViewHolder(View view) {
            super(view);
            this.cardView = view.findViewById(R.id.card_view);
            this.initialText = view.findViewById(R.id.txtFont);
            this.nameText = view.findViewById(R.id.txtName);
        }
    }

    public UsefulLinkAdapter(Activity activity, List<DataList> list) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.links = list;
    }

    /**
     * getInfo is sent under the key "fileName" and getName under "name". Any exception, such as an
     * index no longer in the list, is dropped without a log, so the tap then does nothing.
     */
    private void openUsefulLink(int i, View view) {
        try {
            Intent intent = new Intent(this.activity, UsefulLinkInfoActivity.class);
            intent.putExtra("fileName", this.links.get(i).getInfo());
            intent.putExtra("name", this.links.get(i).getName());
            // The click counter decides which interstitial, if any, is shown before opening the link
            int next = AdManager.getInstance().nextCount();
            // The first matching divisor decides the ad, so reordering these checks changes which
            // network shows. For example, with ad2_mob_count 5 and ad_mob_count 4, click 10
            // launches the second interstitial. A zero count, or no config, takes no turn.
            if (AdManager.getInstance().isAmbTurn(next)) {
                AdManager.getInstance().launchAfterAmbAd(this.activity, intent, false);
            } else if (AdManager.getInstance().isAmb2Turn(next)) {
                AdManager.getInstance().launchAfterAmb2Ad(this.activity, intent, false);
            } else if (AdManager.getInstance().isFbTurn(next)) {
                AdManager.getInstance().launchAfterFbAd(this.activity, intent, false);
            } else if (AdManager.getInstance().isAdxTurn(next)) {
                AdManager.getInstance().launchAfterAdxAd(this.activity, intent, false);
            } else {
                // Reached only when no turn check matches, opening the link screen with no
                // interstitial first.
                this.activity.startActivity(intent);
            }
        }
        catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        return this.links.size();
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void onBindViewHolder(UsefulLinkViewHolder usefulLinkViewHolder, @SuppressLint({"RecyclerView"}) final int i) {
        try {
            usefulLinkViewHolder.nameText.setText(this.links.get(i).getName());
            // Reset to VISIBLE on each bind, so the initial always shows whatever the recycled
            // holder held before.
            usefulLinkViewHolder.initialText.setVisibility(View.VISIBLE);
            // Shows the first character of the name; an empty name shows no initial, and the
            // listener below is still set for this row.
            usefulLinkViewHolder.initialText.setText(TextUtils.isEmpty(this.links.get(i).getName()) ? "" : this.links.get(i).getName().substring(0, 1));
            // The lambda keeps this bind's i, so the card opens whatever links.get(i) holds at tap
            // time.
            usefulLinkViewHolder.cardView.setOnClickListener(view -> openUsefulLink(i, view));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public UsefulLinkViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is used only for layout params; the row is not attached here, since
        // RecyclerView adds it itself.
        View view = this.inflater.inflate(R.layout.item_all_rcuseful, viewGroup, false);
        return new UsefulLinkViewHolder(view);
    }
}
