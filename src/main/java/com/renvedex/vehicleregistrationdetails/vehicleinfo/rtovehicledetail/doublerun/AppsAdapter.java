/*
 * Shows a list of apps, each row an image loaded with Glide plus a download button. Tapping either
 * the row or the button fires an ACTION_VIEW intent on the row's getPkgname value parsed as a URI.
 * If the intent cannot start, the failure is caught and logged. The adapter keeps the caller's
 * list object, and that list's size decides the row count.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;

import java.util.List;

public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.AppViewHolder> {
    private final Activity activity;
    private final LayoutInflater inflater;
    private final List<DataList> apps;

    AppsAdapter(Activity activity, List<DataList> storeApps) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.apps = storeApps;

    }

    /**
     * Opens the stored link for the bound row. A value no installed app can handle throws
     * ActivityNotFoundException, and the catch keeps the tap from crashing the screen.
     */
    private void openApp(int position, View view) {
        try {
            activity.startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(apps.get(position).getPkgname())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same intent as openApp, so the button and the row lead to the same place.
     */
    private void downloadApp(int position, View view) {
        try {
            activity.startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(apps.get(position).getPkgname())));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(AppViewHolder holder, @SuppressLint("RecyclerView") int position) {
        try {
            // Glide loads the row's getImage value into the image view asynchronously and ties the
            // request to this activity's lifecycle.
            Glide.with(activity).load(apps.get(position).getImage()).into(holder.appImage);
            // Both listeners capture the position passed to this bind, not the holder.
            holder.mainLayout.setOnClickListener(view -> openApp(position, view));
            holder.downloadButton.setOnClickListener(view -> downloadApp(position, view));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params and leaves the
        // attaching to RecyclerView.
        View view = inflater.inflate(R.layout.item_apps, parent, false);
        return new AppViewHolder(view);
    }

    static class AppViewHolder extends RecyclerView.ViewHolder {

        private final Button downloadButton;
        private final ImageView appImage;
        private final LinearLayout mainLayout;

        /**
         * Looks up the three views once per holder, so binding does no view searches.
         */
        AppViewHolder(View itemView) {
            super(itemView);
            appImage = itemView.findViewById(R.id.imgApps);
            downloadButton = itemView.findViewById(R.id.btnDownload);
            mainLayout = itemView.findViewById(R.id.louMain);

        }
    }
}
