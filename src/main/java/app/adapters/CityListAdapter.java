/*
 * Lists city names for GoldCityListActivity and supports live search through a Filter. Two lists
 * are kept. allCities is a copy made at construction, and filtering always reads it. cities is the
 * list on screen, and publishResults replaces it. After each filter pass the activity is told
 * either to refresh or to show its no-data state. A tap on a city hides the keyboard and starts a
 * CityDetailTask with that city's middle URL.
 */
package app.adapters;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.network.CityDetailTask;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AppConfig;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.GoldCityListActivity;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.R;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;

import java.util.ArrayList;

public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.CityViewHolder> implements Filterable {
    /**
     * Filled once in the constructor, so later structural changes to the caller's list do not
     * reach the filter.
     */
    private ArrayList<DataList> allCities = new ArrayList<>();
    private Activity activity;
    /**
     * Replaced as a whole by publishResults. getItemCount, binding and click handling all read
     * whichever list it points to at that moment.
     */
    ArrayList<DataList> cities;
    private LayoutInflater inflater;

    public class CityViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout container;
        private final TextView nameText;

        public CityViewHolder(View view) {
            super(view);
            this.nameText = view.findViewById(R.id.txtLocationName);
            this.container = view.findViewById(R.id.loutMain);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Runs on a worker thread, so the new list is built apart from the live one, which
                // publishResults swaps in. An empty query gives every city. Any other query gives
                // the case-insensitive prefix matches; for example, "pu" keeps "Pune" and
                // "pushkar". Matches carry only the trimmed name and the middle URL.
                ArrayList<DataList> arrayList = new ArrayList<>();
                if (TextUtils.isEmpty(charSequence)) {
                    arrayList.addAll(CityListAdapter.this.allCities);
                } else {
                    for (int i = 0; i < CityListAdapter.this.allCities.size(); i++) {
                        // Both sides are lowercased before the prefix test, so a query of "Pu"
                        // matches "pune" as well as "Pune".
                        if (CityListAdapter.this.allCities.get(i).getCityName().toLowerCase().startsWith(charSequence.toString().toLowerCase())) {
                            DataList dataList = new DataList();
                            dataList.setCityName(CityListAdapter.this.allCities.get(i).getCityName().trim());
                            dataList.setMiddleUrl(CityListAdapter.this.allCities.get(i).getMiddleUrl());
                            arrayList.add(dataList);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = arrayList;
                return filterResults;
            }

            // Casts the activity to GoldCityListActivity, so under any other activity the cast
            // throws. An empty result calls showNoData instead of refreshList.
            private void notifyResult() {
                if (CityListAdapter.this.cities.size() > 0) {
                    ((GoldCityListActivity) CityListAdapter.this.activity).refreshList();
                } else {
                    ((GoldCityListActivity) CityListAdapter.this.activity).showNoData();
                }
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The live list changes here, on the main thread. The notification is posted to
                // run 100 ms later rather than inside publishResults.
                CityListAdapter.this.cities = (ArrayList<DataList>) filterResults.values;
                // The Handler is created on the thread running publishResults, which the Filter
                // class runs on the main thread.
                new Handler().postDelayed(() -> notifyResult(), 100);
            }
        };
    }

    /**
     * cities starts out as the caller's own list, while allCities receives a separate copy of its
     * contents.
     */
    public CityListAdapter(Activity activity, ArrayList<DataList> arrayList) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.cities = arrayList;
        this.allCities.addAll(this.cities);
    }

    private void onCityClicked(int i, String displayName, View view) {
        AppConfig.hideKeyboard(this.activity);
        // i comes from bind time and indexes the current cities list, so after a search the
        // filtered list decides which middle URL is sent. displayName is the capitalized text
        // shown in the row, and the literal "2" is passed through as is.
        new CityDetailTask(this.activity, this.cities.get(i).getMiddleUrl(), displayName, "2").execute();
    }

    @Override
    public int getItemCount() {
        return this.cities.size();
    }

    @Override
    public void onBindViewHolder(CityViewHolder cityViewHolder, int i) {
        try {
            // Only the first letter is upper-cased, so "pune" shows as "Pune". An empty name makes
            // substring throw, and the row then keeps its previous text and listener.
            String initial = this.cities.get(i).getCityName().substring(0, 1).toUpperCase();
            String cityName = this.cities.get(i).getCityName();
            final String displayName = initial + cityName.substring(1);
            cityViewHolder.nameText.setText(displayName);
            cityViewHolder.container.setOnClickListener(view -> onCityClicked(i, displayName, view));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CityViewHolder(this.inflater.inflate(R.layout.row_city_list, viewGroup, false));
    }
}
