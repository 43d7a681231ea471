// Stand-in for RWidgetHelper's RTextView (library not served): a plain TextView; its shape/state attributes are not read.
package com.ruffian.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RTextView extends TextView {

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
