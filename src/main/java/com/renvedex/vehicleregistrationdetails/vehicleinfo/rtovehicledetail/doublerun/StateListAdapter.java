package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows states, each with a nested city list. Filtering replaces states with per-state groups that
 * hold only the matching cities.
 */
public class StateListAdapter extends RecyclerView.Adapter<StateListAdapter.StateViewHolder> implements Filterable {
    private Activity activity;
    /**
     * A copy taken once at construction. Every filter rebuilds states from it.
     */
    private List<DataList> allStates = new ArrayList<>();
    private LayoutInflater inflater;
    List<DataList> states;

    StateListAdapter(Activity activity, List<DataList> states) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        // states starts as the caller's list object; the first filter swaps in a new list.
        this.states = states;
        this.allStates.addAll(states);
    }

    @Override
    public int getItemCount() {
        return this.states.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override // android.widget.Filter
            protected FilterResults performFiltering(CharSequence constraint) {
                // Runs on a worker thread, so the new list is built apart from states, which
                // publishResults swaps in. An empty constraint gives every state.
                ArrayList<DataList> arrayList = new ArrayList<>();
                if (TextUtils.isEmpty(constraint)) {
                    arrayList.addAll(StateListAdapter.this.allStates);
                } else {
                    // Every state with a matching city produces one group. The group has no state
                    // name, so onBindViewHolder hides its header.
                    for (int i = 0; i < StateListAdapter.this.allStates.size(); i++) {
                        ArrayList<DataList> allCities = new ArrayList<>();
                        for (int j = 0; j < StateListAdapter.this.allStates.get(i).getCities().size(); j++) {
                            // A case-insensitive prefix match on the untrimmed name: "pu" matches
                            // "Pune" but not " Pune".
                            if (StateListAdapter.this.allStates.get(i).getCities().get(j).getCityName().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                                DataList dataModel = new DataList();
                                dataModel.setCityName(StateListAdapter.this.allStates.get(i).getCities().get(j).getCityName().trim());
                                dataModel.setId(StateListAdapter.this.allStates.get(i).getCities().get(j).getId());
                                // The state travels with each city, so CityListAdapter can save it
                                // for groups that have no state name.
                                dataModel.setCityState(StateListAdapter.this.allStates.get(i).getStateName());
                                allCities.add(dataModel);
                            }
                        }
                        DataList filterDataModel = new DataList();
                        filterDataModel.setCities(allCities);
                        if (allCities.size() > 0) arrayList.add(filterDataModel);
                    }
                    // allStates is left untouched, so the next filter starts again from the full
                    // data.
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = arrayList;
                return filterResults;
            }

            @Override // android.widget.Filter
            protected void publishResults(CharSequence sequence, FilterResults filterResults) {
                // states changes here, on the main thread; the empty state is checked 100 ms later.
                StateListAdapter.this.states = (List<DataList>) filterResults.values;
                new Handler().postDelayed(() -> updateEmptyState(), 100L);
            }

            private void updateEmptyState() {
                // Counts state groups; after a non-empty filter only states with a matching city
                // have one, so a filter that matches no city shows the empty state.
                if (StateListAdapter.this.states.size() > 0) {
                    ((SelectFuelPricesActivity) StateListAdapter.this.activity).refreshList();
                } else {
                    ((SelectFuelPricesActivity) StateListAdapter.this.activity).showNoData();
                }
            }
        };
    }


    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(StateViewHolder holder, int position) {
        try {
            // A null state name (every filtered group) hides the header row.
            if (this.states.get(position).getStateName() != null) {
                holder.stateLayout.setVisibility(View.VISIBLE);
                    holder.stateNameView.setText(this.states.get(position).getStateName());

            } else {
                holder.stateLayout.setVisibility(View.GONE);
            }
            // Returns before building an adapter when the group has no cities.
            if (this.states.get(position).getCities() == null || this.states.get(position).getCities().size() <= 0) {
                holder.citiesRecycler.setVisibility(View.GONE);
                return;
            }
            holder.citiesRecycler.setVisibility(View.VISIBLE);
            // A fresh adapter on every bind. It gets the group's state name, which is null for
            // filtered groups.
            CityListAdapter cityListAdapter = new CityListAdapter(this.activity, this.states.get(position).getCities(), this.states.get(position).getStateName());
            holder.citiesRecycler.setAdapter(cityListAdapter);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public StateViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = this.inflater.inflate(R.layout.item_state_list, viewGroup, false);
        return new StateViewHolder(view);
    }

    class StateViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView citiesRecycler;
        private final TextView stateNameView;
        private final LinearLayout stateLayout;

        StateViewHolder(View view) {
            super(view);
            this.stateNameView = view.findViewById(R.id.txtLocationName);
            this.citiesRecycler = view.findViewById(R.id.rcrRTOListDetail);
            this.stateLayout = view.findViewById(R.id.loutLocation);
            // Each nested list gets its own layout manager. A RecyclerView lays out nothing
            // without one.
            this.citiesRecycler.setLayoutManager(new LinearLayoutManager(StateListAdapter.this.activity));
        }
    }
}
