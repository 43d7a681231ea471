// Stand-in for AndroidPicker WheelPicker's TimePicker (library not served): the platform 24-hour TimePickerDialog.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.TimePickerDialog;

import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;

import java.util.Calendar;

/** Starts at the current time; the picked hour and minute are reported with second 0. */
public class TimePicker {

    private final TimePickerDialog dialog;
    private OnTimePickedListener listener;

    public TimePicker(Activity activity) {
        Calendar now = Calendar.getInstance();
        dialog = new TimePickerDialog(activity, (view, hour, minute) -> {
            if (listener != null) {
                listener.onTimePicked(hour, minute, 0);
            }
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void setOnTimePickedListener(OnTimePickedListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }
}
