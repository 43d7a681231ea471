// Stand-in for the Baidu map SDK's TextOptions (SDK not served): a text label's words, colours, size and position.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class TextOptions extends OverlayOptions {

    private String text;
    private int bgColor;
    private int fontSize = 12;
    private int fontColor = 0xff000000;
    private LatLng position;

    public TextOptions text(String text) {
        this.text = text;
        return this;
    }

    public TextOptions bgColor(int color) {
        this.bgColor = color;
        return this;
    }

    public TextOptions fontSize(int size) {
        this.fontSize = size;
        return this;
    }

    public TextOptions fontColor(int color) {
        this.fontColor = color;
        return this;
    }

    public TextOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    @Override
    Overlay newOverlay() {
        // Text keeps only words and position; colours and font size, drawn by the SDK, are
        // dropped.
        return new Text(text, position);
    }
}
