package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.pricecheck;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AdManager;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AppConfig;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.R;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;

import java.util.ArrayList;

import app.fetch.CategoryAdapter;

public class VehiclePriceHomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_price_home);
        try{
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            if (getSupportActionBar()!=null){
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                setTitle("Check Your Vehicle Price");
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Fills categoryIds, which the maker screen reads by this grid's position.
        AppConfig.initCategoryIds();

        RecyclerView CategoryList =  (RecyclerView) findViewById(R.id.rcCategoryList);
        // The categories are shown in two columns.
        CategoryList.setLayoutManager(new GridLayoutManager(this,2));
        ArrayList<DataList> categoryList = new ArrayList<DataList>();
        for (int i =0;i<AppConfig.POLICE_VEHICLE_TYPE.length;i++){
            DataList dl=new DataList();
            dl.setName(AppConfig.POLICE_VEHICLE_TYPE[i]);
            // If POLICE_VEHICLE_TYPE_IMAGE is shorter than POLICE_VEHICLE_TYPE, the extra entries fall back to icon
            // 0.
            try{
                dl.setCaticon(AppConfig.POLICE_VEHICLE_TYPE_IMAGE[i]);
            }catch (Exception e){
                dl.setCaticon(AppConfig.POLICE_VEHICLE_TYPE_IMAGE[0]);
            }
            categoryList.add(dl);
        }
        CategoryAdapter adapter = new CategoryAdapter(VehiclePriceHomeActivity.this,categoryList);
        CategoryList.setAdapter(adapter);
        try {
            LinearLayout adcontainer = findViewById(R.id.ad_container);

            // getIsbannerpricecheckhome picks the banner type. Values 1 and 4 also need their
            // banner id to be non-null. Values 2 and 3 have no id check. Any other value, or a
            // null responseData, hides the container.
            if (AppConfig.responseData != null &&AppConfig.responseData.getIsbannerpricecheckhome()==1&&AppConfig.responseData.getAmb_banner_id()!=null){
                AdManager.getInstance().showAmbBanner(this,adcontainer,com.google.android.gms.ads.AdSize.SMART_BANNER);
            }else if (AppConfig.responseData != null && AppConfig.responseData.getIsbannerpricecheckhome()==2){
                AdManager.getInstance().showAdxBanner(this,adcontainer,com.google.android.gms.ads.AdSize.SMART_BANNER);
            }else if (AppConfig.responseData != null && AppConfig.responseData.getIsbannerpricecheckhome()==3){
                AdManager.getInstance().showFbBanner(this,adcontainer, AdSize.BANNER_HEIGHT_50);
            }
            else if (AppConfig.responseData != null && AppConfig.responseData.getIsbannerpricecheckhome()==4 && AppConfig.responseData.getAmb2_banner_id()!=null){
                AdManager.getInstance().showAmb2Banner(this,adcontainer,com.google.android.gms.ads.AdSize.SMART_BANNER);
            } else {
                    adcontainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
