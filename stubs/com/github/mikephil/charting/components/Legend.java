/*
 * Stand-in for the MPAndroidChart chart library, which no package registry here serves: only the
 * members that GraphicsActivity calls, plus what LineChart needs to draw them.
 */
package com.github.mikephil.charting.components;

/** The chart's legend; this stand-in draws none. */
public class Legend extends ComponentBase {
    public enum LegendForm { NONE }

    public void setForm(LegendForm form) {
        // No legend is drawn, so its form shows nowhere.
    }
}
