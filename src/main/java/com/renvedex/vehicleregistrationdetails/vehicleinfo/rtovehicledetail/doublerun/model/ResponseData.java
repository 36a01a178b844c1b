/*
 * Holds one parsed JSON response, shaped for Gson: each JSON key is matched to a field of the same
 * name, and the getters hand the stored values back unchanged. No method computes anything; every
 * accessor reads or writes exactly one field, so the object's state is whatever the last parse or
 * setter call left. Keys missing from the JSON leave Strings and lists null and ints 0, so callers
 * must handle those defaults. Three ArrayList<DataList> fields carry nested arrays; the rest are
 * strings and int flags.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * No constructor is declared, so the implicit no-argument one exists and no field starts with
 * anything beyond Java's defaults.
 */
public class ResponseData {


    @SerializedName("amb_open_id")
    private String amb_open_id;

    @SerializedName("amb_inter_id")
    private String amb_inter_id;

    @SerializedName("amb_banner_id")
    private String amb_banner_id;

    @SerializedName("amb_native_id")
    private String amb_native_id;


    /**
     * A second set parallel to the amb_ keys, read through its own getters; nothing in this class
     * falls back from one set to the other, so a missing amb2_ key stays null even when the amb_
     * one is present.
     */
    @SerializedName("amb2_open_id")
    private String amb2_open_id;

    @SerializedName("amb2_inter_id")
    private String amb2_inter_id;

    @SerializedName("amb2_native_id")
    private String amb2_native_id;

    @SerializedName("amb2_banner_id")
    private String amb2_banner_id;


    @SerializedName("adx_open_id")
    private String adx_open_id;

    @SerializedName("adx_inter_id")
    private String adx_inter_id;

    @SerializedName("adx_native_id")
    private String adx_native_id;

    @SerializedName("adx_banner_id")
    private String adx_banner_id;

    /**
     * int fields need a numeric JSON value: an absent key leaves 0, while a value that cannot be
     * read as an integer makes parsing fail instead of defaulting.
     */
    @SerializedName("adx_count")
    private int adx_count;

    /**
     * isopenads and isappopenads are separate keys with separate getters; this class never
     * combines them, so callers see each flag exactly as sent.
     */
    @SerializedName("isopenads")
    private int isopenads;

    @SerializedName("ad_mob_count")
    private int ad_mob_count;

    @SerializedName("ad2_mob_count")
    private int ad2_mob_count;


    @SerializedName("isappopenads")
    private int isappopenads;


    /**
     * Nested JSON array under the key "data", built into an ArrayList of DataList; when the key is
     * absent the field stays null rather than an empty list, so check for null before iterating.
     */
    private ArrayList<DataList> data;

    /**
     * These accessors sit above the field they touch; member order has no effect in Java, so the
     * admob_app_id declaration below is what they use.
     */
    public String getAdmob_app_id() {
        return admob_app_id;
    }

    public void setAdmob_app_id(String admob_app_id) {
        this.admob_app_id = admob_app_id;
    }

    /**
     * admob_app_id, admob_banner_id and admob_inter_id carry no annotation, so the JSON keys must
     * match these names exactly; all three have public setters, so a parsed value can be replaced
     * afterwards.
     */
    private String admob_app_id;

    private String admob_banner_id;

    private String admob_inter_id;


    /**
     * fbBannerId has only a getter, while fbnativeId and fbfullId also have setters, so only those
     * two can be changed after parsing through this class.
     */
    @SerializedName("fbBannerId")
    private String fbBannerId;

    @SerializedName("fbnativeId")
    private String fbnativeId;

    @SerializedName("fbfullId")
    private String fbfullId;


    /**
     * fbadCount is an int but admobCount below is a String, so the two counts arrive as different
     * JSON types; code comparing them must convert admobCount first, and a non-numeric text there
     * is not rejected at parse time.
     */
    @SerializedName("fbadCount")
    private int fbadCount;

    private String admobCount;

