/*
 * Gson model for per-variant detail: a list of variants, each with an int id, overview name/value
 * items, and features and specifications grouped under named arrays of the same name/value items.
 * Absent keys leave lists null and the id 0.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CarVarData
{
    @SerializedName("carVariants")
    private ArrayList<CarVariant> carVariants;

    public ArrayList<CarVariant> getCarVariants()
    {
        return carVariants;
    }

    public void setCarVariants(ArrayList<CarVariant> carVariants)
    {
        this.carVariants = carVariants;
    }
    /**
     * Static nested, as are ItemType and ArrayType, so Gson and callers can create them without
     * enclosing instances.
     */
    public static class CarVariant
    {
        @SerializedName("variantFeatures")
        private ArrayList<ArrayType> variantFeatures;
        /**
         * An int like variantId in CarData's CarVariantsData, so detail here can be matched to a
         * catalogue variant by equal ids.
         */
        @SerializedName("variantId")
        private int variantId;
        /**
         * The field name differs from the JSON key "variantOverview"; only the annotation links
         * them.
         */
        @SerializedName("variantOverview")
        private ArrayList<ItemType> variantOverViews;
        @SerializedName("variantSpecifications")
        private ArrayList<ArrayType> variantSpecifications;

        public ArrayList<ArrayType> getVariantFeatures()
        {
            return variantFeatures;
        }

        public int getVariantId()
        {
            return variantId;
        }

        public ArrayList<ItemType> getVariantOverViews()
        {
            return variantOverViews;
        }

        public ArrayList<ArrayType> getVariantSpecifications()
        {
            return variantSpecifications;
        }

        public void setVariantFeatures(ArrayList<ArrayType> variantFeatures)
        {
            this.variantFeatures = variantFeatures;
        }

        public void setVariantId(int variantId)
        {
            this.variantId = variantId;
        }

        public void setVariantOverViews(ArrayList<ItemType> variantOverViews)
        {
            this.variantOverViews = variantOverViews;
        }

        public void setVariantSpecifications(ArrayList<ArrayType> variantSpecifications)
        {
            this.variantSpecifications = variantSpecifications;
        }
        /**
         * One name/value pair, both kept as strings. It is used directly for the overview and
         * inside each ArrayType.
         */
        public static class ItemType
        {
            @SerializedName("itemName")
            private String itemName;
            @SerializedName("itemValue")
            private String itemValue;

            public String getItemName()
            {
                return itemName;
            }

            public String getItemValue()
            {
                return itemValue;
            }

            public void setItemName(String itemName)
            {
                this.itemName = itemName;
            }

            public void setItemValue(String itemValue)
            {
                this.itemValue = itemValue;
            }
        }
        /**
         * A named group holding its own list of ItemType pairs. Features and specifications share
         * this shape.
         */
        public static class ArrayType
        {
            @SerializedName("arrayName")
            private String arrayName;
            /**
             * Null when the group's "arrayValue" key is missing, so rendering a group needs a null
             * check before looping.
             */
            @SerializedName("arrayValue")
            private ArrayList<ItemType> arrayValue;

            public String getArrayName()
            {
                return arrayName;
            }

            public ArrayList<ItemType> getArrayValue()
            {
                return arrayValue;
            }

            public void setArrayName(String arrayName)
            {
                this.arrayName = arrayName;
            }

            public void setArrayValue(ArrayList<ItemType> arrayValue)
            {
                this.arrayValue = arrayValue;
            }
        }
    }
}
