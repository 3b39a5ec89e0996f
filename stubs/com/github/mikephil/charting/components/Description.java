/*
 * Stand-in for the MPAndroidChart chart library, which no package registry here serves: only the
 * members that GraphicsActivity calls, plus what LineChart needs to draw them.
 */
package com.github.mikephil.charting.components;

/** The chart's description; this stand-in draws none. */
public class Description extends ComponentBase {
}
