/*
 * Lists people with a name, the name's first letter as an initial, and a vehicle number, and
 * reports taps to an OnItemClickListener. The listener receives only the row's current adapter
 * position, not the data. It must look the item up in the same list the adapter holds. Binding
 * reads each DataList through getName and getVehicleNo only.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;

import java.util.List;

public class PersonsAdapter extends RecyclerView.Adapter<PersonsAdapter.PersonViewHolder> {

    private final LayoutInflater inflater;
    private final List<DataList> persons;
    private final OnItemClickListener onItemClickListener;

    PersonsAdapter(Activity activity, List<DataList> persons, OnItemClickListener onItemClickListener) {
        inflater = LayoutInflater.from(activity);
        this.persons = persons;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Forwards the holder's position at tap time. While a row is being removed, RecyclerView can
     * return NO_POSITION (-1), which the listener must treat as no row. Exceptions thrown by the
     * listener are caught and logged here.
     */
    private void onRowClick(PersonViewHolder holder, View view) {
        try {
            onItemClickListener.onItemClick(holder.getAdapterPosition());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return persons.size();
    }

    @Override
    public void onBindViewHolder(PersonViewHolder holder, @SuppressLint("RecyclerView") int position) {
        try {
            // A null name leaves the title text empty.
            holder.nameText.setText(persons.get(position).getName());
            // The initial is made visible on every bind and then set to the name's first
            // character, for example "A" for "Alpha".
            holder.initialText.setVisibility(View.VISIBLE);
            // An empty or missing name shows no initial, and the rest of the row is still bound.
            holder.initialText.setText(TextUtils.isEmpty(persons.get(position).getName()) ? "" : persons.get(position).getName().substring(0, 1));
            holder.numberText.setText(persons.get(position).getVehicleNo());
            // Captures the holder, not the bound position. The value sent to the listener is read
            // from holder.getAdapterPosition() at tap time.
            holder.mainLayout.setOnClickListener(view -> onRowClick(holder, view));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public PersonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row uses row_persons_list, inflated without attaching so RecyclerView can add it
        // itself.
        View view = inflater.inflate(R.layout.row_persons_list, parent, false);
        return new PersonViewHolder(view);
    }

    static class PersonViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameText;
        private final TextView initialText;
        private final TextView numberText;

        private final LinearLayout mainLayout;

        /**
         * Resolves the four views once when the holder is created. Binding then only sets text and
         * the click listener.
         */
        PersonViewHolder(View itemView) {
            super(itemView);
            initialText = itemView.findViewById(R.id.txtFont);
            mainLayout = itemView.findViewById(R.id.loutMain);
            nameText = itemView.findViewById(R.id.txtTitle);
            numberText = itemView.findViewById(R.id.txtNumber);
        }
    }
}
