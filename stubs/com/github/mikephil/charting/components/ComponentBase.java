/*
 * Stand-in for the MPAndroidChart chart library, which no package registry here serves: only the
 * members that GraphicsActivity calls, plus what LineChart needs to draw them.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** What the chart's parts share: shown or not, and their text's colour and size (sp). */
public class ComponentBase {
    protected boolean enabled = true;
    protected int textColor = Color.BLACK;
    protected float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }
}
