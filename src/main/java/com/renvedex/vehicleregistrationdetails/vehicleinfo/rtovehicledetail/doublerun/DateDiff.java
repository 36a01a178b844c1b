/*
 * Holds the days, months and years computed by GoldPriceConfig.dateDifference, set once in the
 * constructor and read through package-private getters.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

public class DateDiff {


    private int days;
    private int months;
    private int years;

    DateDiff(int days, int months, int years) {
        this.days = days;
        this.months = months;
        this.years = years;
    }

    int getDays() {
        return days;
    }

    int getMonths() {
        return months;
    }

    int getYears() {
        return years;
    }
}
