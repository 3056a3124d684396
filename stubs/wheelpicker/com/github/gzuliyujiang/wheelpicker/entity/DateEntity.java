// Stand-in for AndroidPicker WheelPicker (not served), written from the app's callers.
package com.github.gzuliyujiang.wheelpicker.entity;

public class DateEntity {
    private final int year, month, day;

    private DateEntity(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** month is 1-based. */
    public static DateEntity target(int year, int month, int day) {
        return new DateEntity(year, month, day);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
