/*
 * Callback for a tapped row, given that row's adapter position.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

public interface OnItemClickListener {
    void onItemClick(int position);
}
