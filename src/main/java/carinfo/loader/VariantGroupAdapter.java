/*
 * Shows variant specifications as a list of groups, each row holding a title and a nested vertical
 * list of title/value pairs. A bound row takes its title from AppConfig.variantDetails' key list
 * at its position, then uses that title to fetch the group's pairs from the map it was given.
 * Every bind gives those pairs to a new VariantDetailAdapter.
 */
package carinfo.loader;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AppConfig;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.R;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.CarListDataModel;

import java.util.ArrayList;
import java.util.HashMap;

public class VariantGroupAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Activity activity;
    /**
     * Maps each group title to that group's rows. A null map yields no rows.
     */
    private HashMap<String, ArrayList<CarListDataModel>> groupedVariants;

    public VariantGroupAdapter(Activity activity,HashMap<String, ArrayList<CarListDataModel>> groupedVariants){
        this.activity=activity;
        this.groupedVariants=groupedVariants;
    }

    @Override
    public int getItemCount() {
        // The row count comes from the map, but titles and lookups come from
        // AppConfig.variantDetails.getVariantKeys(). Both must describe the same
        // groups in the same order. A failed load has no map, and so no rows.
        return groupedVariants == null ? 0 : groupedVariants.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
          VariantGroupHolder  viewHolder= (VariantGroupHolder) holder;
          try{
              viewHolder.titleView.setText(AppConfig.variantDetails.getVariantKeys().get(position));
              // The key list is read again for the lookup. A position past its end throws and is
              // caught below, leaving the row's views as they were.
              ArrayList<CarListDataModel> modelsDataList= groupedVariants.get(AppConfig.variantDetails.getVariantKeys().get(position));
              if (groupedVariants!=null && groupedVariants.size()!=0){
                  VariantDetailAdapter mAdapter=new VariantDetailAdapter(modelsDataList);
                  // A new nested adapter replaces the previous one each time a recycled row is
                  // bound.
                  viewHolder.nestedList.setAdapter(mAdapter);
              }
          }
          catch (Exception ex){
              ex.printStackTrace();
          }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_variants_details, parent, false);
        return new VariantGroupHolder(mView);
    }

    /**
     * The class is not static so the holder can use the outer activity as the layout manager's
     * context.
     */
    class VariantGroupHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private RecyclerView nestedList;

        VariantGroupHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txtVariantName);
            nestedList = itemView.findViewById(R.id.variantsRecyclerView);
            // The inner list takes no part in nested scrolling, so the outer list does the
            // scrolling.
            nestedList.setNestedScrollingEnabled(false);
            nestedList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        }
    }
}
