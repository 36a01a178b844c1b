/*
 * Shows title/value pairs, one row per pair, inflated from car_variants_overview.
 * VariantGroupAdapter creates one of these for each group's nested list.
 */
package carinfo.loader;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.R;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.CarListDataModel;

import java.util.ArrayList;

/**
 * This is Details Adapter for RecyclerView
 */
public class VariantDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<CarListDataModel> items;

    VariantDetailAdapter(ArrayList<CarListDataModel> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // items must not be null, because its size is read directly.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates DetailHolder. Any exception while
        // setting the text is dropped without logging.
        DetailHolder viewHolder = (DetailHolder) holder;
        try {
            viewHolder.titleView.setText(items.get(position).getTitle());
            viewHolder.valueView.setText(items.get(position).getValue());
        } catch (Exception ex) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.car_variants_overview, parent, false);
        return new DetailHolder(mView);
    }

    /**
     * This class is for Details Items
     */
    static class DetailHolder extends RecyclerView.ViewHolder {

        TextView titleView, valueView;

        DetailHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txtVariantName);
            valueView = itemView.findViewById(R.id.txtVariantValue);
        }
    }

}
