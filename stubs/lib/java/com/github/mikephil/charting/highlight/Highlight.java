// Part of the stand-in for the MPAndroidChart library (not served at any version): which entry a
// tap picked: its x slot.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final int mXIndex;

    public Highlight(int xIndex) {
        mXIndex = xIndex;
    }

    public int getXIndex() {
        return mXIndex;
    }
}
