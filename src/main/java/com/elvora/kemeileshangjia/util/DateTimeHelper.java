/*
 * Parses yyyy-MM-dd text into a Date using a fresh SimpleDateFormat on each call, so no formatter
 * is shared between calls.
 */
package com.elvora.kemeileshangjia.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeHelper {

    //"yyyy-MM-dd" 转 Date
    public static Date parseStringToDate(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd").parse(date);
    }
}
