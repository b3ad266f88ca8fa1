/*
 * Calendar subclass that computes millisecond boundaries (start or end of day, week, month and
 * year, and shifted periods) and formats epoch times as text. Instance methods change the calendar
 * itself: most boundary getters first reset it to the current clock time. getStartOfDay and
 * getEndOfDay reset only when the reset flag is true, and getStartDay, getEndDay and the
 * long-argument variants work on whatever time is held or passed in. Because each call moves the
 * shared calendar, one call's result becomes the starting point of the next call that doesn't
 * reset. Static helpers build their own calendars and formatters and touch no instance state.
 */
package com.dalsavia.archeryleague.main.helper;

import android.util.Log;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateTimeHelper extends GregorianCalendar {

    /**
     * When true, getStartOfDay() and getEndOfDay() first move the calendar to now; when false they
     * truncate the time already held, e.g. one set by the long constructor or setTimeInMillis.
     * Only the boolean constructor and setReset turn it off.
     */
    private boolean reset = true;

    /**
     * Monday as first day of week makes getStartOfWeek resolve to the Monday of the current week
     * instead of a Sunday-based week.
     */
    public DateTimeHelper() {
        super();
        this.setFirstDayOfWeek(Calendar.MONDAY);
    }

    public DateTimeHelper(boolean reset) {
        super();
        this.reset = reset;
        this.setFirstDayOfWeek(Calendar.MONDAY);
    }

    public DateTimeHelper(long dt) {
        super();
        this.setTimeInMillis(dt);
        this.setFirstDayOfWeek(Calendar.MONDAY);
    }

    /**
     * HOUR combined with AM_PM set to AM fixes the 12-hour fields at midnight; the result is
     * January 1 00:00:00.000 of the current year in the default time zone, also written to the
     * debug log.
     */
    public long getStartOfYear() {
        reset();
        this.set(Calendar.MONTH, 0);
        this.set(Calendar.DATE, 1);
        this.set(Calendar.AM_PM, Calendar.AM);
        this.set(Calendar.HOUR, 0);
        this.set(Calendar.MINUTE, 0);
        this.set(Calendar.SECOND, 0);
        this.set(Calendar.MILLISECOND, 0);
        Log.d("START YEAR", String.valueOf(this.getTimeInMillis()));
        return this.getTimeInMillis();
    }

    /**
     * HOUR only ranges 0–11, but the calendar is lenient by default, so HOUR 23 with AM rolls over
     * to 23:00 of the same day; the result is December 31 23:59:59.999 of the current year.
     */
    public long getEndOfYear() {
        reset();
        this.set(Calendar.MONTH, 11);
        this.set(Calendar.DATE, 31);
        this.set(Calendar.AM_PM, Calendar.AM);
        this.set(Calendar.HOUR, 23);
        this.set(Calendar.MINUTE, 59);
        this.set(Calendar.SECOND, 59);
        this.set(Calendar.MILLISECOND, 999);
        return this.getTimeInMillis();
    }

    /**
     * getActualMaximum is read after the reset, so it gives the length of the current month (28 to
     * 31) and the result is the last millisecond of that month.
     */
    public long getEndOfMonth() {
        reset();
        this.set(Calendar.DATE, this.getActualMaximum(Calendar.DAY_OF_MONTH));
        this.set(Calendar.AM_PM, Calendar.AM);
        this.set(Calendar.HOUR, 23);
        this.set(Calendar.MINUTE, 59);
        this.set(Calendar.SECOND, 59);
        this.set(Calendar.MILLISECOND, 999);
        return this.getTimeInMillis();
    }

    /**
     * No reset: works from dt. getActualMaximum(DAY_OF_WEEK) is 7, so the calendar moves exactly
     * six days forward from dt and then to 23:59:59.999 of that day; only a dt on a Monday lands
     * on the Sunday that ends a Monday-first week.
     */
    public long getEndOfWeek(long dt) {
        this.setTimeInMillis(dt);
        int delta = this.getActualMaximum(DAY_OF_WEEK) - 1;
        this.add(DAY_OF_YEAR, delta);

        this.set(Calendar.AM_PM, Calendar.AM);
        this.set(Calendar.HOUR, 23);
        this.set(Calendar.MINUTE, 59);
        this.set(Calendar.SECOND, 59);
        this.set(Calendar.MILLISECOND, 999);

        return this.getTimeInMillis();
    }

    public long getEndOfDay() {
        if (this.reset) this.reset();
        this.set(Calendar.AM_PM, Calendar.AM);
        this.set(Calendar.HOUR, 23);
        this.set(Calendar.MINUTE, 59);
        this.set(Calendar.SECOND, 59);
        this.set(Calendar.MILLISECOND, 999);
        return this.getTimeInMillis();
    }

    /**
     * A zero epoch yields an empty string instead of a formatted 1970 date. The doubled single
     * quote is an escaped literal apostrophe, printed before the two-digit year.
     */
    public static String getShortDate( long epoch) {
        if (epoch == 0 ) return "";
        Date date = new Date(epoch);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.''yy.");
        return dateFormat.format(date);
    }

    public static String getDateFormat( long epoch, String format) {
        Date date = new Date(epoch);
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(date);
    }

    public String getDateFormat() {
        Date date = new Date(this.getTimeInMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("E dd.MM.''yy. HH:mm");
        return dateFormat.format(date);
    }

    public String getDateFormat(String format) {
        Date date = new Date(this.getTimeInMillis());
        DateFormatSymbols symbols = new DateFormatSymbols();
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, symbols);
        return dateFormat.format(date);
    }

    /**
     * setWeekdays is indexed by the Calendar day constants, which start at SUNDAY = 1, so the
     * first array slot is never used but must still be present.
     */
    public String getLocDateFormat(String format) {
        Date date = new Date(this.getTimeInMillis());
        DateFormatSymbols symbols = new DateFormatSymbols();
        String[] months = {"Januar", "Februar", "Mart", "April", "Maj", "Juni", "Juli", "August", "Septembar", "Oktobar", "Novembar", "Decembar"};
        String[] weekdays= {"Unused", "Nedjelja", "Ponedjeljak", "Utorak", "Srijeda", "Četvrtak", "Petak", "Subota"};
        symbols.setMonths(months);
        symbols.setWeekdays(weekdays);
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, symbols);
        return dateFormat.format(date);
    }

    /**
     * No time zone is set, so the string is read in the device's default zone. A string that
     * doesn't match yyyy/MM/dd HH:mm:ss returns 0, the same value getShortDate and getDate turn
     * into an empty string.
     */
    public static long convertStringToTimestamp(String str_date) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Date date = formatter.parse(str_date);
            GregorianCalendar cal = new GregorianCalendar();
            cal.setTime(date);
            return cal.getTimeInMillis();
        } catch (ParseException e) {
            System.out.println("Exception :" + e);
            return 0;
        }
    }

    public void setReset(boolean reset) {
        this.reset = reset;
    }

    public static String getDate( long epoch) {
        if (epoch == 0 ) return "";
        Date date = new Date(epoch);
        SimpleDateFormat dateFormat = new SimpleDateFormat("EE dd.MM.yyyy. HH:mm");
        return dateFormat.format(date);
    }

    /**
     * Moves now forward by one week (1), month (2) or year (3) and truncates to midnight; any
     * other action leaves the date as it is, so the result is today's midnight.
     */
    public static long getPeriodStart(int action) {
        Calendar cal = new GregorianCalendar();
        switch (action) {
            case 1:
                cal.add(WEEK_OF_YEAR, 1);
                break;
            case 2:
                cal.add(MONTH, 1);
                break;
            case 3:
                cal.add(YEAR, 1);
                break;
        }
        cal.set(AM_PM, Calendar.AM);
        cal.set(HOUR,0);
        cal.set(MINUTE,0);
        cal.set(SECOND,0);
        cal.set(MILLISECOND, 0);
        return  cal.getTimeInMillis();
    }

    /**
     * Starts from nextTime when positive, else from now, moves one period forward (a week for 1
     * and any unknown value, a month for 2, a year for 3), truncates to midnight and steps back 5
     * ms. Example: nextTime on a Monday at 10:00 with period 1 gives the next Monday 00:00 minus 5
     * ms, i.e. Sunday 23:59:59.995.
     */
    public static long getPeriodEnd(int nextPeriod, long nextTime) {
        Calendar cal = new GregorianCalendar();
        if (nextTime > 0)
            cal.setTimeInMillis(nextTime);
        switch (nextPeriod) {
            case 1:
                cal.add(WEEK_OF_YEAR, 1);
                break;
            case 2:
                cal.add(MONTH, 1);
                break;
            case 3:
                cal.add(YEAR, 1);
                break;
            default:
                cal.add(WEEK_OF_YEAR, 1);
                break;
        }
        cal.set(AM_PM, Calendar.AM);
        cal.set(HOUR,0);
        cal.set(MINUTE,0);
        cal.set(SECOND,0);
        cal.set(MILLISECOND, 0);
        cal.add(Calendar.MILLISECOND, -5);
        return  cal.getTimeInMillis();
    }

    /**
     * Truncates the time currently held without resetting, so it can follow setTimeInMillis or the
     * long constructor.
     */
    public long getStartDay() {
        this.set(Calendar.AM_PM, Calendar.AM);
        this.set(Calendar.HOUR,0);
        this.set(Calendar.MINUTE,0);
        this.set(Calendar.SECOND,0);
        this.set(Calendar.MILLISECOND, 0);
        return this.getTimeInMillis();
    }

    public long getEndDay() {
        this.set(Calendar.AM_PM, Calendar.AM);
        this.set(Calendar.HOUR, 23);
        this.set(Calendar.MINUTE, 59);
        this.set(Calendar.SECOND, 59);
        this.set(Calendar.MILLISECOND, 999);
        return this.getTimeInMillis();
    }

    /**
     * Gives the same result as getStartOfYear without the debug log; DAY_OF_MONTH and DATE are the
     * same calendar field.
     */
    public long getStartOfyear() {
        reset();
        this.set(Calendar.MONTH, 0);
        this.set(Calendar.DAY_OF_MONTH, 1);
        this.set(Calendar.AM_PM, Calendar.AM);
        this.set(Calendar.HOUR,0);
        this.set(Calendar.MINUTE,0);
        this.set(Calendar.SECOND,0);
        this.set(Calendar.MILLISECOND, 0);
        return this.getTimeInMillis();
    }

    public long getStartOfMonth() {
        reset();
        this.set(Calendar.DAY_OF_MONTH, 1);
        this.set(Calendar.AM_PM, Calendar.AM);
        this.set(Calendar.HOUR,0);
        this.set(Calendar.MINUTE,0);
        this.set(Calendar.SECOND,0);
        this.set(Calendar.MILLISECOND, 0);
        return this.getTimeInMillis();
    }

    /**
     * With MONDAY as first day of week, setting DAY_OF_WEEK to MONDAY stays in the current week,
     * so on a Sunday this goes back six days instead of forward one.
     */
    public long getStartOfWeek() {
        reset();
        this.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        this.set(Calendar.AM_PM, Calendar.AM);
        this.set(Calendar.HOUR,0);
        this.set(Calendar.MINUTE,0);
        this.set(Calendar.SECOND,0);
        this.set(Calendar.MILLISECOND, 0);
        return this.getTimeInMillis();
    }

    public long getStartOfDay() {
        if (this.reset) this.reset();
        this.set(Calendar.AM_PM, Calendar.AM);
        this.set(Calendar.HOUR,0);
        this.set(Calendar.MINUTE,0);
        this.set(Calendar.SECOND,0);
        this.set(Calendar.MILLISECOND, 0);
        return this.getTimeInMillis();
    }

    /**
     * Moves this calendar to the current clock time; the Monday first-day setting is kept.
     */
    private void reset() {
        GregorianCalendar c = new GregorianCalendar();
        this.setTime(c.getTime());
    }

    /**
     * The pattern must produce digits only and fit in an int (e.g. "yyyyMMdd"); letters or
     * separators make Integer.parseInt throw NumberFormatException.
     */
    public int getSortNumber( String format) {
        Date date = new Date(this.getTimeInMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return Integer.parseInt(dateFormat.format(date).toString());
    }

    /**
     * The day bounds come from the calendar's current time, and afterwards the calendar is set
     * back to now, so a shift made by isTomorrow or isYesterday never lasts past one call. Both
     * bounds are inclusive.
     */
    public boolean isToday( long dateNext) {

        long todayStart = getStartOfDay(this.getTimeInMillis());
        long todayEnd = getEndOfDay(this.getTimeInMillis());
        resetCalendar();
        return dateNext >= todayStart && dateNext <= todayEnd;
    }

    /**
     * Shifts a day forward first, so isToday compares against tomorrow's bounds before it resets
     * to now.
     */
    public boolean isTomorrow( long nextDate) {
        this.add(DATE, 1);
        return isToday(nextDate);
    }

    public boolean isYesterday(long nextDate) {
        this.add(DATE, -1);
        return isToday(nextDate);
    }

    /**
     * Uses HOUR_OF_DAY, so no AM_PM handling is needed; the calendar's time is overwritten with
     * the result.
     */
    public long getStartOfDay(long mTime){
        this.setTimeInMillis(mTime);
        this.set(HOUR_OF_DAY, 0);
        this.set(MINUTE, 0);
        this.set(SECOND, 0);
        this.set(MILLISECOND, 0);
        return this.getTimeInMillis();
    }

    public long getEndOfDay(long mTime){
        this.setTimeInMillis(mTime);
        this.set(HOUR_OF_DAY, 23);
        this.set(MINUTE, 59);
        this.set(SECOND, 59);
        this.set(MILLISECOND, 999);
        return this.getTimeInMillis();
    }

    private void resetCalendar() {
        this.setTimeInMillis(System.currentTimeMillis());
    }

    /**
     * Packs the held date as a yyyyMMdd number: MONTH is zero-based, so March (2) plus 1, times
     * 100, plus day 7 adds 307 to year × 10000.
     */
    public String getDayString() {
        return String.valueOf(this.get(Calendar.YEAR) * 10000 + (this.get(Calendar.MONTH)+1) * 100 + this.get(Calendar.DAY_OF_MONTH));
    }

}
