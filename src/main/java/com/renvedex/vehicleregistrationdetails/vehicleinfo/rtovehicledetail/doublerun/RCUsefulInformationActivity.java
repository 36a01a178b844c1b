/*
 * Lists useful-info pages from the static data that MainActivity holds. The "from" extra chooses
 * both the title and the data set: usefulDlInfoData with the DL title, or usefulInfoData with the
 * RC title. Each row is drawn by UsefulLinkAdapter.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.ResponseData;

import app.adapters.UsefulLinkAdapter;

/**
 * Every RC ("from" = "RC") or DL ("from" = "DL") useful-info page that the home screen loaded,
 * as a full list; a tap opens the page in UsefulLinkInfoActivity.
 */
public class RCUsefulInformationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rcuseful_information);
        // An exception here, such as a missing view, is printed and leaves the screen partly built
        // instead of crashing it.
        try {
            // equals is called on the literal, so a missing extra gives false. Any value other
            // than exactly "DL", including none, shows the RC set.
            boolean dl = "DL".equals(getIntent().getStringExtra("from"));
            setSupportActionBar(findViewById(R.id.toolbar));
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setTitle(dl ? R.string.dl_useful_info : R.string.rc_useful_info);
            }
            ResponseData info = dl ? MainActivity.usefulDlInfoData : MainActivity.usefulInfoData;
            RecyclerView infoList = findViewById(R.id.rcUsefulInfoList);
            infoList.setLayoutManager(new LinearLayoutManager(this));
            // If the chosen data or its list is null, for example before the home screen has
            // loaded it, no adapter is set and the list stays empty.
            if (info != null && info.getRcUsefulInfoList() != null) {
                infoList.setAdapter(new UsefulLinkAdapter(this, info.getRcUsefulInfoList()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
