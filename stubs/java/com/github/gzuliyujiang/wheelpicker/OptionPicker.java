// Stand-in for AndroidPicker WheelPicker's OptionPicker (library not served): a platform AlertDialog single-choice list.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;

import java.util.ArrayList;
import java.util.List;

/** Lists each item's toString(), first one checked; OK reports the checked position and item. */
public class OptionPicker {

    private final Activity activity;
    private List<?> data = new ArrayList<>();
    private OnOptionPickedListener listener;
    private int checked;

    public OptionPicker(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<?> data) {
        this.data = data;
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        this.listener = listener;
    }

    public void show() {
        String[] labels = new String[data.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(data.get(i));
        }
        // Each show starts again at the first item, and this stub has no way to set a starting
        // position, which the library's OptionPicker offers through its default position setter.
        checked = 0;
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(labels, checked, (d, which) -> checked = which)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (listener != null && checked < data.size()) {
                        listener.onOptionPicked(checked, data.get(checked));
                    }
                })
                .show();
    }
}
