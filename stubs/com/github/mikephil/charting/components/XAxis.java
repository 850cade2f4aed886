// Small replacement for MPAndroidChart, which no registry reached here serves: how the x labels are drawn.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

public class XAxis {
    public enum XAxisPosition { BOTTOM }

    private IndexAxisValueFormatter valueFormatter;
    private float textSize = 10f;

    public IndexAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(IndexAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public float getTextSize() {
        return textSize;
    }

    /**
     * MPAndroidChart clamps this to 6–24 and stores pixels; the stub keeps the raw value, which
     * BarChart scales by scaledDensity.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    // The labels are drawn one per bar, under its centre, with no grid: these settings change nothing here.
    public void setPosition(XAxisPosition position) {
    }

    public void setGranularity(float granularity) {
    }

    public void setGranularityEnabled(boolean granularityEnabled) {
    }

    public void setCenterAxisLabels(boolean centerAxisLabels) {
    }

    public void setDrawGridLines(boolean drawGridLines) {
    }
}