    /**
     * isBannerHome is an int while isFbBannerHome, isFbEnable, isFullSplash and isNativeFb below
     * are Strings, so reading them needs numeric comparison for the first and equals on the
     * others.
     */
    @SerializedName("isBannerHome")
    private int isBannerHome;

    private String isFbBannerHome;

    private String isFbEnable;

    private String isFullSplash;

    private String isNativeFb;

    /**
     * Matched to the key "status" by name; it stays null if the response omits it.
     */
    private String status;

    /**
     * Read as a String, unlike the int flags above, so the value is exactly the JSON text and
     * callers decide how to interpret it.
     */
    @SerializedName("show_amb_load")
    private String show_amb_load;


    /**
     * These getters return the fields with no defaulting, so a missing id comes back as null and a
     * missing count as 0.
     */
    public int getAd2_mob_count() {
        return ad2_mob_count;
    }

    public String getAmb_open_id() {
        return amb_open_id;
    }

    public String getAmb_inter_id() {
        return amb_inter_id;
    }

    public String getAmb_banner_id() {
        return amb_banner_id;
    }

    public String getAmb_native_id() {
        return amb_native_id;
    }

    public String getAmb2_open_id() {
        return amb2_open_id;
    }

    public String getAmb2_inter_id() {
        return amb2_inter_id;
    }

    public String getAmb2_native_id() {
        return amb2_native_id;
    }

    public String getAmb2_banner_id() {
        return amb2_banner_id;
    }

    public String getAdx_open_id() {
        return adx_open_id;
    }

    public String getAdx_inter_id() {
        return adx_inter_id;
    }

    public String getAdx_native_id() {
        return adx_native_id;
    }

    public String getAdx_banner_id() {
        return adx_banner_id;
    }

    public int getAdx_count() {
        return adx_count;
    }

    public int getIsopenads() {
        return isopenads;
    }

    public int getAd_mob_count() {
        return ad_mob_count;
    }

    public int getIsappopenads() {
        return isappopenads;
    }

    public String getShow_amb_load() {
        return show_amb_load;
    }

    /**
     * Returns the list this object holds, not a copy; adding or removing items through the result
     * changes this object's data.
     */
    public ArrayList<DataList> getData() {
        return data;
    }

    /**
     * Replaces the reference wholesale: the caller's list becomes shared with this object, and
     * passing null clears it.
     */
    public void setData(ArrayList<DataList> data) {
        this.data = data;
    }

    /**
     * Its setter and getter appear much further down; only the field name matters for parsing.
     */
    private String isdatafromnetq;

    private String newvehicleurl;

    /**
     * vehicle_search_url1 and vehicle_search_url2 have getters but no setters, so their values
     * come only from parsing.
     */
    private String vehicle_search_url1;

    public String getVehicle_search_url1() {
        return vehicle_search_url1;
    }

    public String getVehicle_search_url2() {
        return vehicle_search_url2;
    }

    private String vehicle_search_url2;

    private String fuelprice_url;

    private String fp_tag1;

    private String fp_tag2;

    private String fp_tag3;


    private String near_by_data;

    private String licence_search_url1;

    private String licence_search_url2;

    private String noImageurl;

    private String carinfo_brandImageUrl;

    private String carinfo_brandImageextension;

    private String carinfo_carlistUrl;

    /**
     * The name starts with a capital letter, so without an annotation the JSON key must be
     * "TrendingPersons" exactly; a key in other casing leaves the list null.
     */
    private ArrayList<DataList> TrendingPersons;

    private String carinfo_brandList;

    /**
     * Each of these one-per-line String fields is matched by its exact name; all have setters
     * further down except moreapps and isshowAddress, which only have getters.
     */
    private String carinfo_mainUrl;
    private String gold_citylink;
    private String gold_cityendlink;
    private String gold_t1;
    private String gold_t2;
    private String gold_t3;
    private String gold_t4;
    private String marathi_traffic_signs;
    private String english_traffic_signs;
    private String hindi_traffic_signs;
    private String gujarati_traffic_signs;
    private String engQB;
    private String hindiQB;
    private String marathiQB;
    private String gujQB;
    private String gold_cityt2;
    private String gold_cityt1;
    private String moreapps;
    private String isshowAddress;

