/*
 * Binds DataList rows to grid cells inflated from row_bike_specs with the activity's inflater, and
 * puts each row's spec title and value into them. The holder keeps both TextViews, so binding a
 * recycled cell needs no further view lookups.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.R;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;

import java.util.ArrayList;

/**
 * Key-spec grid cells of the bike details screen: spec title over its value.
 */
public class SpecAdapter extends RecyclerView.Adapter<SpecAdapter.SpecViewHolder> {
    private final Activity activity;
    private final ArrayList<DataList> specs;

    static class SpecViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView value;

        SpecViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.txtSpecTitle);
            this.value = (TextView) view.findViewById(R.id.txtSpecValue);
        }
    }

    public SpecAdapter(Activity activity, ArrayList<DataList> specs) {
        this.activity = activity;
        this.specs = specs;
    }

    @Override
    public SpecViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the cell itself; the parent is still
        // passed so the layout's own root layout params are kept.
        return new SpecViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.row_bike_specs, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(SpecViewHolder holder, int i) {
        holder.title.setText(this.specs.get(i).getSpecTitle());
        holder.value.setText(this.specs.get(i).getSpecValue());
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so its size at each call sets the row count.
        return this.specs.size();
    }
}
