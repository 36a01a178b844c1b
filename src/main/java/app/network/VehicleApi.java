package app.network;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.ResponseData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Every method takes the caller's full url string as its only argument and returns ResponseData
 * wrapped in a Call.
 */
public interface VehicleApi {

    @GET
    Call<ResponseData> fetchBikeInfo(@Url String url);

    @GET
    Call<ResponseData> fetchBikeModels(@Url String url);

    @GET
    Call<ResponseData> fetchGoldCities(@Url String url);

    @GET
    Call<ResponseData> fetchFuelPrices(@Url String url);

    @GET
    Call<ResponseData> fetchStates(@Url String url);

    @GET
    Call<ResponseData> fetchModelDetails(@Url String url);

    @GET
    Call<ResponseData> fetchVariants(@Url String url);
}
