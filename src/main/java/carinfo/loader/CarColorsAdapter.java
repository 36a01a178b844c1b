/*
 * Lists car colours in a RecyclerView: each row shows a colour name beside a swatch whose
 * background is tinted with the row's colour code. Any failure while binding is printed and the
 * row keeps what it showed before.
 */
package carinfo.loader;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.R;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.CarListDataModel;

import java.util.ArrayList;

public class CarColorsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<CarListDataModel> colors;

    public CarColorsAdapter(ArrayList<CarListDataModel> colors) {
        this.colors = colors;
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list from the constructor.
        return this.colors.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false since RecyclerView attaches the row itself.
        return new ColorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_car_colors, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            ColorViewHolder colorHolder = (ColorViewHolder) holder;
            // The row background must be a GradientDrawable, or the cast throws and the row is
            // skipped. mutate() gives each row its own colour state, instead of recolouring the
            // state that every swatch from this resource shares.
            GradientDrawable swatch = (GradientDrawable) colorHolder.colorCode.getBackground().mutate();
            // Every ';' is stripped before parsing, so "#FF0000;" becomes "#FF0000"; a code
            // Color.parseColor rejects throws, and because this runs first the name is not updated
            // either.
            swatch.setColor(Color.parseColor(this.colors.get(position).getColorcode().replace(";", "")));
            colorHolder.colorName.setText(this.colors.get(position).getColorName());
            colorHolder.colorCode.setBackground(swatch);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches the swatch layout and name view found once in each inflated row.
     */
    static class ColorViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout colorCode;
        TextView colorName;

        ColorViewHolder(View itemView) {
            super(itemView);
            this.colorCode = itemView.findViewById(R.id.colorCode);
            this.colorName = itemView.findViewById(R.id.colorName);
        }
    }
}
