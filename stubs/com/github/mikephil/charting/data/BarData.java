// Small replacement for MPAndroidChart, which no registry reached here serves: the data set a chart draws.
package com.github.mikephil.charting.data;

public class BarData {
    private final BarDataSet dataSet;

    /**
     * There is one set only, whereas MPAndroidChart's BarData takes several.
     */
    public BarData(BarDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public BarDataSet getDataSet() {
        return dataSet;
    }
}
