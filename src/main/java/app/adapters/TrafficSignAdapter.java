/*
 * Lists traffic signs as numbered rows. Each row shows its 1-based number, an answer text and,
 * when the item has a non-empty image URL, the sign image loaded with Glide. Rows whose URL is
 * empty hide the image view, so a recycled holder does not keep showing an earlier sign.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.R;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;

import java.util.List;

public class TrafficSignAdapter extends RecyclerView.Adapter<TrafficSignAdapter.TrafficSignViewHolder> {
    private final Activity activity;
    private final LayoutInflater inflater;
    List<DataList> signs;

    public static class TrafficSignViewHolder extends RecyclerView.ViewHolder {
        private final TextView answerText;
        private final TextView questionLabel;
        private final ImageView signImage;

        public TrafficSignViewHolder(View view) {
            super(view);
            this.questionLabel = view.findViewById(R.id.txtQuestionLabel);
            this.answerText = view.findViewById(R.id.txtAns);
            this.signImage = view.findViewById(R.id.imgSign);
        }
    }

    public TrafficSignAdapter(Activity activity, List<DataList> list) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.signs = list;
    }

    @Override
    public int getItemCount() {
        return this.signs.size();
    }

    @Override
    @SuppressLint({"DefaultLocale"})
    public void onBindViewHolder(TrafficSignViewHolder trafficSignViewHolder, int i) {
        try {
            // Position 0 shows as "1 :" and position 4 as "5 :". The DefaultLocale suppression
            // above covers this format call.
            trafficSignViewHolder.questionLabel.setText(String.format("%d :", i + 1));
            trafficSignViewHolder.answerText.setText(this.signs.get(i).getAnswer());
            // Only the exact empty string counts as no image, so a URL made of spaces is still
            // handed to Glide. A null URL throws on equals, the exception is caught, and the image
            // view keeps whatever the recycled holder showed.
            if (!this.signs.get(i).getImageUrl().equals("")) {
                trafficSignViewHolder.signImage.setVisibility(View.VISIBLE);
                Glide.with(this.activity).load(this.signs.get(i).getImageUrl()).into(trafficSignViewHolder.signImage);
                // Returning here skips the GONE step below for rows that do have an image.
                return;
            }
            trafficSignViewHolder.signImage.setVisibility(View.GONE);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public TrafficSignViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TrafficSignViewHolder(this.inflater.inflate(R.layout.row_traffic_sign, viewGroup, false));
    }
}
