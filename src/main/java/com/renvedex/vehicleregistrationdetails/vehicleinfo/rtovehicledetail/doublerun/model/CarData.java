/*
 * Gson model for a car catalogue, read as a tree: a CarData holds brands, each brand holds its
 * models, and each model holds its colours, mileage figures and variants. The SerializedName
 * annotations tie each field to its JSON key, so renaming a Java field leaves parsing unchanged,
 * but changing an annotation value breaks it. Every value except variantId is kept as a String. A
 * key that is absent from the JSON leaves its field null (0 for variantId), so callers must check
 * lists before looping over them.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CarData
{
    /**
     * Holds the top-level "carCompany" array. It is null if the JSON lacks that key and an empty
     * list if the array is empty.
     */
    @SerializedName("carCompany")
    private ArrayList<CarCompanyData> carCompany;

    public ArrayList<CarCompanyData> getCarCompany()
    {
        return carCompany;
    }

    public void setCarCompany(ArrayList<CarCompanyData> carCompany)
    {
        this.carCompany = carCompany;
    }

    /**
     * One brand. It is static nested, so Gson and callers can create it without a CarData
     * instance.
     */
    public static class CarCompanyData
    {
        @SerializedName("brandId")
        private String brandId;
        @SerializedName("brandImg")
        private String brandImg;
        @SerializedName("brandName")
        private String brandName;
        @SerializedName("carModels")
        private ArrayList<CarModelsData> carModels;

        /**
         * This field has no SerializedName, so Gson matches it by its field name, the JSON key
         * "isShowAd", unless a naming policy is configured. It is a String, so any flag test must
         * compare text rather than read a boolean.
         */
        private String isShowAd ;

        public String getBrandId()
        {
            return brandId;
        }

        public String getBrandImg()
        {
            return brandImg;
        }

        public String getBrandName()
        {
            return brandName;
        }

        public ArrayList<CarModelsData> getCarModels()
        {
            return carModels;
        }

        public String getIsShowAd()
        {
            return isShowAd;
        }

        public void setBrandId(String brandId)
        {
            this.brandId = brandId;
        }

        public void setBrandImg(String brandImg)
        {
            this.brandImg = brandImg;
        }

        public void setBrandName(String brandName)
        {
            this.brandName = brandName;
        }

        public void setCarModels(ArrayList<CarModelsData> carModels)
        {
            this.carModels = carModels;
        }

        public void setIsShowAd(String isShowAd)
        {
            this.isShowAd = isShowAd;
        }

        /**
         * One model of a brand. It is static nested like CarCompanyData, while the three classes
         * declared inside it are inner classes.
         */
        public static class CarModelsData
        {
            @SerializedName("modelId")
            private String modelId;
            @SerializedName("modelImg")
            private String modelImg;
            @SerializedName("modelName")
            private String modelName;
            /**
             * The price stays as the text the JSON holds. No parsing or currency handling happens
             * in this class.
             */
            @SerializedName("modelPrice")
            private String modelPrice;

            /**
             * Colour entries for this model, from the "carColors" array, or null when that key is
             * absent.
             */
            @SerializedName("carColors")
            private ArrayList<CarColorsData> carColors;

            /**
             * Inner (non-static) class: code that builds one directly needs an enclosing model, as
             * in model.new CarColorsData().
             */
            public class CarColorsData{
                @SerializedName("colorCode")
                private String colorCode;
                @SerializedName("colorName")
                private String colorName;

                public String getColorCode()
                {
                    return colorCode;
                }

                public String getColorName()
                {
                    return colorName;
                }

                public void setColorCode(String colorCode)
                {
                    this.colorCode = colorCode;
                }

                public void setColorName(String colorName)
                {
                    this.colorName = colorName;
                }
            }
            /**
             * Mileage rows from the "carMileages" array, each keeping engine size, distance and
             * type as strings.
             */
            @SerializedName("carMileages")
            private ArrayList<CarMileageData> carMileages;

            /**
             * Inner class like CarColorsData. All three values are strings, so comparing mileages
             * numerically means parsing them first.
             */
            public class CarMileageData{
                @SerializedName("carCC")
                private String carCC;
                @SerializedName("mileageInKm")
                private String mileageInKm;
                @SerializedName("mileageType")
                private String mileageType;

                public String getCarCC()
                {
                    return carCC;
                }

                public String getMileageInKm()
                {
                    return mileageInKm;
                }

                public String getMileageType()
                {
                    return mileageType;
                }

                public void setCarCC(String carCC)
                {
                    this.carCC = carCC;
                }

                public void setMileageInKm(String mileageInKm)
                {
                    this.mileageInKm = mileageInKm;
                }

                public void setMileageType(String mileageType)
                {
                    this.mileageType = mileageType;
                }
            }

            /**
             * The Java name differs from the JSON key "carVariants". Only the annotation links
             * them, and the getter and setter follow the Java name.
             */
            @SerializedName("carVariants")
            private ArrayList<CarVariantsData> carVariantsData;
            /**
             * One variant row of a model. As an inner class it can be created directly only
             * through an enclosing CarModelsData.
             */
            public class CarVariantsData{
                @SerializedName("variantEngineCapacity")
                private String variantEngineCapacity;
                @SerializedName("variantFuelType")
                private String variantFuelType;
                /**
                 * The only numeric field in this tree. Gson reads it as an int and leaves it at 0
                 * when the key is missing, so 0 cannot be told apart from an absent id.
                 */
                @SerializedName("variantId")
                private int variantId;
                @SerializedName("variantName")
                private String variantName;
                @SerializedName("variantPrice")
                private String variantPrice;
                @SerializedName("variantTransmission")
                private String variantTransmission;

                public String getVariantEngineCapacity()
                {
                    return variantEngineCapacity;
                }

                public String getVariantFuelType()
                {
                    return variantFuelType;
                }

                public int getVariantId()
                {
                    return variantId;
                }

                public String getVariantName()
                {
                    return variantName;
                }

                public String getVariantPrice()
                {
                    return variantPrice;
                }

                public String getVariantTransmission()
                {
                    return variantTransmission;
                }

                public void setVariantEngineCapacity(String variantEngineCapacity)
                {
                    this.variantEngineCapacity = variantEngineCapacity;
                }

                public void setVariantFuelType(String variantFuelType)
                {
                    this.variantFuelType = variantFuelType;
                }

                public void setVariantId(int variantId)
                {
                    this.variantId = variantId;
                }

                public void setVariantName(String variantName)
                {
                    this.variantName = variantName;
                }

                public void setVariantPrice(String variantPrice)
                {
                    this.variantPrice = variantPrice;
                }

                public void setVariantTransmission(String variantTransmission)
                {
                    this.variantTransmission = variantTransmission;
                }
            }

            /**
             * These getters return the stored list itself, so changes a caller makes to it show up
             * in this model.
             */
            public ArrayList<CarColorsData> getCarColors()
            {
                return carColors;
            }

            public ArrayList<CarMileageData> getCarMileages()
            {
                return carMileages;
            }

            public ArrayList<CarVariantsData> getCarVariantsData()
            {
                return carVariantsData;
            }

            public String getModelId()
            {
                return modelId;
            }

            public String getModelImg()
            {
                return modelImg;
            }

            public String getModelName()
            {
                return modelName;
            }

            public String getModelPrice()
            {
                return modelPrice;
            }

            public void setCarColors(ArrayList<CarColorsData> carColors)
            {
                this.carColors = carColors;
            }

            public void setCarMileages(ArrayList<CarMileageData> carMileages)
            {
                this.carMileages = carMileages;
            }

            public void setCarVariantsData(ArrayList<CarVariantsData> carVariantsData)
            {
                this.carVariantsData = carVariantsData;
            }

            public void setModelId(String modelId)
            {
                this.modelId = modelId;
            }

            public void setModelImg(String modelImg)
            {
                this.modelImg = modelImg;
            }

            public void setModelName(String modelName)
            {
                this.modelName = modelName;
            }

            public void setModelPrice(String modelPrice)
            {
                this.modelPrice = modelPrice;
            }
        }
    }
}
