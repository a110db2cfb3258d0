/*
 * JUnit tests for SQLDateUtil's static parse, format and clock helpers. Each test calls them with
 * pattern F or the class's default formats, then compares the result with SimpleDateFormat output
 * or with the toString form of the SQL types.
 */
package com.priteria.utils;

import static org.junit.Assert.*;

import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;

import org.junit.Test;

public class SQLDateUtilTest {

    private static final String F = "yyyy-MM-dd HH:mm";

    @Test
    public void parsesIntoEachTypeKeepingTheTimeOfDay() {
        java.util.Date d = SQLDateUtil.parseUtilDate("2026-03-04 10:20", F);
        assertEquals("2026-03-04 10:20", new SimpleDateFormat(F).format(d));
        assertEquals(d.getTime(), SQLDateUtil.parseSQLDate("2026-03-04 10:20", F).getTime());
        // Timestamp.toString always prints a fraction, so zero nanoseconds shows as ".0".
        assertEquals("2026-03-04 10:20:00.0", SQLDateUtil.parseSQLTimestamp("2026-03-04 10:20", F).toString());
        // Time.toString prints only the time of day, so the parsed date part does not appear.
        assertEquals("10:20:00", SQLDateUtil.parseSQLTime("2026-03-04 10:20", F).toString());
        assertEquals("2026-03-04 10:20:30.123", SQLDateUtil.parseSQLTimestamp("2026-03-04 10:20:30.123",
            SQLDateUtil.DEFAULT_TIMESTAMP_FORMAT).toString());
    }

    @Test
    public void unmatchedTextGivesNullAndTextAfterAMatchIsIgnored() {
        assertNull(SQLDateUtil.parseUtilDate("04/03/2026", F));
        assertNull(SQLDateUtil.parseSQLDate("", F));
        assertNull(SQLDateUtil.parseSQLTimestamp("noon", F));
        assertNull(SQLDateUtil.parseSQLTime("noon", F));
        // Parsing stops after a full match, so "2026-03-04 junk" gives the same instant as
        // "2026-03-04".
        assertEquals(SQLDateUtil.parseUtilDate("2026-03-04", SQLDateUtil.DEFAULT_DATE_FORMAT),
            SQLDateUtil.parseUtilDate("2026-03-04 junk", SQLDateUtil.DEFAULT_DATE_FORMAT));
    }

    @Test
    public void todayAndNow() {
        long before = System.currentTimeMillis();
        Timestamp now = SQLDateUtil.getNow();
        // getNow's value must fall between two clock reads taken around the call.
        assertTrue(now.getTime() >= before && now.getTime() <= System.currentTimeMillis());
        assertEquals(new SimpleDateFormat(SQLDateUtil.DEFAULT_DATE_FORMAT).format(now), SQLDateUtil.getToday().toString());
    }

    @Test
    public void formatsWithThePattern() {
        assertEquals("04/03/2026", SQLDateUtil.format(Date.valueOf("2026-03-04"), "dd/MM/yyyy"));
    }
}
