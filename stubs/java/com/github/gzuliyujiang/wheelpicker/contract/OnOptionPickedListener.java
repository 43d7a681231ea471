// Stand-in for AndroidPicker WheelPicker's OnOptionPickedListener (library not served).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
