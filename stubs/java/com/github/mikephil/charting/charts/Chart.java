// Stand-in for MPAndroidChart's Chart (library not served): a plain View that keeps data, description and legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {

    protected T data;
    protected OnChartValueSelectedListener selectionListener;
    protected final float density;
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Description description = new Description();
    private final Legend legend = new Legend();
    private final float[] extraOffsets = new float[4];
    private float dragDecelerationFrictionCoef = 0.9f;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(10f * density);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void clear() {
        data = null;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /** In dp, like the library. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    /**
     * The coefficient is only stored; this stub has no fling, so nothing slows down, while the
     * library uses it to damp the chart's motion after a drag.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    /** Draws the data inside area. */
    protected abstract void drawData(Canvas canvas, RectF area);

    /** Colour and label of each legend item: one per data set with a label. */
    protected void collectLegend(List<Integer> colors, List<String> labels) {
        for (IDataSet<?> set : data.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                colors.add(set.getColor(0));
                labels.add(set.getLabel());
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (data == null || data.getEntryCount() == 0) {
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        RectF area = new RectF(getPaddingLeft() + extraOffsets[0] * density,
                getPaddingTop() + extraOffsets[1] * density,
                getWidth() - getPaddingRight() - extraOffsets[2] * density,
                getHeight() - getPaddingBottom() - extraOffsets[3] * density);
        if (legend.isEnabled()) {
            drawLegend(canvas, area);
        }
        drawData(canvas, area);
        if (description != null && description.isEnabled() && description.getText() != null) {
            float[] pos = description.getPosition();
            textPaint.setTextAlign(Paint.Align.RIGHT);
            if (pos != null) {
                canvas.drawText(description.getText(), pos[0], pos[1], textPaint);
            } else {
                canvas.drawText(description.getText(), getWidth() - 8 * density, getHeight() - 8 * density, textPaint);
            }
        }
    }

    /** A horizontal legend takes a row off the top or bottom of area; a vertical one is drawn over it. */
    private void drawLegend(Canvas canvas, RectF area) {
        List<Integer> colors = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        collectLegend(colors, labels);
        if (labels.isEmpty()) {
            return;
        }
        float form = 8 * density;
        float line = textPaint.getTextSize() + legend.getYEntrySpace() * density + 4 * density;
        boolean right = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT;
        textPaint.setTextAlign(Paint.Align.LEFT);
        if (legend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
            float width = 0;
            for (String label : labels) {
                width = Math.max(width, form + 4 * density + textPaint.measureText(label));
            }
            float x = right ? area.right - width - legend.getXOffset() * density : area.left + legend.getXOffset() * density;
            float y;
            if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                y = area.top + legend.getYOffset() * density;
            } else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
                y = area.bottom - labels.size() * line - legend.getYOffset() * density;
            } else {
                y = area.centerY() - labels.size() * line / 2f;
            }
            for (int i = 0; i < labels.size(); i++) {
                drawLegendItem(canvas, x, y + i * line, form, colors.get(i), labels.get(i));
            }
            return;
        }
        float width = 0;
        for (String label : labels) {
            width += form + 4 * density + textPaint.measureText(label) + 8 * density;
        }
        // Right alignment ignores the x offset, and a centred legend is placed like a left one;
        // the library applies the offset on either side and centres the row for CENTER.
        float x = right ? area.right - width : area.left + legend.getXOffset() * density;
        float y;
        if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            y = area.top;
            area.top += line;
        } else {
            y = area.bottom - line;
            area.bottom -= line;
        }
        for (int i = 0; i < labels.size(); i++) {
            drawLegendItem(canvas, x, y, form, colors.get(i), labels.get(i));
            x += form + 4 * density + textPaint.measureText(labels.get(i)) + 8 * density;
        }
    }

    private void drawLegendItem(Canvas canvas, float x, float y, float form, int color, String label) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        float top = y + (textPaint.getTextSize() - form) / 2f;
        canvas.drawRect(x, top, x + form, top + form, paint);
        canvas.drawText(label, x + form + 4 * density, y + textPaint.getTextSize() * 0.85f, textPaint);
    }
}