    /**
     * Of these four, echallan_link and carbrandlogos have setters; encstr and ownernamelink can
     * only be read through this class.
     */
    private String echallan_link;
    private String encstr;
    private String ownernamelink;
    private String carbrandlogos;

    /**
     * A third DataList list, handled like data: null when absent, and its getter hands out the
     * stored list itself.
     */
    private ArrayList<DataList> rcUsefulInfoList;

    private String vpriceMainLink;

    private String vpriceResultLink;

    private String bikeModelslink;

    private String priceResultLink;

    private String bikeinfobrandslink;

    private String vehicleinfolink;
    /**
     * The int flags from here on carry keys equal to their field names; the spelling and mixed
     * casing must match the JSON exactly, since matching is case-sensitive.
     */
    @SerializedName("isBannerVehiclepriceResult")
    private int isBannerVehiclepriceResult;
    @SerializedName("isBannerVehicleDetail")
    private int isBannerVehicleDetail;
    @SerializedName("isBannerVehicleLoadingDialog")
    private int isBannerVehicleLoadingDialog;
    @SerializedName("isBannercarlist")
    private int isBannercarlist;

    @SerializedName("isNativbikemodelslist")
    private int isNativbikemodelslist;
    @SerializedName("isNativecarbrandlist")
    private int isNativecarbrandlist;

    @SerializedName("isNativeselectlang")
    private int isNativeselectlang;
    @SerializedName("isNativeBikeDetails")
    private int isNativeBikeDetails;
    @SerializedName("isNativecardetails")
    private int isNativecardetails;


    @SerializedName("isNativecarModellist")
    private int isNativecarModellist;
    @SerializedName("isbannerstartexam")
    private int isbannerstartexam;

    @SerializedName("isNativebikebrandlist")
    private int isNativebikebrandlist;
    @SerializedName("isbannerpricecheckhome")
    private int isbannerpricecheckhome;
    /**
     * A String flag set by name only, declared among annotated int flags; it has both a getter and
     * a setter, while most neighbours have just a getter.
     */
    private String isfromweb;


    @SerializedName("isbannerChooseLicenceType")
    private int isbannerChooseLicenceType;


    @SerializedName("isbannerChooseVehicleType")
    private int isbannerChooseVehicleType;


    /**
     * A String, while the similar-looking isbannerstartexam above is an int; they are distinct
     * keys and fields, and nothing here keeps them consistent.
     */
    private String isBannerStartDLExam;

    /**
     * isBannerHome is one of only two int flags with a setter, the other being
     * isbannerChooseVehicleType; the rest can only be read after parsing.
     */
    public int getIsBannerHome() {
        return isBannerHome;
    }

    public void setIsBannerHome(int isBannerHome) {
        this.isBannerHome = isBannerHome;
    }

    public String getIsFbBannerHome() {
        return isFbBannerHome;
    }

    public void setIsFbBannerHome(String isFbBannerHome) {
        this.isFbBannerHome = isFbBannerHome;
    }

    public String getIsFbEnable() {
        return isFbEnable;
    }

    public void setIsFbEnable(String isFbEnable) {
        this.isFbEnable = isFbEnable;
    }

    public String getIsNativeFb() {
        return isNativeFb;
    }

    public void setIsNativeFb(String isNativeFb) {
        this.isNativeFb = isNativeFb;
    }

    /**
     * Getter only, so set solely by parsing.
     */
    private String isfrominsuranceapi;

    public int getIsNativecarModellist() {
        return isNativecarModellist;
    }

    public int getIsbannerstartexam() {
        return isbannerstartexam;
    }

    /**
     * Returns the raw id string with no check, so null when the key was missing and possibly empty
     * if the JSON sent an empty value.
     */
    public String getFbBannerId() {
        return fbBannerId;
    }

