/*
 * Binds a list of city records to rows that show each city's name. A tap hides the keyboard, saves
 * the city's id, name and a state through AppConfig, and starts a FuelPricesTask with a path built
 * from the id and name. The state saved is the one given to the constructor, or each city's own
 * cityState when that is null. The adapter reads the caller's list object directly rather than a
 * copy.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import network.FuelPricesTask;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;

import java.util.List;

public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.CityViewHolder> {
    /**
     * Same list object the caller passed; item count, binding and clicks all index into it.
     */
    List<DataList> cities;
    private Activity activity;
    private LayoutInflater inflater;
    private final String stateName;

    CityListAdapter(Activity activity, List<DataList> cities, String stateName) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.cities = cities;
        this.stateName = stateName;
    }

    /**
     * The keyboard is hidden before any check. A null or blank id or name then returns without
     * saving and without starting FuelPricesTask.
     */
    private void onCityClicked(CityViewHolder holder, View view) {
        String cityName;
        AppConfig.hideKeyboard(this.activity);
        // The position is read from the holder at tap time, not captured at bind time, so the tap
        // maps to the row's current index.
        String cityId = this.cities.get(holder.getAdapterPosition()).getId();
        String clickedName = this.cities.get(holder.getAdapterPosition()).getCityName();
        String cityState = this.cities.get(holder.getAdapterPosition()).getCityState();
        if (cityId != null && cityId.trim().length() > 0) {
            if (clickedName != null && clickedName.trim().length() > 0) {
                // A non-null adapter-wide state wins; otherwise the city's own cityState is saved,
                // so rows in one adapter can save different states.
                if (stateName != null) {
                    AppConfig.saveCity(activity, this.cities.get(holder.getAdapterPosition()).getId(), this.cities.get(holder.getAdapterPosition()).getCityName(), stateName);
                    cityName = clickedName;
                } else {
                    cityName = clickedName;
                    AppConfig.saveCity(this.activity, this.cities.get(holder.getAdapterPosition()).getId(), this.cities.get(holder.getAdapterPosition()).getCityName(), cityState);
                }
                // For id "12" and name "Pune" the path is "/12/Fuel-prices-in-Pune"; the name is
                // appended untrimmed, since the blank check trimmed only a copy.
                StringBuilder sb = new StringBuilder();
                sb.append("/");
                sb.append(cityId);
                sb.append("/Fuel-prices-in-");
                sb.append(cityName);
                new FuelPricesTask(this.activity, sb.toString(), "2").execute();
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.cities.size();
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, int position) {
        try {
            holder.cityNameView.setText(this.cities.get(position).getCityName());
            // Each bind installs a new listener that replaces the old one, so a recycled row acts
            // through its own holder.
            holder.rootLayout.setOnClickListener(view -> {
                onCityClicked(holder, view);
            });

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
        // layout params.
        View view = this.inflater.inflate(R.layout.row_city_list, parent, false);
        return new CityViewHolder(view);
    }

    public static class CityViewHolder extends RecyclerView.ViewHolder {
        private final TextView cityNameView;
        private final LinearLayout rootLayout;

        public CityViewHolder(View view) {
            super(view);
            this.cityNameView = view.findViewById(R.id.txtLocationName);
            this.rootLayout = view.findViewById(R.id.loutMain);
        }
    }
}
