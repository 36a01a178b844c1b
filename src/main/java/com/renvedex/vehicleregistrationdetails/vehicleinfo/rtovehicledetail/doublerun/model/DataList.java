/*
 * Holds one node of loosely typed record data as text fields, plus lists of further nodes of the
 * same type, so a single class can describe a whole tree through data, trendingList, colors,
 * cities, variantsLists and specArrays. Each getter returns its field as stored, and each setter
 * stores its argument unchanged, with no validation, conversion or copying, so calls can come in
 * any order. Fields that are never set stay null, except caticon, which stays 0, and selectable,
 * which stays false. Because the class is Serializable, Java serialization writes and reads the
 * whole tree reachable through those lists in one pass.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class's structure; adding,
 * removing or renaming a field or method changes that value, and objects serialized before the
 * change then fail to deserialize with InvalidClassException.
 */
@SuppressWarnings("serial")
public class DataList implements Serializable {
    private String sector;
    private String whatsnew;
    private String image;
    private String title;
    /**
     * titie is a field of its own, independent of title; setting one never changes the other, so a
     * reader must use the getter that matches the setter the producer called.
     */
    private String titie;
    /**
     * img, image and ImageUrl are three separate slots; filling one leaves the other two null.
     */
    private String img;
    private String fuelType;
    private String trim;
    private String variantengine;
    private String variantsTitle;
    private String variantPrice;
    /**
     * Several private String fields are declared in one statement; each still gets its own getter
     * and setter further down.
     */
    private String goldValue, expertReview, expLaunch, info, expPrice, proscons, brandName, make, customer_type;
    private String sectionPriceValue, sectionContentValue, sectionPriceTitle, emiLabel, sectionContentTitle;
    /**
     * These two lists have package-private access, so classes in the same package can read or
     * replace them directly; that bypasses nothing, because the matching setters only assign.
     */
    ArrayList<DataList> variantsLists, specArrays;
    private String transaction_type, specTitle, specValue, specMainTitle;
    /**
     * As an int this starts at 0, so an object whose caticon was never set cannot be told apart
     * from one explicitly set to 0.
     */
    int caticon;
    private String pkgname;
    private String preview;
    private String kms_driven;
    private String is_taxi;
    /**
     * ImageUrl starts with a capital letter, and its setter can assign it without this. because
     * the parameter imageUrl differs in case and so does not shadow it.
     */
    private String ImageUrl, searchTerm;
    private String categorytitle;
    private String Grew;
    private String Doubled, IfscHalf;
    private String Return;
    private String Question;
    private String Price;
    private String Answer;
    private String id;
    private String varianttitle;
    /**
     * Defaults to false until setSelectable is called; following the JavaBeans boolean convention,
     * its getter is isSelectable rather than getSelectable.
     */
    boolean selectable;
    private String year;
    private String Isimage;
    private String category;
    private String name;
    private String correctAnswer;
    private String shortName;
    private String model;
    /**
     * option holds plain strings rather than nodes; correctAnswer is stored separately, and
     * nothing in this class checks that it appears among the option values.
     */
    private ArrayList<String> option;
    private String cityName, bikePrice, bikeName, bikeEmi, bikebottomtext, bikeImage, cityState, stateName, varianthref, brandHref, brandImage, middleUrl, bottomattr, colorName, colorValue, person_name, person_id, person_image, person_vehicle_no, numberTerm;
    /**
     * These lists hold nodes of this same class, so trees can nest to any depth; Java
     * serialization writes a node reachable by several paths only once and restores the shared
     * reference.
     */
    private ArrayList<DataList> data, trendingList, colors, cities;

    public String getAnswer() {
        return Answer;
    }

    /**
     * The assignment needs no this. because the parameter answer and the field Answer differ in
     * case, and Java names are case-sensitive.
     */
    public void setAnswer(String answer) {
        Answer = answer;
    }

    public String getBikeEmi() {
        return bikeEmi;
    }

    public void setBikeEmi(String bikeEmi) {
        this.bikeEmi = bikeEmi;
    }

    public String getBikeImage() {
        return bikeImage;
    }

    public void setBikeImage(String bikeImage) {
        this.bikeImage = bikeImage;
    }

    public String getBikeName() {
        return bikeName;
    }

    public void setBikeName(String bikeName) {
        this.bikeName = bikeName;
    }

    public String getBikePrice() {
        return bikePrice;
    }

    public void setBikePrice(String bikePrice) {
        this.bikePrice = bikePrice;
    }

    public String getBikebottomtext() {
        return bikebottomtext;
    }

    public void setBikebottomtext(String bikebottomtext) {
        this.bikebottomtext = bikebottomtext;
    }

    public String getBottomattr() {
        return bottomattr;
    }

    public void setBottomattr(String bottomattr) {
        this.bottomattr = bottomattr;
    }

    public String getBrandHref() {
        return brandHref;
    }

    public void setBrandHref(String brandHref) {
        this.brandHref = brandHref;
    }

