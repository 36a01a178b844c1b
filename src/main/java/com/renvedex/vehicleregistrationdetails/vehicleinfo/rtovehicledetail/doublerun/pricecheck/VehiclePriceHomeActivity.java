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

import ads.BannerSize;
import app.fetch.CategoryAdapter;

public class VehiclePriceHomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_price_home);
        try{
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            if (l0()!=null){
                l0().r(true);
                l0().s(true);
                setTitle("Check Your Vehicle Price");
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // This must run before categoryNames and categoryIcons are read below.
        AppConfig.initCategories();

        RecyclerView CategoryList =  (RecyclerView) findViewById(R.id.rcCategoryList);
        // The categories are shown in two columns.
        CategoryList.setLayoutManager(new GridLayoutManager(this,2));
        ArrayList<DataList> categoryList = new ArrayList<DataList>();
        for (int i =0;i<AppConfig.categoryNames.length;i++){
            DataList dl=new DataList();
            dl.setName(AppConfig.categoryNames[i]);
            // If categoryIcons is shorter than categoryNames, the extra entries fall back to icon
            // 0.
            try{
                dl.setCaticon(AppConfig.categoryIcons[i]);
            }catch (Exception e){
                dl.setCaticon(AppConfig.categoryIcons[0]);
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
                AdManager.getInstance().showAmbBanner(this,adcontainer,BannerSize.LoadBannerType);
            }else if (AppConfig.responseData != null && AppConfig.responseData.getIsbannerpricecheckhome()==2){
                AdManager.getInstance().showAdxBanner(this,adcontainer,BannerSize.LoadBannerType);
            }else if (AppConfig.responseData != null && AppConfig.responseData.getIsbannerpricecheckhome()==3){
                AdManager.getInstance().showFbBanner(this,adcontainer, AdSize.BANNER_HEIGHT_50);
            }
            else if (AppConfig.responseData != null && AppConfig.responseData.getIsbannerpricecheckhome()==4 && AppConfig.responseData.getAmb2_banner_id()!=null){
                AdManager.getInstance().showAmb2Banner(this,adcontainer,BannerSize.LoadBannerType);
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
