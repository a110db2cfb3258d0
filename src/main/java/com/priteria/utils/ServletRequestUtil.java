/*
 * Reads typed values from the parameters of one wrapped HTTP request. Every numeric getter parses
 * getString's result through getDouble and falls back to a default, which is INVALID_NUMBER when
 * none is given. Date getters delegate to SQLDateUtil. setRequest returns this, so one instance
 * can be pointed at another request.
 */
package com.priteria.utils;

import java.sql.Date;
import java.sql.Timestamp;

import javax.servlet.http.HttpServletRequest;

public class ServletRequestUtil {

    private HttpServletRequest request = null;
    public static final double INVALID_NUMBER = -9999;
    /**
     * Integer callers can compare results against the same -9999 sentinel that getDouble returns
     * by default.
     */
    public static final int INVALID_INTEGER = (int) INVALID_NUMBER;
    public ServletRequestUtil(HttpServletRequest r) {
        setRequest(r);
    }

    public ServletRequestUtil setRequest(HttpServletRequest r) {
        request = r;
        return this;
    }

    public HttpServletRequest getRequest() {
        return request;
    }

    public String getString(String name) {
        String val = getRequest().getParameter(name);
        // A missing parameter becomes an empty string, so numeric parsing fails on it and the
        // default is used.
        return val==null?"":val;
    }
    public int getInt(String name) {
        // The cast truncates toward zero: 3.9 yields 3, and -2.7 yields -2.
        return (int)getDouble(name, INVALID_NUMBER);
    }
    public int getInt(String name, int def) {
        return (int)getDouble(name, def);
    }
    public double getDouble(String name) {
        return getDouble(name, INVALID_NUMBER);
    }
    public double getDouble(String name, double def) {
        double val = def; 
        try {
            // Text such as "abc" or "" throws NumberFormatException and keeps def; forms like
            // "1e3" parse to 1000.
            val = Double.parseDouble(getString(name));
        } catch (NumberFormatException ex) {
            
        }
        return val;
    }
    public float getFloat(String name) {
        return (float)getDouble(name, INVALID_NUMBER);
    }
    public float getFloat(String name, float def) {
        return (float) getDouble(name, def);
    }
    public boolean getBoolean(String name) {
        return getBoolean(name, false);
    }
    public boolean getBoolean(String name, boolean def) {
        boolean val = def;
        // only a literal true/false value overrides the default
        String str = getString(name);
        if(	str.equalsIgnoreCase("true") || 
            str.equalsIgnoreCase("false")) {
                val = Boolean.parseBoolean(str);
        }
        return val;
    }
    public long getLong(String name) {
        return (long)getDouble(name, INVALID_NUMBER);
    }
    public long getLong(String name, long def) {
        return (long)getDouble(name, def);
    }
    public boolean exists(String name) {
        // Unlike getString, this tells an empty-valued parameter apart from an absent one.
        return getRequest().getParameterMap().keySet().contains(name);
    }

    public Date getSQLDate(String name, String format){
        java.util.Date d = getUtilDate(name, format);
        return d==null?null:new java.sql.Date(d.getTime());
    }
    public Timestamp getSQLTimestamp(String name, String format){
        java.util.Date d = getUtilDate(name, format);
        return d==null?null:new java.sql.Timestamp(d.getTime());
    }
    public java.util.Date getUtilDate(String name, String format) {
        // An absent parameter is parsed as an empty string, so the result is null.
        return SQLDateUtil.parseUtilDate(getString(name), format);
    }
}
