// Stand-in for MPAndroidChart's BarLineChartBase (library not served): axes, x/y mapping and tap selection for line and bar charts.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    private static final int Y_LABELS = 6;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private boolean drawGridBackground;

    /** The mapping of the last drawing; empty until drawn. */
    private final RectF content = new RectF();
    private float xMin, xMax, yMin, yMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * The drag, scale and pinch-zoom flags are only stored, and this stub has no drag or zoom
     * handling; the library pans and zooms the chart on touch when they are on.
     */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /** The chart shows x from the smallest x to at most this much further. */
    public void setVisibleXRangeMaximum(float range) {
        // The library lets the user drag to the rest of the data, but nothing scrolls here, so
        // entries past the cut-off stay clipped and cannot be selected by a tap.
        visibleXRangeMaximum = range;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** Room added on both sides of the x range (half a bar for bar charts). */
    protected float xSpace() {
        return 0f;
    }

    /** Whether the y range must reach 0 (bars grow from 0). */
    protected boolean yFromZero() {
        return false;
    }

    protected float px(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    protected float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        xMin = data.getXMin() - xSpace();
        xMax = Math.min(data.getXMax() + xSpace(), xMin + visibleXRangeMaximum);
        if (xMax <= xMin) {
            xMax = xMin + 1f;
        }
        yMin = data.getYMin();
        yMax = data.getYMax();
        if (yFromZero()) {
            yMin = Math.min(yMin, 0f);
            yMax = Math.max(yMax, 0f);
        }
        float span = yMax - yMin == 0 ? 1f : yMax - yMin;
        yMax += span * 0.1f;
        if (!yFromZero() || yMin < 0) {
            yMin -= span * 0.1f;
        }

        float labelHeight = textPaint.getTextSize() + 4 * density;
        content.set(area);
        if (axisLeft.isEnabled()) {
            content.left += yLabelWidth();
        }
        if (axisRight.isEnabled()) {
            content.right -= yLabelWidth();
        }
        if (xAxis.isEnabled() && xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            content.bottom -= labelHeight;
        } else if (xAxis.isEnabled() && xAxis.getPosition() == XAxis.XAxisPosition.TOP) {
            content.top += labelHeight;
        }
        if (content.width() <= 0 || content.height() <= 0) {
            content.setEmpty();
            return;
        }

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(Color.LTGRAY);
        for (int i = 0; i < Y_LABELS; i++) {
            // Labels fall at five equal steps across the padded range, so they are seldom round
            // numbers; the library picks rounded intervals for its axis labels.
            float value = yMin + (yMax - yMin) * i / (Y_LABELS - 1);
            float y = py(value);
            float labelBase = y + textPaint.getTextSize() / 3f;
            if (axisLeft.isDrawGridLinesEnabled() || axisRight.isDrawGridLinesEnabled()) {
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            if (axisLeft.isEnabled()) {
                textPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(axisLeft.getValueFormatter().getAxisLabel(value, axisLeft),
                        content.left - 2 * density, labelBase, textPaint);
            }
            if (axisRight.isEnabled()) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(axisRight.getValueFormatter().getAxisLabel(value, axisRight),
                        content.right + 2 * density, labelBase, textPaint);
            }
        }
        if (xAxis.isEnabled()) {
            float step = Math.max(xAxis.getGranularity(), (float) Math.ceil((xMax - xMin) / 6f));
            float labelY;
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                labelY = content.bottom + textPaint.getTextSize() + 2 * density;
            } else if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE) {
                labelY = content.bottom - 2 * density;
            } else {
                labelY = content.top - 4 * density;
            }
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (float x = (float) Math.ceil(xMin); x <= xMax; x += step) {
                if (xAxis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(px(x), content.top, px(x), content.bottom, paint);
                }
                canvas.drawText(xAxis.getValueFormatter().getAxisLabel(x, xAxis), px(x), labelY, textPaint);
            }
        }
        canvas.save();
        canvas.clipRect(content);
        drawValues(canvas);
        canvas.restore();
    }

    /** Draws the data sets inside content, through px/py. */
    protected abstract void drawValues(Canvas canvas);

    private float yLabelWidth() {
        float width = 0;
        for (int i = 0; i < Y_LABELS; i++) {
            float value = yMin + (yMax - yMin) * i / (Y_LABELS - 1);
            width = Math.max(width, textPaint.measureText(axisLeft.getValueFormatter().getAxisLabel(value, axisLeft)));
        }
        return width + 4 * density;
    }

    /** A tap picks the entry drawn nearest to it in x and tells the OnChartValueSelectedListener. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (selectionListener == null || data == null || content.isEmpty()) {
            return super.onTouchEvent(event);
        }
        // A tap only reports the entry and nothing is drawn to mark it, whereas the library draws
        // a highlight on the selected value.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Entry best = null;
            int bestSet = -1;
            float bestDistance = Float.MAX_VALUE;
            for (int s = 0; s < data.getDataSets().size(); s++) {
                IDataSet<?> set = data.getDataSets().get(s);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float distance = Math.abs(px(e.getX()) - event.getX());
                    if (e.getX() <= xMax && distance < bestDistance) {
                        best = e;
                        bestSet = s;
                        bestDistance = distance;
                    }
                }
            }
            if (best != null) {
                selectionListener.onValueSelected(best, new Highlight(best.getX(), best.getY(), bestSet));
            } else {
                selectionListener.onNothingSelected();
            }
        }
        return true;
    }
}
