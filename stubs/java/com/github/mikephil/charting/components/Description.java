// Stand-in for MPAndroidChart's Description (library not served): a text drawn at a pixel position of the chart.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    private String text = "Description Label";
    private float[] position;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** Null until setPosition: then the chart puts the text at its bottom right. */
    public float[] getPosition() {
        return position;
    }

    public void setPosition(float x, float y) {
        position = new float[]{x, y};
    }
}
