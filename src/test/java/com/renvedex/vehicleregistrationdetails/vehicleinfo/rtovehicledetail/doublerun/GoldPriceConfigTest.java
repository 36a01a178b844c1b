/*
 * Calls two static helpers of GoldPriceConfig directly, with no screen: the year, month and day
 * difference from a past date to now, and the conversion of a month name to a two-digit number.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoldPriceConfigTest {
    @Test
    public void dateDifferenceBorrowsAYearWhenTheMonthIsEarlier() {
        Calendar past = Calendar.getInstance();
        int day = past.get(Calendar.DAY_OF_MONTH);
        // Pinning the day to 1 keeps the shifted date valid in every month. The expected day
        // difference is then today's day minus one: on the 15th it is 14.
        past.set(Calendar.DAY_OF_MONTH, 1);
        past.add(Calendar.YEAR, -3);
        past.add(Calendar.MONTH, -2);
        DateDiff diff = GoldPriceConfig.dateDifference(past.getTime());
        assertEquals(3, diff.getYears());
        assertEquals(2, diff.getMonths());
        assertEquals(day - 1, diff.getDays());
    }

    @Test
    public void monthNumberMatchesAnyCaseAndFallsBackToEmpty() {
        assertEquals("09", GoldPriceConfig.monthNumber("September"));
        assertEquals("12", GoldPriceConfig.monthNumber("dec"));
        // A name that matches no month gives the empty string rather than an error.
        assertEquals("", GoldPriceConfig.monthNumber("Kartik"));
    }
}
