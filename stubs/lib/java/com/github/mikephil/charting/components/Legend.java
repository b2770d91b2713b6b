// Part of the stand-in for the MPAndroidChart library (not served at any version): the legend, a
// coloured square and the label of each data set, drawn under the chart while enabled.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
