/*
 * Shows nearby-place rows, each with a title, an icon loaded with Glide and a search button. A
 * button tap builds a geo: query from that place's search term and sends it to the Google Maps
 * app, chosen by package name.
 */
package app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.R;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;

import java.util.List;

public class NearbyLocationAdapter extends RecyclerView.Adapter<NearbyLocationAdapter.NearbyViewHolder> {
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Kept as passed in and read by index; it has package visibility, so other classes in
     * app.adapters can reach it.
     */
    List<DataList> places;

    public static class NearbyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final Button searchButton;
        private final TextView title;

        public NearbyViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.txtName);
            this.icon = view.findViewById(R.id.imgNearBy);
            this.searchButton = view.findViewById(R.id.btnSearch);
        }
    }

    public NearbyLocationAdapter(Activity activity, List<DataList> list) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.places = list;
    }

    /**
     * Takes the holder rather than a position, so the index is read when the button is tapped. If
     * the Maps package is not installed, startActivity throws ActivityNotFoundException, which is
     * logged, and the tap does nothing.
     */
    private void openMaps(NearbyViewHolder nearbyViewHolder, View view) {
        try {
            // The search term is appended to the geo query as is. The position is read through
            // holder.getAdapterPosition() at click time.
            Uri mapsUri = Uri.parse("geo:0,0?q=" + this.places.get(nearbyViewHolder.getAdapterPosition()).getSearchTerm());
            // For example, a search term of "petrol pump" gives geo:0,0?q=petrol pump, where the
            // 0,0 point leaves the query text alone to drive the map search.
            Intent intent = new Intent(Intent.ACTION_VIEW, mapsUri);
            intent.setPackage("com.google.android.apps.maps");
            this.activity.startActivity(intent);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return this.places.size();
    }

    @Override
    public void onBindViewHolder(NearbyViewHolder nearbyViewHolder, int i) {
        try {
            // Title, icon and listener are set in that order, so an exception in one step leaves
            // the later steps undone for this bind.
            nearbyViewHolder.title.setText(this.places.get(i).getTitie());
            Glide.with(this.activity).load(this.places.get(i).getIcon()).into(nearbyViewHolder.icon);
            nearbyViewHolder.searchButton.setOnClickListener(view -> openMaps(nearbyViewHolder, view));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public NearbyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new NearbyViewHolder(this.inflater.inflate(R.layout.row_nearby_locations, viewGroup, false));
    }
}
