/*
 * Lists cities in a RecyclerView that a search box can narrow. Creating the screen shows a
 * progress bar, hides the data area and starts GoldCityListTask with this activity. The public
 * methods showList, refreshList and showNoData switch between the progress, list and empty views;
 * none of them is called within this class. Until showList runs, adapter is null, so a search
 * typed earlier has nothing to filter. Each text change filters with the raw text, while the
 * keyboard's search action filters with the text trimmed.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.CityListAdapter;
import app.network.GoldCityListTask;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;

import java.util.ArrayList;

public class GoldCityListActivity extends AppCompatActivity {

    // Variable declarations
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private LinearLayout dataLayout;
    private LinearLayout noDataLayout;
    /**
     * Null until showList builds the adapter; both search paths filter through this field.
     */
    private CityListAdapter adapter;
    private EditText searchEditText;

    /**
     * Filters with the trimmed text, so a query of " ab " is filtered as "ab"; the null check
     * skips the call before any list has arrived.
     */
    private void applySearchFilter() {
        try {
            if (adapter != null)
                adapter.getFilter().filter(searchEditText.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Initialize views
     */
    private void initViews() {
        searchEditText = findViewById(R.id.edtSearchLocation);
        // Initialize recycle view
        recyclerView = findViewById(R.id.rcrList);
        // The layout manager is set now, so the list can lay out as soon as showList attaches an
        // adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Initialize progress bar and linear layouts
        progressBar = findViewById(R.id.prbar);
        dataLayout = findViewById(R.id.loutData);
        noDataLayout = findViewById(R.id.layoutNoData);
        // Show progress bar and hide data view
        progressBar.setVisibility(View.VISIBLE);
        // The progress bar stays visible until showList, refreshList or showNoData hides it; the
        // task is then started with this activity as its argument.
        dataLayout.setVisibility(View.GONE);
        // Start get city list task
        new GoldCityListTask(this).execute();

        // Set search listener
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Uses the untrimmed text, so surrounding spaces stay in the query; before
                    // showList the adapter is null, and the resulting exception is caught and
                    // printed.
                    adapter.getFilter().filter(s.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });


        searchEditText.setOnEditorActionListener(this::onSearchEditorAction);
    }

    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_SEARCH is handled and returns true to mark the action consumed; other
        // actions return false, so the editor keeps its default behavior.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            try {
                applySearchFilter();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /**
     * Show city list
     */
    public void showList(ArrayList<DataList> list) {
        try {
            // Hide progress bar
            progressBar.setVisibility(View.GONE);
            dataLayout.setVisibility(View.VISIBLE);
            // Set data in view
            ArrayList<DataList> dataArrayList = new ArrayList<>(list);
            // Each call builds a new adapter, replacing any earlier one, and the text in the
            // search box is not reapplied to it.
            adapter = new CityListAdapter(this, dataArrayList);
            // Set list to recycle view
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Refresh list
     **/
    public void refreshList() {
        try {
            dataLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);

            // Clearing the recycled pool drops cached row views, so every row is rebound when
            // notifyDataSetChanged runs.
            recyclerView.getRecycledViewPool().clear();
            if (adapter != null)
                adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Show no data
     */
    public void showNoData() {
        try {
            // Keeps the data area visible but swaps the list for the no-data view.
            dataLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * onCreate
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gold_city_list);
        try {
            // Initialize and set activity toolbar
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            // Initialize back button
            ActionBar abar = getSupportActionBar();
            if (abar != null) {
                abar.setDisplayHomeAsUpEnabled(true);
                abar.setDisplayShowHomeEnabled(true);
            }

            // Initialize views
            initViews();

        } catch (Exception e) {
            ;
        }
    }

    /**
     * Options menu item selection
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is routed to onBackPressed; other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
