package app.network;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.ResponseData;

import m8.y_2;

/**
 * Every method takes the caller's full url string as its only argument and returns ResponseData
 * wrapped in k8.b_2.
 */
public interface VehicleApi {

    @m8.f_2
    k8.b_2<ResponseData> fetchBikeInfo(@y_2 String url);

    @m8.f_2
    k8.b_2<ResponseData> fetchBikeModels(@y_2 String url);

    @m8.f_2
    k8.b_2<ResponseData> fetchGoldCities(@y_2 String url);

    @m8.f_2
    k8.b_2<ResponseData> fetchFuelPrices(@y_2 String url);

    @m8.f_2
    k8.b_2<ResponseData> fetchStates(@y_2 String url);

    @m8.f_2
    k8.b_2<ResponseData> fetchModelDetails(@y_2 String url);

    @m8.f_2
    k8.b_2<ResponseData> fetchVariants(@y_2 String url);
}
