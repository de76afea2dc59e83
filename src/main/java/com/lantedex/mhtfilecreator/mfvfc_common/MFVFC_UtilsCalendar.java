/*
 * Distance in whole days between two dates, whichever comes first.
 */
package com.lantedex.mhtfilecreator.mfvfc_common;

import java.util.Date;

public class MFVFC_UtilsCalendar {
    public static int getDifferenceInDays(Date date1, Date date2) {
        long diffInMillis = date1.getTime() - date2.getTime();
        long dayInMillis = 1000 * 60 * 60 * 24;

        // Divides before taking the absolute value, so the result truncates: 36 hours either way
        // gives 1.
        return Math.abs((int)(diffInMillis/dayInMillis));
    }
}
