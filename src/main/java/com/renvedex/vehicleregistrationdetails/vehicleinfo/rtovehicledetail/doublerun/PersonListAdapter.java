/*
 * Shows a list of people as rows with a name and an icon loaded by Glide. Tapping a row builds an
 * intent for TrendingPersonsListActivity carrying the row's position and name, then passes it to
 * one of four AdManager launch methods chosen by a single count, or starts it directly when no
 * turn matches. Exceptions in binding or clicking are caught, so a failing row or launch does not
 * crash the list.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;

import java.util.List;

public class PersonListAdapter extends RecyclerView.Adapter<PersonListAdapter.PersonViewHolder> {
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * The caller's list object, not a copy; item count, binding and clicks all read it.
     */
    private List<DataList> persons;

    public static class PersonViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iconView;
        private final LinearLayout rootLayout;
        private final TextView titleView;

        PersonViewHolder(View view) {
            super(view);
            this.iconView = view.findViewById(R.id.imgIcon);
            this.rootLayout = view.findViewById(R.id.loutMain);
            this.titleView = view.findViewById(R.id.txtTitle);
        }
    }

    PersonListAdapter(Activity activity, List<DataList> persons) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.persons = persons;
    }
    @Override
    public int getItemCount() {
        return this.persons.size();
    }


    private void onPersonClicked(PersonViewHolder holder, View view) {
        try {
            Intent intent = new Intent(activity, TrendingPersonsListActivity.class);
            // getAdapterPosition is read at tap time, so the extras match the row where it sits
            // now, not where it was when bound.
            intent.putExtra("position", holder.getAdapterPosition());
            intent.putExtra("name", this.persons.get(holder.getAdapterPosition()).getName());
            // The four divisors are checked in a fixed order, and the first that divides count
            // wins. With divisors 3 and 2, count 6 takes the first ad, 4 the second, and 5 opens
            // the activity directly. A zero divisor takes no turn.
            int count = AdManager.getInstance().nextCount();
            // count is fetched once and the same value goes to every turn check, so one tap is
            // judged against a single number.
            if (AdManager.getInstance().isAmbTurn(count)) {
                AdManager.getInstance().launchAfterAmbAd(this.activity, intent, false);
            } else if (AdManager.getInstance().isAmb2Turn(count)) {
                AdManager.getInstance().launchAfterAmb2Ad(this.activity, intent, false);
            } else if (AdManager.getInstance().isFbTurn(count)) {
                AdManager.getInstance().launchAfterFbAd(this.activity, intent, false);
            } else if (AdManager.getInstance().isAdxTurn(count)) {
                AdManager.getInstance().launchAfterAdxAd(this.activity, intent, false);
            } else {
                // Reached when no turn matches; the activity opens with no AdManager step.
                activity.startActivity(intent);
            }
        } catch (Exception e) {

        }
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(PersonViewHolder holder, int position) {
        try {


            holder.titleView.setText(this.persons.get(position).getName());
            // The URL is base URL, API path, image path, "icons/" and the item's img joined with
            // no separators added; for img "a.png" it ends in "icons/a.png".
            Glide.with(activity).load(AppConfig.getInstance().getBaseUrl() + GoldPriceConfig.getInstance().getApiPath() + AppConfig.getInstance().getImagePath() +
                    "icons/" + this.persons.get(position).getImg())
                    .into(holder.iconView);
            // A fresh listener on each bind keeps a recycled row tied to its own holder.
            holder.rootLayout.setOnClickListener(view -> {
                onPersonClicked(holder, view);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public PersonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false; RecyclerView attaches the row itself.
        View view = this.inflater.inflate(R.layout.item_persons, parent, false);
        return new PersonViewHolder(view);
    }


}