    public String getFbfullId() {
        return fbfullId;
    }

    public String getFbnativeId() {
        return fbnativeId;
    }

    public int getFbadCount() {
        return fbadCount;
    }

    public int getIsbannerpricecheckhome() {
        return isbannerpricecheckhome;
    }

    public String getIsfromweb() {
        return isfromweb;
    }

    public int getIsbannerChooseLicenceType() {
        return isbannerChooseLicenceType;
    }

    public int getIsbannerChooseVehicleType() {
        return isbannerChooseVehicleType;
    }

    public String getEnglish_traffic_signs() {
        return english_traffic_signs;
    }

    public String getMarathi_traffic_signs() {
        return marathi_traffic_signs;
    }

    public String getHindi_traffic_signs() {
        return hindi_traffic_signs;
    }

    public int getIsNativebikebrandlist() {
        return isNativebikebrandlist;
    }

    public int getIsNativeselectlang() {
        return isNativeselectlang;
    }

    public String getIsBannerStartDLExam() {
        return isBannerStartDLExam;
    }

    public int getIsBannerVehicleLoadingDialog() {
        return isBannerVehicleLoadingDialog;
    }

    public int getIsNativeBikeDetails() {
        return isNativeBikeDetails;
    }

    public int getIsNativecarbrandlist() {
        return isNativecarbrandlist;
    }

    public int getIsNativecardetails() {
        return isNativecardetails;
    }

    public int getIsNativbikemodelslist() {
        return isNativbikemodelslist;
    }

    public int getIsBannerVehicleDetail() {
        return isBannerVehicleDetail;
    }

    public int getIsBannerVehiclepriceResult() {
        return isBannerVehiclepriceResult;
    }


    public String getVehicleinfolink() {
        return vehicleinfolink;
    }

    public String getBikeinfobrandslink() {
        return bikeinfobrandslink;
    }

    public String getPriceResultLink() {
        return priceResultLink;
    }

    public String getBikeModelslink() {
        return bikeModelslink;
    }

    public String getVpriceResultLink() {
        return vpriceResultLink;
    }

    public String getVpriceMainLink() {
        return vpriceMainLink;
    }

    /**
     * Like getData, returns the stored list itself, possibly null.
     */
    public ArrayList<DataList> getRcUsefulInfoList() {
        return rcUsefulInfoList;
    }

    public String getIsfrominsuranceapi() {
        return isfrominsuranceapi;
    }

    public String getCarbrandlogos() {
        return carbrandlogos;
    }

    public String getOwnernamelink() {
        return ownernamelink;
    }


    public String getEncstr() {
        return encstr;
    }


    public String getEchallan_link() {
        return echallan_link;
    }

    public String getIsshowAddress() {
        return isshowAddress;
    }

    public String getMoreapps() {
        return moreapps;
    }

    public String getGold_cityt2() {
        return gold_cityt2;
    }

    public String getGold_cityt1() {
        return gold_cityt1;
    }

    public String getGold_t4() {
        return gold_t4;
    }

    public String getGold_t3() {
        return gold_t3;
    }

    public String getGold_t2() {
        return gold_t2;
    }

    public String getGold_t1() {
        return gold_t1;
    }

    public String getGold_cityendlink() {
        return gold_cityendlink;
    }

    public String getGold_citylink() {
        return gold_citylink;
    }

    public String getCarinfo_mainUrl() {
        return carinfo_mainUrl;
    }

    public String getNoImageurl() {
        return noImageurl;
    }

    public String getLicence_search_url2() {
        return licence_search_url2;
    }

    public String getLicence_search_url1() {
        return licence_search_url1;
    }

    public String getNewvehicleurl() {
        return newvehicleurl;
    }

    /**
     * Setter and getter for isdatafromnetq are split apart in the file but both touch the same
     * field declared earlier.
     */
    public void setIsdatafromnetq(String isdatafromnetq) {
        this.isdatafromnetq = isdatafromnetq;
    }

