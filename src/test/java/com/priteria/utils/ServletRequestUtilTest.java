/*
 * JUnit tests for ServletRequestUtil's typed parameter readers, run against a fake
 * HttpServletRequest built with a JDK dynamic proxy instead of a servlet container. Each test
 * builds a request from name-value pairs, then checks string, existence, number, boolean and date
 * reads, including what comes back for missing, empty or malformed values.
 */
package com.priteria.utils;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

public class ServletRequestUtilTest {

    private static final String D = SQLDateUtil.DEFAULT_DATE_FORMAT;

    /** A request answering getParameter and getParameterMap from name, value pairs. */
    private static ServletRequestUtil request(String... pairs) {
        Map<String, String[]> params = new HashMap<>();
        // The pairs are read two at a time, so an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < pairs.length; i += 2) {
            params.put(pairs[i], new String[] {pairs[i + 1]});
        }
        // getParameter gets the single value for a known name and null otherwise; every other
        // method, getParameterMap included, gets the map itself, so only these two calls give
        // usable answers.
        return new ServletRequestUtil((HttpServletRequest) Proxy.newProxyInstance(
            HttpServletRequest.class.getClassLoader(), new Class<?>[] {HttpServletRequest.class},
            (proxy, method, args) -> !method.getName().equals("getParameter") ? params
                : params.containsKey(args[0]) ? params.get(args[0])[0] : null));
    }

    @Test
    public void getStringIsNeverNull() {
        ServletRequestUtil r = request("name", "Ann");
        assertEquals("Ann", r.getString("name"));
        assertEquals("", r.getString("missing"));
    }

    @Test
    public void existsEvenWithAnEmptyValue() {
        ServletRequestUtil r = request("note", "");
        assertTrue(r.exists("note"));
        assertFalse(r.exists("missing"));
    }

    @Test
    public void readsNumbers() {
        ServletRequestUtil r = request("n", "42");
        assertEquals(42, r.getInt("n"));
        assertEquals(42, r.getInt("n", 7));
        assertEquals(42L, r.getLong("n"));
        assertEquals(42L, r.getLong("n", 7));
        assertEquals(42.0, r.getDouble("n"), 0);
        assertEquals(42.0, r.getDouble("n", 7), 0);
        assertEquals(42f, r.getFloat("n"), 0);
        assertEquals(42f, r.getFloat("n", 7), 0);
    }

    @Test
    public void missingEmptyOrNonNumericGivesTheDefault() {
        ServletRequestUtil r = request("empty", "", "word", "abc");
        // Without a default, an unreadable number comes back as INVALID_NUMBER.
        assertEquals(ServletRequestUtil.INVALID_NUMBER, r.getDouble("empty"), 0);
        assertEquals(7, r.getInt("missing", 7));
        assertEquals(7L, r.getLong("word", 7));
        assertEquals(7.0, r.getDouble("word", 7), 0);
        assertEquals(7f, r.getFloat("empty", 7), 0);
    }

    @Test
    public void numbersAreTruncatedTowardZero() {
        // These cases match a double cast to an integer type: 2.9 gives 2, -2.9 gives -2, and
        // "NaN" gives 0 rather than the default 7, because it parses as a number.
        ServletRequestUtil r = request("up", "2.9", "down", "-2.9", "nan", "NaN");
        assertEquals(2, r.getInt("up"));
        assertEquals(-2L, r.getLong("down"));
        assertEquals(0, r.getInt("nan", 7));
    }

    @Test
    public void onlyLiteralTrueOrFalseOverridesTheDefault() {
        // "TRUE" counts as true, so case does not matter; "yes" leaves the default in place.
        ServletRequestUtil r = request("a", "TRUE", "b", "false", "c", "yes");
        assertTrue(r.getBoolean("a"));
        assertFalse(r.getBoolean("b", true));
        assertTrue(r.getBoolean("c", true));
        assertFalse(r.getBoolean("missing"));
    }

    @Test
    public void readsDates() {
        ServletRequestUtil r = request("day", "2026-03-04", "bad", "04/03/2026");
        assertEquals("2026-03-04", r.getSQLDate("day", D).toString());
        // A date-only pattern gives a timestamp at midnight.
        assertEquals("2026-03-04 00:00:00.0", r.getSQLTimestamp("day", D).toString());
        assertEquals(SQLDateUtil.parseUtilDate("2026-03-04", D), r.getUtilDate("day", D));
        assertNull(r.getSQLDate("bad", D));
        assertNull(r.getSQLTimestamp("missing", D));
    }
}
