/*
 * Shows one upcoming vehicle from the static UpComingVehiclesActivity.vehicleList, which that
 * screen must fill first. The intent's position picks the entry and name becomes the toolbar
 * title. bindVehicleDetails then copies the entry's image, name, price, launch date, preview and
 * new features into the views.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

public class UpComingVehicleDetailActivity extends AppCompatActivity {

    /**
     * Index into UpComingVehiclesActivity.vehicleList, not into the groups. It is 0 when there are
     * no extras.
     */
    private int position;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_coming_vehicle_detail);

        try {

            setSupportActionBar(findViewById(R.id.toolbar));
            if (getIntent() != null && getIntent().getExtras() != null) {
                position = getIntent().getExtras().getInt("position");
                name = getIntent().getExtras().getString("name");
            }

            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(true);
                getSupportActionBar().setTitle(name);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called outside the try above, so an exception while binding is not caught here.
        bindVehicleDetails();
    }


    private void bindVehicleDetails() {

        ImageView imgVehicle = findViewById(R.id.imgVehicles);
        TextView txtVehicleName = findViewById(R.id.txtVehicleName);
        TextView txtExpPrice = findViewById(R.id.txtExpPrice);
        TextView txtExpLaunchDate = findViewById(R.id.txtExpLaunchDate);
        TextView txtPreview = findViewById(R.id.txtPreview);
        TextView txtExtraFeature = findViewById(R.id.txtExtraFeature);


        // A null or empty list leaves every view as the layout defines it. Otherwise position must
        // be below the list size, or get throws.
        if (UpComingVehiclesActivity.vehicleList != null && UpComingVehiclesActivity.vehicleList.size() > 0) {

            // Glide loads the image from the entry's image value in the background and sets it on
            // imgVehicle when ready.
            Glide.with(this).load(UpComingVehiclesActivity.vehicleList.get(position).getImage()).into(imgVehicle);
            txtVehicleName.setText(UpComingVehiclesActivity.vehicleList.get(position).getName());
            txtExpPrice.setText(UpComingVehiclesActivity.vehicleList.get(position).getExpPrice());
            txtExpLaunchDate.setText(UpComingVehiclesActivity.vehicleList.get(position).getExpLaunch());
            txtPreview.setText(UpComingVehiclesActivity.vehicleList.get(position).getPreview());
            txtExtraFeature.setText(UpComingVehiclesActivity.vehicleList.get(position).getWhatsnew());

        }
    }

    @Override
    public void onBackPressed() {
        // Back only finishes the screen and does not call the superclass.
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
