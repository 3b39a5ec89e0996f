/*
 * Stand-in for the MPAndroidChart chart library, which no package registry here serves: only the
 * members that GraphicsActivity calls, plus what LineChart needs to draw them.
 */
package com.github.mikephil.charting.components;

/** A value axis; this stand-in draws none and scales the points from 0 to the largest value. */
public class YAxis extends ComponentBase {
}
