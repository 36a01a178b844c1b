package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the price-check lists that arrive as plain strings: {"data":["...", ...]}.
 */
public class StringResponseData {
    @SerializedName("data")
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
