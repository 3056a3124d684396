// Stand-in for AndroidPicker WheelPicker (not served), written from the app's callers.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDateSelectedListener {
    void onDateSelected(int year, int month, int day);
}
