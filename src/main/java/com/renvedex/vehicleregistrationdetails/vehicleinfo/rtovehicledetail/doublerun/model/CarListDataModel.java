/*
 * Plain mutable holder reused for several kinds of car data: a whole car with its images and
 * variants HTML, a single variant link, or a colour entry. Nested lists and maps of the same type
 * form a tree. The only constructor sets nothing, so every field starts null until a setter runs,
 * and each getter returns the stored object itself rather than a copy. In the shown screens,
 * AppConfig.carDetails is one instance, and its variantsData and images drive the variants list
 * and the image pager.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model;

import java.util.ArrayList;
import java.util.HashMap;

public class CarListDataModel {

    private String carDetailLink;
    private String carImage;
    private String carModelsData;
    private String carModelsEmiValue;
    private String carModelsMilageValue;
    private String carModelsOptText;
    private String carModelsPrice;
    private String carModelsTitle;
    private String carPrice;
    private String carTitle;
    private String carTopImageLink;
    /**
     * Maps a key to a list of further CarListDataModel entries. A HashMap keeps no key order, so
     * iterating it does not follow insertion order.
     */
    private HashMap<String, ArrayList<CarListDataModel>> carVariantListModels;
    private String carlastLabel;
    private String carsubTitle;
    private String colorName;
    private String colorcode;
    private ArrayList<String> fuelTypes;
    /**
     * Image entries for the pager in ImageZoomActivity, which opens at position
     * CarDetailsActivity.currentSlide of this list.
     */
    private ArrayList<String> images;
    private String keyspecdetaildata;
    /**
     * The elements are CarListDataModel objects too, so a colour entry uses the same fields as a
     * car. Which fields are filled depends on the code that builds the entry.
     */
    private ArrayList<CarListDataModel> modelColorsList;
    private String specificationText;
    private String summaryText;
    private String title;
    private String type;
    private String value;
    /**
     * An ArrayList, so unlike the HashMap fields it keeps its entries in insertion order.
     */
    private ArrayList<String> variantKeys;
    /**
     * HTML fragment of the variants section. CarVariantsListActivity shows it with two labels
     * removed and makes one entry per a[href] link in it, so a change to this markup changes the
     * tap targets.
     */
    private String variantsData;
    private String variantsDetailBigText;
    private HashMap<String, ArrayList<CarListDataModel>> variantsDetailHashMap;
    /**
     * Relative link of a variant. CarVariantsListActivity joins it to
     * AppConfig.responseData.getCarinfo_mainUrl() by plain string concatenation, so a tapped URL
     * matches only when base plus link equals it character for character.
     */
    private String variantsDetailLink;
    private String variantsDetailPrice;
    private String variantsDetailSmallText;

    /**
     * Every field stays null after construction. List and map fields need a setter call before
     * anything can be added to them.
     */
    public CarListDataModel() {
    }

    public String getCarDetailLink() {
        return carDetailLink;
    }

    public void setCarDetailLink(String carDetailLink) {
        this.carDetailLink = carDetailLink;
    }

    public String getCarImage() {
        return carImage;
    }

    public void setCarImage(String carImage) {
        this.carImage = carImage;
    }

    public String getCarModelsData() {
        return carModelsData;
    }

    public void setCarModelsData(String carModelsData) {
        this.carModelsData = carModelsData;
    }

    public String getCarModelsEmiValue() {
        return carModelsEmiValue;
    }

    public void setCarModelsEmiValue(String carModelsEmiValue) {
        this.carModelsEmiValue = carModelsEmiValue;
    }

    public String getCarModelsMilageValue() {
        return carModelsMilageValue;
    }

    public void setCarModelsMilageValue(String carModelsMilageValue) {
        this.carModelsMilageValue = carModelsMilageValue;
    }

    public String getCarModelsOptText() {
        return carModelsOptText;
    }

    public void setCarModelsOptText(String carModelsOptText) {
        this.carModelsOptText = carModelsOptText;
    }

    public String getCarModelsPrice() {
        return carModelsPrice;
    }

    public void setCarModelsPrice(String carModelsPrice) {
        this.carModelsPrice = carModelsPrice;
    }

    public String getCarModelsTitle() {
        return carModelsTitle;
    }

    public void setCarModelsTitle(String carModelsTitle) {
        this.carModelsTitle = carModelsTitle;
    }

    public String getCarPrice() {
        return carPrice;
    }

    public void setCarPrice(String carPrice) {
        this.carPrice = carPrice;
    }

    public String getCarTitle() {
        return carTitle;
    }

    public void setCarTitle(String carTitle) {
        this.carTitle = carTitle;
    }

    public String getCarTopImageLink() {
        return carTopImageLink;
    }

    public void setCarTopImageLink(String carTopImageLink) {
        this.carTopImageLink = carTopImageLink;
    }

    public HashMap<String, ArrayList<CarListDataModel>> getCarVariantListModels() {
        return carVariantListModels;
    }

    public void setCarVariantListModels(HashMap<String, ArrayList<CarListDataModel>> carVariantListModels) {
        this.carVariantListModels = carVariantListModels;
    }

    public String getCarlastLabel() {
        return carlastLabel;
    }

    public void setCarlastLabel(String carlastLabel) {
        this.carlastLabel = carlastLabel;
    }

    public String getCarsubTitle() {
        return carsubTitle;
    }

    public void setCarsubTitle(String carsubTitle) {
        this.carsubTitle = carsubTitle;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public String getColorcode() {
        return colorcode;
    }

    public void setColorcode(String colorcode) {
        this.colorcode = colorcode;
    }

    public ArrayList<String> getFuelTypes() {
        return fuelTypes;
    }

    public void setFuelTypes(ArrayList<String> fuelTypes) {
        this.fuelTypes = fuelTypes;
    }

    /**
     * Returns null until setImages runs. ImageZoomActivity passes the value straight to
     * ImageSliderAdapter.
     */
    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public String getKeyspecdetaildata() {
        return keyspecdetaildata;
    }

    public void setKeyspecdetaildata(String keyspecdetaildata) {
        this.keyspecdetaildata = keyspecdetaildata;
    }

    public ArrayList<CarListDataModel> getModelColorsList() {
        return modelColorsList;
    }

    public void setModelColorsList(ArrayList<CarListDataModel> modelColorsList) {
        this.modelColorsList = modelColorsList;
    }

    public String getSpecificationText() {
        return specificationText;
    }

    public void setSpecificationText(String specificationText) {
        this.specificationText = specificationText;
    }

    public String getSummaryText() {
        return summaryText;
    }

    public void setSummaryText(String summaryText) {
        this.summaryText = summaryText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public ArrayList<String> getVariantKeys() {
        return variantKeys;
    }

    public void setVariantKeys(ArrayList<String> variantKeys) {
        this.variantKeys = variantKeys;
    }

    /**
     * Null until set. In that case CarVariantsListActivity throws on replaceAll, catches the
     * exception and shows a blank page.
     */
    public String getVariantsData() {
        return variantsData;
    }

    public void setVariantsData(String variantsData) {
        this.variantsData = variantsData;
    }

    public String getVariantsDetailBigText() {
        return variantsDetailBigText;
    }

    public void setVariantsDetailBigText(String variantsDetailBigText) {
        this.variantsDetailBigText = variantsDetailBigText;
    }

    /**
     * Same shape as carVariantListModels: string keys mapped to lists of this same type.
     */
    public HashMap<String, ArrayList<CarListDataModel>> getVariantsDetailHashMap() {
        return variantsDetailHashMap;
    }

    public void setVariantsDetailHashMap(HashMap<String, ArrayList<CarListDataModel>> variantsDetailHashMap) {
        this.variantsDetailHashMap = variantsDetailHashMap;
    }

    /**
     * In CarVariantsListActivity's URL comparison, a null link becomes the text "null" rather than
     * throwing.
     */
    public String getVariantsDetailLink() {
        return variantsDetailLink;
    }

    public void setVariantsDetailLink(String variantsDetailLink) {
        this.variantsDetailLink = variantsDetailLink;
    }

    public String getVariantsDetailPrice() {
        return variantsDetailPrice;
    }

    public void setVariantsDetailPrice(String variantsDetailPrice) {
        this.variantsDetailPrice = variantsDetailPrice;
    }

    public String getVariantsDetailSmallText() {
        return variantsDetailSmallText;
    }

    public void setVariantsDetailSmallText(String variantsDetailSmallText) {
        this.variantsDetailSmallText = variantsDetailSmallText;
    }
}
