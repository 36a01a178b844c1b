/*
 * Lists the bikes of one brand. onCreate reads href and brandName from the intent extras, sets up
 * a one-column grid and starts a BikeListTask with the href. showBikes then replaces the progress
 * bar with either the list or the no-data layout.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BikeListAdapter;
import app.network.BikeListTask;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;

import java.util.ArrayList;

public class BikeListActivity extends AppCompatActivity {
    private ProgressBar progressBar;
    private RecyclerView bikesRecyclerView;
    private LinearLayout noDataLayout;
    private String brandHref;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bike_list);

        bikesRecyclerView=(RecyclerView)findViewById(R.id.rcbikes);
        progressBar=(ProgressBar)findViewById(R.id.progress_bar);
        noDataLayout=(LinearLayout) findViewById(R.id.layoutNoData);
        // Turns off nested scrolling for the list.
        this.bikesRecyclerView.setNestedScrollingEnabled(false);
        bikesRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        if(getIntent()!=null && getIntent().getExtras()!=null)
        {
            // brandHref stays null when there are no extras, and the task is still started with
            // it.
            brandHref=getIntent().getExtras().getString("href");
            setTitle(getIntent().getExtras().getString("brandName"));
        }
        BikeListTask bikeListTask=new BikeListTask(BikeListActivity.this,brandHref);
        bikeListTask.execute();

    }
    /**
     * A null or empty list shows layoutNoData instead of the RecyclerView. Any exception is
     * swallowed, which can leave only the progress bar hidden.
     */
    public void  showBikes(ArrayList<DataList> bikeLists)
    {
        try
        {
            progressBar.setVisibility(View.GONE);
            if(bikeLists!=null && bikeLists.size()>0)
            {
                bikesRecyclerView.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
                BikeListAdapter bikeListAdapter = new BikeListAdapter(BikeListActivity.this, bikeLists);
                bikesRecyclerView.setAdapter(bikeListAdapter);
            }
            else
            {
                bikesRecyclerView.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception ignore)
        {

        }
    }
}