    public String getBrandImage() {
        return brandImage;
    }

    public void setBrandImage(String brandImage) {
        this.brandImage = brandImage;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategorytitle() {
        return categorytitle;
    }

    public void setCategorytitle(String categorytitle) {
        this.categorytitle = categorytitle;
    }

    public int getCaticon() {
        return caticon;
    }

    public void setCaticon(int caticon) {
        this.caticon = caticon;
    }

    /**
     * Returns the stored list itself, not a copy: if cities holds 3 entries and a caller does
     * getCities().add(x), this object now reports 4 cities.
     */
    public ArrayList<DataList> getCities() {
        return cities;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here; passing null is accepted and leaves getCities returning null.
     */
    public void setCities(ArrayList<DataList> cities) {
        this.cities = cities;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityState() {
        return cityState;
    }

    public void setCityState(String cityState) {
        this.cityState = cityState;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public String getColorValue() {
        return colorValue;
    }

    public void setColorValue(String colorValue) {
        this.colorValue = colorValue;
    }

    public ArrayList<DataList> getColors() {
        return colors;
    }

    public void setColors(ArrayList<DataList> colors) {
        this.colors = colors;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public String getCustomer_type() {
        return customer_type;
    }

    public void setCustomer_type(String customer_type) {
        this.customer_type = customer_type;
    }

    /**
     * Returns null until setData has been called, so a caller that iterates the child nodes must
     * check for null first.
     */
    public ArrayList<DataList> getData() {
        return data;
    }

    public void setData(ArrayList<DataList> data) {
        this.data = data;
    }

    public String getDoubled() {
        return Doubled;
    }

    /**
     * Writes the capitalised field Doubled; the lower-case parameter does not shadow it, so no
     * this. prefix is needed.
     */
    public void setDoubled(String doubled) {
        Doubled = doubled;
    }

    public String getEmiLabel() {
        return emiLabel;
    }

    public void setEmiLabel(String emiLabel) {
        this.emiLabel = emiLabel;
    }

    public String getExpLaunch() {
        return expLaunch;
    }

    public void setExpLaunch(String expLaunch) {
        this.expLaunch = expLaunch;
    }

    public String getExpPrice() {
        return expPrice;
    }

    public void setExpPrice(String expPrice) {
        this.expPrice = expPrice;
    }

    public String getExpertReview() {
        return expertReview;
    }

    public void setExpertReview(String expertReview) {
        this.expertReview = expertReview;
    }

    public String getFuelType() {
        return fuelType;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public String getGoldValue() {
        return goldValue;
    }

    public void setGoldValue(String goldValue) {
        this.goldValue = goldValue;
    }

    public String getGrew() {
        return Grew;
    }

    public void setGrew(String grew) {
        Grew = grew;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIfscHalf() {
        return IfscHalf;
    }

    /**
     * As with the other capitalised fields, the parameter ifscHalf differs from the field IfscHalf
     * only in case, so a plain assignment reaches the field.
     */
    public void setIfscHalf(String ifscHalf) {
        IfscHalf = ifscHalf;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getIs_taxi() {
        return is_taxi;
    }

    public void setIs_taxi(String is_taxi) {
        this.is_taxi = is_taxi;
    }

    public String getIsimage() {
        return Isimage;
    }

    public void setIsimage(String isimage) {
        Isimage = isimage;
    }

    public String getKms_driven() {
        return kms_driven;
    }

    /**
     * The value is kept as text exactly as given: setKms_driven("12,000") makes getKms_driven
     * return "12,000", not a number, so any arithmetic must parse it first.
     */
    public void setKms_driven(String kms_driven) {
        this.kms_driven = kms_driven;
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getMiddleUrl() {
        return middleUrl;
    }

    public void setMiddleUrl(String middleUrl) {
        this.middleUrl = middleUrl;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumberTerm() {
        return numberTerm;
    }

    public void setNumberTerm(String numberTerm) {
        this.numberTerm = numberTerm;
    }

    /**
     * Returns the live option list, so sorting or clearing the result changes this object's
     * options too.
     */
    public ArrayList<String> getOption() {
        return option;
    }

    public void setOption(ArrayList<String> option) {
        this.option = option;
    }

    public String getPerson_id() {
        return person_id;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }

    public String getPerson_image() {
        return person_image;
    }

    public void setPerson_image(String person_image) {
        this.person_image = person_image;
    }

    public String getPerson_name() {
        return person_name;
    }

    public void setPerson_name(String person_name) {
        this.person_name = person_name;
    }

    public String getPerson_vehicle_no() {
        return person_vehicle_no;
    }

    public void setPerson_vehicle_no(String person_vehicle_no) {
        this.person_vehicle_no = person_vehicle_no;
    }

    public String getPkgname() {
        return pkgname;
    }

    public void setPkgname(String pkgname) {
        this.pkgname = pkgname;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getPrice() {
        return Price;
    }

    /**
     * Price is a String, so something like "1,25,000" is stored verbatim; no currency or digit
     * grouping is applied or removed.
     */
    public void setPrice(String price) {
        Price = price;
    }

    public String getProscons() {
        return proscons;
    }

    public void setProscons(String proscons) {
        this.proscons = proscons;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public String getReturn() {
        return Return;
    }

    /**
     * The parameter is named aReturn because return is a reserved word and cannot be used as an
     * identifier.
     */
    public void setReturn(String aReturn) {
        Return = aReturn;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }

    public String getSectionContentTitle() {
        return sectionContentTitle;
    }

    public void setSectionContentTitle(String sectionContentTitle) {
        this.sectionContentTitle = sectionContentTitle;
    }

    public String getSectionContentValue() {
        return sectionContentValue;
    }

    public void setSectionContentValue(String sectionContentValue) {
        this.sectionContentValue = sectionContentValue;
    }

    public String getSectionPriceTitle() {
        return sectionPriceTitle;
    }

    public void setSectionPriceTitle(String sectionPriceTitle) {
        this.sectionPriceTitle = sectionPriceTitle;
    }

    public String getSectionPriceValue() {
        return sectionPriceValue;
    }

    public void setSectionPriceValue(String sectionPriceValue) {
        this.sectionPriceValue = sectionPriceValue;
    }

    public String getSector() {
        return sector;
    }

    public void setSector(String sector) {
        this.sector = sector;
    }

    /**
     * Reads the primitive flag, so it never returns null; an object that was never configured
     * reports false.
     */
    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /**
     * Like the other list getters, this returns the same reference that the package-private field
     * holds, so direct field access and this method always agree.
     */
    public ArrayList<DataList> getSpecArrays() {
        return specArrays;
    }

    public void setSpecArrays(ArrayList<DataList> specArrays) {
        this.specArrays = specArrays;
    }

    public String getSpecMainTitle() {
        return specMainTitle;
    }

    public void setSpecMainTitle(String specMainTitle) {
        this.specMainTitle = specMainTitle;
    }

    public String getSpecTitle() {
        return specTitle;
    }

    public void setSpecTitle(String specTitle) {
        this.specTitle = specTitle;
    }

    public String getSpecValue() {
        return specValue;
    }

    public void setSpecValue(String specValue) {
        this.specValue = specValue;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getTitie() {
        return titie;
    }

    /**
     * Stores into titie only; getTitle keeps returning whatever setTitle last stored.
     */
    public void setTitie(String titie) {
        this.titie = titie;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTransaction_type() {
        return transaction_type;
    }

    public void setTransaction_type(String transaction_type) {
        this.transaction_type = transaction_type;
    }

    public ArrayList<DataList> getTrendingList() {
        return trendingList;
    }

    public void setTrendingList(ArrayList<DataList> trendingList) {
        this.trendingList = trendingList;
    }

    public String getTrim() {
        return trim;
    }

    public void setTrim(String trim) {
        this.trim = trim;
    }

    public String getVariantPrice() {
        return variantPrice;
    }

    public void setVariantPrice(String variantPrice) {
        this.variantPrice = variantPrice;
    }

    public String getVariantengine() {
        return variantengine;
    }

    public void setVariantengine(String variantengine) {
        this.variantengine = variantengine;
    }

    public String getVarianthref() {
        return varianthref;
    }

    public void setVarianthref(String varianthref) {
        this.varianthref = varianthref;
    }

    /**
     * variantsDetail is declared near the end of the class; Java lets methods use a field declared
     * anywhere in the class body, so its position has no effect here.
     */
    public String getVariantsDetail() {
        return variantsDetail;
    }

    public void setVariantsDetail(String variantsDetail) {
        this.variantsDetail = variantsDetail;
    }

    public ArrayList<DataList> getVariantsLists() {
        return variantsLists;
    }

    public void setVariantsLists(ArrayList<DataList> variantsLists) {
        this.variantsLists = variantsLists;
    }

    public String getVariantsTitle() {
        return variantsTitle;
    }

    public void setVariantsTitle(String variantsTitle) {
        this.variantsTitle = variantsTitle;
    }

    public String getVarianttitle() {
        return varianttitle;
    }

    public void setVarianttitle(String varianttitle) {
        this.varianttitle = varianttitle;
    }

    /**
     * vehicleNo is separate from person_vehicle_no; setting one leaves the other unchanged.
     */
    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getWhatsnew() {
        return whatsnew;
    }

    public void setWhatsnew(String whatsnew) {
        this.whatsnew = whatsnew;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Declared after the accessors that use them; for instance fields this placement changes
     * neither access nor default values, which are null for both until their setters run.
     */
    private String vehicleNo, variantsDetail;

    /**
     * icon holds text and is unrelated to the int field caticon; each has its own accessors and
     * default (null versus 0).
     */
    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Like the other late fields, icon is private, non-transient and serialized with the rest of
     * the object.
     */
    private String icon;

}
