// Small replacement for MPAndroidChart, which no registry reached here serves: this chart draws no description.
package com.github.mikephil.charting.components;

public class Description {
    public void setEnabled(boolean enabled) {
    }
}