    public String getFuelprice_url() {
        return fuelprice_url;
    }

    public String getFp_tag1() {
        return fp_tag1;
    }

    public String getFp_tag2() {
        return fp_tag2;
    }

    public String getFp_tag3() {
        return fp_tag3;
    }

    public String getCarinfo_brandList() {
        return carinfo_brandList;
    }

    /**
     * Returns the stored TrendingPersons reference, or null when that exact key was absent.
     */
    public ArrayList<DataList> getTrendingPersons() {
        return TrendingPersons;
    }

    public String getCarinfo_brandImageUrl() {
        return carinfo_brandImageUrl;
    }

    public String getCarinfo_brandImageextension() {
        return carinfo_brandImageextension;
    }

    public String getCarinfo_carlistUrl() {
        return carinfo_carlistUrl;
    }

    public String getNear_by_data() {
        return near_by_data;
    }

    /**
     * Null when "status" was missing; the String is returned as sent, with no normalisation of
     * case or spaces.
     */
    public String getStatus() {
        return status;
    }


    public String getIsdatafromnetq() {
        return isdatafromnetq;
    }

    /**
     * admobCount comes back as the raw String; parse it before arithmetic and expect null when the
     * key was missing.
     */
    public String getAdmobCount() {
        return admobCount;
    }

    public String getAdmob_banner_id() {
        return admob_banner_id;
    }

    public String getAdmob_inter_id() {
        return admob_inter_id;
    }

    public String getEngQB() {
        return engQB;
    }

    public String getGujQB() {
        return gujQB;
    }

    public String getGujarati_traffic_signs() {
        return gujarati_traffic_signs;
    }

    public String getHindiQB() {
        return hindiQB;
    }

    public int getIsBannercarlist() {
        return isBannercarlist;
    }

    public String getIsFullSplash() {
        return isFullSplash;
    }

    public String getMarathiQB() {
        return marathiQB;
    }

    /**
     * The setters from here on assign the argument directly with no validation, so null or empty
     * values are stored as given and later returned by the matching getters.
     */
    public void setAdmobCount(String admobCount) {
        this.admobCount = admobCount;
    }

    public void setAdmob_banner_id(String admob_banner_id) {
        this.admob_banner_id = admob_banner_id;
    }

    public void setAdmob_inter_id(String admob_inter_id) {
        this.admob_inter_id = admob_inter_id;
    }

    public void setBikeModelslink(String bikeModelslink) {
        this.bikeModelslink = bikeModelslink;
    }

    public void setBikeinfobrandslink(String bikeinfobrandslink) {
        this.bikeinfobrandslink = bikeinfobrandslink;
    }

    public void setCarbrandlogos(String carbrandlogos) {
        this.carbrandlogos = carbrandlogos;
    }

    public void setCarinfo_brandImageUrl(String carinfo_brandImageUrl) {
        this.carinfo_brandImageUrl = carinfo_brandImageUrl;
    }

    public void setCarinfo_brandImageextension(String carinfo_brandImageextension) {
        this.carinfo_brandImageextension = carinfo_brandImageextension;
    }

    public void setCarinfo_brandList(String carinfo_brandList) {
        this.carinfo_brandList = carinfo_brandList;
    }

    public void setCarinfo_carlistUrl(String carinfo_carlistUrl) {
        this.carinfo_carlistUrl = carinfo_carlistUrl;
    }

    public void setCarinfo_mainUrl(String carinfo_mainUrl) {
        this.carinfo_mainUrl = carinfo_mainUrl;
    }

    public void setEchallan_link(String echallan_link) {
        this.echallan_link = echallan_link;
    }

    public void setEngQB(String engQB) {
        this.engQB = engQB;
    }

    public void setEnglish_traffic_signs(String english_traffic_signs) {
        this.english_traffic_signs = english_traffic_signs;
    }

    public void setFbfullId(String fbfullId) {
        this.fbfullId = fbfullId;
    }

