/*
 * Supplies Spinner rows from a list of DataList entries, one row_spinner_list row per entry
 * showing its getName() text. getItem and getItemId return null and 0, so code that reacts to a
 * selection reads the backing list by position, as the more-details screen does with its year and
 * trim lists.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.pricecheck;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.R;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;

import java.util.ArrayList;

class SpinnerListAdapter extends BaseAdapter {
    private final ArrayList<DataList> items;
    private final LayoutInflater inflater;

    public SpinnerListAdapter(Context context,ArrayList<DataList> items){
        this.items= items;
        this.inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        try{
            // A fresh row is inflated on every call and the recycled view is not reused; if
            // anything below throws, the row is still returned, just without its text.
            view = inflater.inflate(R.layout.row_spinner_list, null);
            TextView textTv = (TextView) view.findViewById(R.id.textView);

            String text = items.get(i).getName();
            textTv.setText(text);
        }catch (Exception e){
            e.printStackTrace();
        }
        return view;
    }
}
