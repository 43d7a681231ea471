// Stand-in for MPAndroidChart's AxisBase (library not served): label formatter, grid lines and label spacing.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Granularity starts at 0 in this stub, unlike the library's AxisBase, which defaults it to 1.
 */
public abstract class AxisBase extends ComponentBase {

    private ValueFormatter valueFormatter = new ValueFormatter() {
    };
    private boolean drawGridLines = true;
    private float granularity;

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    /** 0 when not set. */
    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }
}
