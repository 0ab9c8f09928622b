/*
 * Formats a duration in whole seconds as mm:ss, or as hh:mm:ss from one hour up; zero or negative
 * input gives "00:00".
 */
package com.fennedex.android.rtc.yunxincallkit.utils;

import java.util.Locale;

public class TimeUtil {

    public static String formatSecondTime(long second) {
        if (second <= 0) {
            return "00:00";
        } else {
            // For 3725 the hour is 1, leaving 125 seconds, so minute 2 and second 5 give
            // "01:02:05"; 125 alone gives "02:05".
            int hour = (int)(second / (60L * 60L));
            long minuteSecond = second - hour * (60 * 60);
            int minute = (int)(minuteSecond / 60L);
            int resSecond = (int)(minuteSecond - minute * 60);
            return hour <= 0 ? String.format(Locale.CHINA, "%02d:%02d", minute, resSecond): String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, resSecond);
        }
    }

}
