/*
 * Shows the result of a vehicle price check. onCreate inflates the layout and then calls
 * showVehicleDetails. That method reads the image URL, caption text, valuation and a DataList from
 * the launching Intent, then fills label/value rows from that DataList and from AppConfig globals.
 * The price and image load only when a valuation string is present; otherwise a loading text is
 * shown. Last, a flag in the shared AppConfig.responseData chooses a banner provider or hides the
 * banner area, and separate try blocks keep a failure in the text rows from stopping the later
 * steps.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.pricecheck;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdSize;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AppConfig;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AdManager;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.R;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.ResponseData;


public class VPriceResultActivity extends AppCompatActivity {

    /**
     * vehicleImage starts empty but is replaced by whatever the extras hold; Bundle.getString
     * gives null for an absent key.
     */
    private String vehicleImage = "",label;
    private String vehicleValuation;
    private DataList dataList;

    private void showVehicleDetails() {
        try {
            if (getIntent() != null && getIntent().getExtras() != null) {
                vehicleImage = getIntent().getExtras().getString("vehicleImage");
                label = getIntent().getExtras().getString("label");
                vehicleValuation = getIntent().getExtras().getString("vehicleValuation");
                // The DataList arrives serialized under the key "data". If the Intent has no
                // extras, dataList stays null and every row below that reads it throws into the
                // inner catch.
                dataList = (DataList) getIntent().getExtras().getSerializable("data");
            }

            ImageView imgVehicle = (ImageView) findViewById(R.id.imgVehicle);

            TextView txtVehiclelebel = (TextView) findViewById(R.id.txtVehiclLabel);

            TextView txtVehicleNameLabel = (TextView) findViewById(R.id.txtVehicleNameLabel);
            TextView txtVehicleNameValue = (TextView) findViewById(R.id.txtVehicleNameValue);

            TextView txtVehiclePriceLabel = (TextView) findViewById(R.id.txtVehiclePriceLabel);
            TextView txtVehiclePriceValue = (TextView) findViewById(R.id.txtVehiclePriceValue);

            TextView txtModelNameLabel = (TextView) findViewById(R.id.txtModelNameLabel);
            TextView txtVehicleModelNameValue = (TextView) findViewById(R.id.txtVehicleModelNameValue);

            TextView txtYearNameLabel = (TextView) findViewById(R.id.txtYearNameLabel);
            TextView txtVehicleYearValue = (TextView) findViewById(R.id.txtVehicleYearValue);

            TextView txtVehicleTrimLabel = (TextView) findViewById(R.id.txtVehicleTrimLabel);
            TextView txtVehicleTrimValue = (TextView) findViewById(R.id.txtVehicleTrimValue);


            TextView txtKmsDrivenLabel = (TextView) findViewById(R.id.txtKmsDrivenLabel);
            TextView txtVehicleKmsDriveValue = (TextView) findViewById(R.id.txtVehicleKmsDriveValue);

            TextView txtVehicleTypeLabel = (TextView) findViewById(R.id.txtVehicleTypeLabel);
            TextView txtVehicleTypeValue = (TextView) findViewById(R.id.txtVehicleTypeValue);

            try {

                txtVehicleNameLabel.setText(getResources().getString(R.string.vehiclemakername));
                // Make and model are joined with a space and each "+" becomes a space, so
                // "New+Line" and "X+2" show as "New Line X 2".
                txtVehicleNameValue.setText(String.format("%s %s", dataList.getMake().replace("+", " "), dataList.getModel().replace("+", " ")));


                txtVehiclePriceLabel.setText(String.format("%s", "Vehicle Current Valuation (Price)"));


                txtModelNameLabel.setText(String.format("%s", "Vehicle Model Name"));
                // The model name comes from the global AppConfig.modelName, not from dataList, so
                // it must have been set earlier in this run.
                txtVehicleModelNameValue.setText(AppConfig.modelName.replace("+", " "));

                txtYearNameLabel.setText(String.format("%s", "Vehicle's Purchase Year"));
                txtVehicleYearValue.setText(dataList.getYear());

                txtVehicleTrimLabel.setText(String.format("%s", "Vehicle's Trim"));
                txtVehicleTrimValue.setText(dataList.getTrim().replace("+"," "));

                txtKmsDrivenLabel.setText(String.format("%s", "Vehicle's Driven Kilometer"));
                // Appends the unit after a space: a value of 45000 shows as "45000 Km".
                txtVehicleKmsDriveValue.setText(String.format("%s", dataList.getKms_driven() +" Km"));

                txtVehicleTypeLabel.setText(String.format("%s", "Vehicle Type"));
                // categoryPosition, the category picked on the price home screen, must be a valid index
                // into POLICE_VEHICLE_TYPE. An out-of-range value throws and leaves the caption
                // below unset.
                txtVehicleTypeValue.setText(AppConfig.POLICE_VEHICLE_TYPE[AppConfig.categoryPosition]);

                // Caption example: a label of "Price" shows as "Price below".
                txtVehiclelebel.setText(String.format("%s",label+" below"));

            } catch (Exception e) {
                // A failure in any row above leaves the later rows with their layout defaults,
                // while the price, image and banner steps still run.
                e.printStackTrace();
            }

            // vehicleValuation must be present. A null value throws, the outer catch takes over
            // and the image and banner steps are skipped.
            if (vehicleValuation.trim().length() > 0) {
                txtVehiclePriceValue.setText(vehicleValuation);

                // A blank image URL, or one containing "No-Image-Found", loads the fallback image
                // URL from AppConfig.responseData instead.
                if (vehicleImage.trim().length() == 0 || vehicleImage.contains("No-Image-Found")) {
                    Glide.with(this).load(AppConfig.responseData.getNoImageurl()).into(imgVehicle);
                } else {
                    Glide.with(this).load(vehicleImage).into(imgVehicle);
                }

            } else {
                // With no valuation, only the loading text is shown and the image view is left
                // empty.
                txtVehiclePriceValue.setText(R.string.loading);
            }

            try {
                LinearLayout adContainer = (LinearLayout) findViewById(R.id.adView);
                // The flag picks the banner. Values 1 and 4 also need their banner id to be
                // non-null, while 2 and 3 do not; any other value, or a null responseData, hides
                // the container so it takes no space.
                if (AppConfig.responseData != null && AppConfig.responseData.getIsBannerVehiclepriceResult() == 1 && AppConfig.responseData.getAmb_banner_id() != null) {
                    AdManager.getInstance().showAmbBanner(this, adContainer, com.google.android.gms.ads.AdSize.BANNER);
                } else if (AppConfig.responseData != null && AppConfig.responseData.getIsBannerVehiclepriceResult() == 2) {
                    AdManager.getInstance().showAdxBanner(this, adContainer, com.google.android.gms.ads.AdSize.BANNER);
                } else if (AppConfig.responseData != null && AppConfig.responseData.getIsBannerVehiclepriceResult() == 3) {
                    AdManager.getInstance().showFbBanner(this, adContainer, AdSize.BANNER_HEIGHT_90);
                }else if (AppConfig.responseData != null && AppConfig.responseData.getIsBannerVehiclepriceResult() == 4 && AppConfig.responseData.getAmb2_banner_id() != null) {
                    AdManager.getInstance().showAmb2Banner(this, adContainer, com.google.android.gms.ads.AdSize.BANNER);
                }else
                {
                  adContainer.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before showVehicleDetails, whose findViewById calls would
        // otherwise return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_v_price_result);
        showVehicleDetails();
    }


}