    public void setFbnativeId(String fbnativeId) {
        this.fbnativeId = fbnativeId;
    }

    public void setFp_tag1(String fp_tag1) {
        this.fp_tag1 = fp_tag1;
    }

    public void setFp_tag2(String fp_tag2) {
        this.fp_tag2 = fp_tag2;
    }

    public void setFp_tag3(String fp_tag3) {
        this.fp_tag3 = fp_tag3;
    }

    public void setFuelprice_url(String fuelprice_url) {
        this.fuelprice_url = fuelprice_url;
    }

    public void setGold_cityendlink(String gold_cityendlink) {
        this.gold_cityendlink = gold_cityendlink;
    }

    public void setGold_citylink(String gold_citylink) {
        this.gold_citylink = gold_citylink;
    }

    public void setGold_cityt1(String gold_cityt1) {
        this.gold_cityt1 = gold_cityt1;
    }

    public void setGold_cityt2(String gold_cityt2) {
        this.gold_cityt2 = gold_cityt2;
    }

    public void setGold_t1(String gold_t1) {
        this.gold_t1 = gold_t1;
    }

    public void setGold_t2(String gold_t2) {
        this.gold_t2 = gold_t2;
    }

    public void setGold_t3(String gold_t3) {
        this.gold_t3 = gold_t3;
    }

    public void setGold_t4(String gold_t4) {
        this.gold_t4 = gold_t4;
    }

    public void setGujQB(String gujQB) {
        this.gujQB = gujQB;
    }

    public void setGujarati_traffic_signs(String gujarati_traffic_signs) {
        this.gujarati_traffic_signs = gujarati_traffic_signs;
    }

    public void setHindiQB(String hindiQB) {
        this.hindiQB = hindiQB;
    }

    public void setHindi_traffic_signs(String hindi_traffic_signs) {
        this.hindi_traffic_signs = hindi_traffic_signs;
    }

    public void setIsBannerStartDLExam(String isBannerStartDLExam) {
        this.isBannerStartDLExam = isBannerStartDLExam;
    }

    public void setIsFullSplash(String isFullSplash) {
        this.isFullSplash = isFullSplash;
    }

    /**
     * Overwrites the parsed int flag, so a caller can change it at run time.
     */
    public void setIsbannerChooseVehicleType(int isbannerChooseVehicleType) {
        this.isbannerChooseVehicleType = isbannerChooseVehicleType;
    }

    public void setIsfromweb(String isfromweb) {
        this.isfromweb = isfromweb;
    }

    public void setMarathiQB(String marathiQB) {
        this.marathiQB = marathiQB;
    }

    public void setMarathi_traffic_signs(String marathi_traffic_signs) {
        this.marathi_traffic_signs = marathi_traffic_signs;
    }

    public void setNear_by_data(String near_by_data) {
        this.near_by_data = near_by_data;
    }

    public void setNoImageurl(String noImageurl) {
        this.noImageurl = noImageurl;
    }

    public void setPriceResultLink(String priceResultLink) {
        this.priceResultLink = priceResultLink;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up through
     * getRcUsefulInfoList.
     */
    public void setRcUsefulInfoList(ArrayList<DataList> rcUsefulInfoList) {
        this.rcUsefulInfoList = rcUsefulInfoList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the assignment
     * needs no this prefix; renaming the parameter to match the field exactly would make this a
     * self-assignment unless this is added.
     */
    public void setTrendingPersons(ArrayList<DataList> trendingPersons) {
        TrendingPersons = trendingPersons;
    }

    public void setVehicleinfolink(String vehicleinfolink) {
        this.vehicleinfolink = vehicleinfolink;
    }

    public void setVpriceMainLink(String vpriceMainLink) {
        this.vpriceMainLink = vpriceMainLink;
    }

    /**
     * Last setter; like the others it returns nothing and does not check its argument.
     */
    public void setVpriceResultLink(String vpriceResultLink) {
        this.vpriceResultLink = vpriceResultLink;
    }
}
