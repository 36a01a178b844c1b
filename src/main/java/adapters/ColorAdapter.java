package adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.R;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;

import java.util.ArrayList;

/**
 * Colour grid cells of the bike details screen: a swatch painted from the CSS value (such as
 * "#ff0000;" from the page's style attribute) and the colour's name.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {
    private final ArrayList<DataList> colors;

    static class ColorViewHolder extends RecyclerView.ViewHolder {
        private final View swatch;
        private final TextView name;

        ColorViewHolder(View view) {
            super(view);
            this.swatch = view.findViewById(R.id.viewColor);
            this.name = (TextView) view.findViewById(R.id.txtColorName);
        }
    }

    public ColorAdapter(ArrayList<DataList> colors) {
        this.colors = colors;
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ColorViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_bike_colors, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int i) {
        holder.name.setText(this.colors.get(i).getColorName());
        try {
            holder.swatch.setBackgroundColor(Color.parseColor(this.colors.get(i).getColorValue().replace(";", "").trim()));
        } catch (Exception e) {
            // A value that is not a plain colour leaves the swatch unpainted.
            holder.swatch.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public int getItemCount() {
        return this.colors.size();
    }
}
