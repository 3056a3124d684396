// Stand-in for AndroidPicker WheelPicker (not served), written from the app's callers.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnTimeSelectedListener {
    void onTimeSelected(int hour, int minute, int second);
}
