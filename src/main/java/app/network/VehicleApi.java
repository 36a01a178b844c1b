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
    Call<ResponseData> fetchData(@Url String url);

    @GET
    Call<ResponseData> fetchTrafficSigns(@Url String url);

    @GET
    Call<ResponseData> fetchHindiQuestions(@Url String url);

    @GET
    Call<ResponseData> fetchFuelPrices(@Url String url);

    @GET
    Call<ResponseData> fetchMarathiQuestions(@Url String url);

    @GET
    Call<ResponseData> fetchGujaratiQuestions(@Url String url);

    @GET
    Call<ResponseData> fetchEnglishQuestions(@Url String url);
}
