// Stand-in for the DataGridView control (library not served): an empty view, used by the app only as a field type.
package com.lingber.mycontrol.datagridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DataGridView extends View {

    public DataGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
