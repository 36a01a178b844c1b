/*
 * Shows a bike's variants as rows of row_bike_variants, each with a title, a price and engine text
 * taken from a DataList. The adapter declares the generic RecyclerView.ViewHolder type and casts
 * to VariantViewHolder when binding. The cast holds because onCreateViewHolder creates only that
 * type.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.R;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;

import java.util.ArrayList;

public class BikeVariantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept as passed in; its size drives getItemCount and each row reads it by adapter position.
     */
    private ArrayList<DataList> variants;

    static class VariantViewHolder extends RecyclerView.ViewHolder {
        LinearLayout adContainer;
        TextView engineText;
        TextView nameText;
        TextView priceText;

        VariantViewHolder(View view) {
            super(view);
            this.nameText = (TextView) view.findViewById(R.id.txtVarName);
            this.priceText = (TextView) view.findViewById(R.id.txtVarPrice);
            this.engineText = (TextView) view.findViewById(R.id.txtVarEngineDisp);
            this.adContainer = (LinearLayout) view.findViewById(R.id.ad_view);
        }
    }

    public BikeVariantAdapter(ArrayList<DataList> variants) {
        this.variants = variants;
    }

    @Override
    public int getItemCount() {
        return this.variants.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast relies on onCreateViewHolder returning only VariantViewHolder; adding another
        // view type would need a check before casting here.
        VariantViewHolder viewHolder = (VariantViewHolder) holder;
        try {
            // The row is read through holder.getAdapterPosition(), not the argument i. Any
            // exception leaves the remaining fields as they were on the recycled holder.
            viewHolder.nameText.setText(this.variants.get(holder.getAdapterPosition()).getVarianttitle());
            viewHolder.priceText.setText(this.variants.get(holder.getAdapterPosition()).getVariantPrice());
            viewHolder.engineText.setText(this.variants.get(holder.getAdapterPosition()).getVariantengine());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent's context is used for inflation because this adapter keeps no activity
        // reference.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_bike_variants, viewGroup, false);
        return new VariantViewHolder(inflate);
    }
}
