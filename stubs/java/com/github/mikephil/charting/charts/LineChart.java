// Stand-in for MPAndroidChart's LineChart (library not served): keeps data and draws plain lines.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One polyline per set in its colour; circles and values when the set asks for them. */
    @Override
    protected void drawValues(Canvas canvas) {
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (ILineDataSet set : data.getDataSets()) {
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) {
                    path.moveTo(px(e.getX()), py(e.getY()));
                } else {
                    path.lineTo(px(e.getX()), py(e.getY()));
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor(0));
            paint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (set.isDrawCirclesEnabled()) {
                    // Circles are filled in the line's colour with a fixed 3 dp radius; the
                    // library draws them in the set's own circle colour and radius, with a hole by
                    // default.
                    canvas.drawCircle(px(e.getX()), py(e.getY()), 3 * density, paint);
                }
                if (set.isDrawValuesEnabled()) {
                    canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()),
                            px(e.getX()), py(e.getY()) - 5 * density, textPaint);
                }
            }
        }
    }
}
