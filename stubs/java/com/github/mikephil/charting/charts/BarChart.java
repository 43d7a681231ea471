// Stand-in for MPAndroidChart's BarChart (library not served): keeps data and draws plain rectangles.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {

    private boolean drawBarShadow;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The flag is only stored and never read here, so no shadow is drawn; the library draws a grey
     * bar over the full chart height behind each bar when it is on.
     */
    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    @Override
    protected float xSpace() {
        return data.getBarWidth() / 2f;
    }

    @Override
    protected boolean yFromZero() {
        return true;
    }

    /** One rectangle per entry, barWidth wide around its x, from 0 to its y, in the set's colour. */
    @Override
    protected void drawValues(Canvas canvas) {
        float half = data.getBarWidth() / 2f;
        textPaint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                paint.setColor(set.getColor(i));
                canvas.drawRect(px(e.getX() - half), Math.min(py(e.getY()), py(0f)),
                        px(e.getX() + half), Math.max(py(e.getY()), py(0f)), paint);
                if (set.isDrawValuesEnabled()) {
                    canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()),
                            px(e.getX()), py(e.getY()) - 3 * density, textPaint);
                }
            }
        }
    }
}
