/*
 * Draws a full grey track ring and, over it, an arc in the primary colour whose sweep is
 * proportional to progress, then centres the text inside. Both rings use the same stroke width so
 * the arc lies exactly on the track. setText and setProgress normalise their input and call
 * invalidate, so the view redraws on the next frame.
 */
package com.iot.potelectric.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.iot.potelectric.R;

/**
 * A ring whose arc shows a progress of 0-100, drawn clockwise from the top, with a text in its
 * centre. The home tab uses it for the device, online, offline and alert counts.
 */
public class CircularProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress = 0f;
    private String text = "";

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 6 dp in whole pixels, shared by both ring paints.
        float strokeWidth = CViewUtil.dp2px(context, 6);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        // The round cap makes the arc's ends extend slightly past its sweep.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.primary_color));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(CViewUtil.dp2px(context, 16));
    }

    public void setText(String text) {
        // A null text is stored as an empty string, so onDraw always has something to draw.
        this.text = text == null ? "" : text;
        invalidate();
    }

    /**
     * Values outside 0-100 are clamped.
     */
    public void setProgress(float progress) {
        // For example 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke so the ring is not clipped. In a 100 by 80 view
        // with a 6 px stroke, size is 80 and the oval spans x 13 to 87 and y 3 to 77, centred
        // horizontally.
        float half = trackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        oval.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // Starts at -90 degrees, the top, and sweeps clockwise: progress 25 gives a 90 degree arc
        // from the top round to the right.
        canvas.drawArc(oval, -90, 360 * progress / 100f, false, progressPaint);
        // Centre the text vertically on the ring's middle.
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative and descent positive, so subtracting their mean puts the middle of
        // the glyphs on the oval's centre line.
        float baseline = oval.centerY() - (fm.ascent + fm.descent) / 2;
        canvas.drawText(text, oval.centerX(), baseline, textPaint);
    }
}
