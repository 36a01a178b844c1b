/*
 * Shows the pictures of the car held in AppConfig.carDetails as a swipeable pager with an up
 * button, opening on the slide index in CarDetailsActivity.currentSlide. Both values are static
 * state that the details screen must fill before this activity starts.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.carinfo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AppConfig;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.R;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.CarListDataModel;

import adapter.ImageSliderAdapter;

/**
 * Full-screen pager over the images of AppConfig.carDetails, the car on the
 * details screen.
 */
public class ImageZoomActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_zoom);
        // Any failure while setting up the toolbar or the pager is printed, and the screen stays
        // open with whatever was already set up.
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
            ViewPager imageviewPager = findViewById(R.id.ImageviewPager);
            CarListDataModel selectedCar = AppConfig.carDetails;
            // With no selected car the pager gets no adapter and stays empty.
            if (selectedCar != null) {
                imageviewPager.setAdapter(new ImageSliderAdapter(this, selectedCar.getImages()));
                // This is set after the adapter because ViewPager ignores a current item while it
                // has no pages. An index past the end is clamped to the last image.
                imageviewPager.setCurrentItem(CarDetailsActivity.currentSlide);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
