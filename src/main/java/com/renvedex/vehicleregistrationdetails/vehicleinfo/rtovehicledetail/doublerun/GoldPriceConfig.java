/*
 * Groups several helpers. A shared instance returns fixed string pieces, and public static fields
 * hold query-parameter strings. dateDifference measures the calendar distance from a past date to
 * now as a DateDiff. The class also maps month names to two-digit numbers and draws a bounded
 * random number. A city name and a page path are stored in the private preferences file
 * "goldcityName". getGoldCityName, getMiddleUrl and saveCity use the same two keys, and the
 * getters return defaults until saveCity has run.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class GoldPriceConfig {
    private static GoldPriceConfig sharedInstance = null;

    /**
     * Created on the first call and reused; it carries no state, since every instance getter
     * returns a literal.
     */
    static GoldPriceConfig getInstance() {
        if (sharedInstance != null) {
            return sharedInstance;
        } else {
            sharedInstance = new GoldPriceConfig();
            return sharedInstance;
        }
    }

    /**
     * This and the other instance getters each return a fixed literal and hold no other logic.
     */
    String getSeparator() {
        return ".";
    }

    String getWwwPrefix() {
        return "www";
    }

    public String getWhatsNewPath() {
        return "whatsnewdata";
    }

    String getFirstDataEndpoint() {
        return "getFirstDataV3.9";
    }

    String getTimesPath() {
        return "times";
    }

    String getHostName() {
        return "example";
    }

    /**
     * Public and not final, so any code can reassign them; getMakeParam returns whatever makeParam
     * holds at the time of the call.
     */
    public static String categoryParam = "category_id";
    public static String apiVersionParam = "api_version=3";
    public static String makeParam = "&make=";

    String getApiPath() {
        return "api/DoubleRun";
    }

    /**
     * Splits the time from pastDate to now into whole years, months and days, using calendar
     * fields in the default time zone. pastDate must not be null, since its getTime is called.
     */
    static DateDiff dateDifference(Date pastDate) {
        Calendar dateOfBirth = Calendar.getInstance();
        dateOfBirth.setTimeInMillis(pastDate.getTime());
        long nowTime = System.currentTimeMillis();
        //Set time in milliseconds
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(nowTime);

        int diffYear = today.get(Calendar.YEAR) - dateOfBirth.get(Calendar.YEAR);
        // Both sides add 1 to the zero-based months, so the additions cancel and the result is
        // today's month minus the past month.
        int diffMonth = (today.get(Calendar.MONTH) + 1) - (dateOfBirth.get(Calendar.MONTH) + 1);
        int diffDay = 0;

        // Example: from 20 November 2020 to 10 March 2023, diffYear 3 and diffMonth 3 - 11 = -8
        // become 2 and (12 - 11) + 3 = 4. Since 10 < 20 the month is not complete, so diffMonth
        // becomes 3.
        if (diffMonth < 0) {
            diffYear--;
            diffMonth = (12 - (dateOfBirth.get(Calendar.MONTH) + 1)) + (today.get(Calendar.MONTH) + 1);
            if (today.get(Calendar.DAY_OF_MONTH) < dateOfBirth.get(Calendar.DAY_OF_MONTH)) {
                diffMonth--;
            }
        } else if (diffMonth == 0) {
            // Same month of the year but the day not yet reached: from 20 March 2020 to 10 March
            // 2023, diffYear becomes 2 and diffMonth 11.
            if (today.get(Calendar.DAY_OF_MONTH) < dateOfBirth.get(Calendar.DAY_OF_MONTH)) {
                diffYear--;
                diffMonth = 11;
            }
        } else if (today.get(Calendar.DAY_OF_MONTH) < dateOfBirth.get(Calendar.DAY_OF_MONTH)) {
            // The current month is not complete yet
            diffMonth--;
        }
        // Days count forward when today's day of the month is later: the 5th to the 12th gives 7.
        // With equal days, diffDay stays 0.
        if (today.get(Calendar.DAY_OF_MONTH) > dateOfBirth.get(Calendar.DAY_OF_MONTH)) {
            diffDay = today.get(Calendar.DAY_OF_MONTH) - dateOfBirth.get(Calendar.DAY_OF_MONTH);
        } else if (today.get(Calendar.DAY_OF_MONTH) < dateOfBirth.get(Calendar.DAY_OF_MONTH)) {
            // Borrows the length of the month before today's. With the 15th and the 10th of
            // January, December's 31 days give 31 - 15 + 10 = 26. A past day beyond that month's
            // length counts as its last day: the 31st and the 1st of March, after a 28-day February,
            // give 28 - 28 + 1 = 1.
            int todayDayOfMonth = today.get(Calendar.DAY_OF_MONTH);
            // todayDayOfMonth is read before this step because moving the calendar back a month
            // can clamp its day, as 31 March becomes 28 February.
            today.add(Calendar.MONTH, -1);
            int previousMonthDays = today.getActualMaximum(Calendar.DAY_OF_MONTH);
            diffDay = previousMonthDays - Math.min(dateOfBirth.get(Calendar.DAY_OF_MONTH), previousMonthDays) + todayDayOfMonth;
        } else if (diffMonth == (12)) {
            // Reached only when both days of the month are equal.
            diffYear++;
            diffMonth = 0;
        }
        // For the November 2020 to March 2023 example this returns 18 days, 3 months and 2 years,
        // with the days borrowed from February's 28: 28 - 20 + 10.
        return new DateDiff(diffDay, diffMonth, diffYear);
    }

    /**
     * Maps a month name to a two-digit number by case-insensitive substring match, checking
     * January first and December last, so the first abbreviation found wins: "September 2021" and
     * "sep" both give "09". Input with no abbreviation gives an empty string, and null throws
     * NullPointerException.
     */
    static String monthNumber(String month) {
        if (month.toLowerCase().contains("JAN".toLowerCase())) {
            return "01";
        } else if (month.toLowerCase().contains("FEB".toLowerCase())) {
            return "02";
        } else if (month.toLowerCase().contains("MAR".toLowerCase())) {
            return "03";
        } else if (month.toLowerCase().contains("APR".toLowerCase())) {
            return "04";
        } else if (month.toLowerCase().contains("MAY".toLowerCase())) {
            return "05";
        } else if (month.toLowerCase().contains("JUN".toLowerCase())) {
            return "06";
        } else if (month.toLowerCase().contains("JUL".toLowerCase())) {
            return "07";
        } else if (month.toLowerCase().contains("AUG".toLowerCase())) {
            return "08";
        } else if (month.toLowerCase().contains("SEP".toLowerCase())) {
            return "09";
        } else if (month.toLowerCase().contains("OCT".toLowerCase())) {
            return "10";
        } else if (month.toLowerCase().contains("NOV".toLowerCase())) {
            return "11";
        } else if (month.toLowerCase().contains("DEC".toLowerCase())) {
            return "12";
        } else {
            return "";
        }
    }

    /* Returns a random integer in the given range: */
    static int randomInRange(int min, int max) {
        Random rand = new Random();
        // Both ends are included: min 1 and max 6 give nextInt(6), which is 0 to 5, plus 1, so 1
        // to 6. When max is below min, or max - min + 1 overflows int, the bound is not positive
        // and nextInt throws IllegalArgumentException.
        return rand.nextInt((max - min) + 1) + min;
    }


    public static String getMakeParam() {
        return makeParam;
    }

    public static String getGoldCityName(Activity activity) {
        SharedPreferences citySharedPreferences = activity.getSharedPreferences("goldcityName", activity.MODE_PRIVATE);
        // "Mumbai" is returned until saveCity has stored a name.
        return citySharedPreferences.getString("goldcityName", "Mumbai");
    }

    public static String getMiddleUrl(Activity activity) {
        SharedPreferences citySharedPreferences = activity.getSharedPreferences("goldcityName", activity.MODE_PRIVATE);
        // Returns "gold-price-mumbai.php" until saveCity stores a path.
        return citySharedPreferences.getString("middleurl", "gold-price-mumbai.php");
    }

    public static void saveCity(Activity activity, String goldcityName, String middleurl) {
        SharedPreferences citySharedPreferences = activity.getSharedPreferences("goldcityName", activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = citySharedPreferences.edit();
        editor.putString("goldcityName", goldcityName);
        editor.putString("middleurl", middleurl);
        // apply updates the in-memory values at once and writes to disk in the background, so the
        // getters above see the new pair right away.
        editor.apply();
    }

}
