// Stand-in for AndroidPicker WheelPicker's OnTimePickedListener (library not served).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnTimePickedListener {
    void onTimePicked(int hour, int minute, int second);
}
