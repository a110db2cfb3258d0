/*
 * Converts date strings to java.util and java.sql date types and formats them back. Every parse
 * goes through parseUtilDate, which swallows parse failures and returns null. The SQL wrappers
 * then pass that null through instead of throwing.
 */
package com.priteria.utils;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class SQLDateUtil {

    public static final String DEFAULT_TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
    public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd";
    public static java.sql.Date parseSQLDate(String dateStr, String format){
        java.util.Date d = parseUtilDate(dateStr, format);
        return d==null?null:new java.sql.Date(d.getTime());
    }
    public static Timestamp parseSQLTimestamp(String dateStr, String format){
        java.util.Date d = parseUtilDate(dateStr, format);
        return d==null?null:new java.sql.Timestamp(d.getTime());
    }
    public static Time parseSQLTime(String dateStr, String format){
        java.util.Date d = parseUtilDate(dateStr, format);
        return d==null?null:new java.sql.Time(d.getTime());
    }
    /**
     * A new SimpleDateFormat is built on each call, so callers share no formatter state.
     * Unparseable text leaves d null.
     */
    public static java.util.Date parseUtilDate(String dateStr, String format) {
        java.util.Date d=null;
        try {
            d = new SimpleDateFormat(format).parse(dateStr);
        }catch(ParseException ex) {
            
        }
        return d;
    }
    /**
     * Wraps the current instant's milliseconds, so the result keeps the time of day in its
     * millisecond value.
     */
    public static Date getToday(){
        return new Date(new java.util.Date().getTime());
    }
    public static Timestamp getNow(){
        return new Timestamp(new java.util.Date().getTime());
    }
    public static String format(Date d, String format){
	return new SimpleDateFormat(format).format(d);
    }
}
