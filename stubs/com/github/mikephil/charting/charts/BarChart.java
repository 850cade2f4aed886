// Small replacement for MPAndroidChart, which no registry reached here serves: a view that draws one
// bar per entry, scaled to the highest, the x labels through the formatter and the data set's label.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class BarChart extends View {
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private boolean fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
    }

    /** With fit-bars on, half a bar's width is left free at both ends. */
    public void setFitBars(boolean fitBars) {
        this.fitBars = fitBars;
        invalidate();
    }

    /** The bars are drawn at once; there is no animation. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, whereas MPAndroidChart draws its no-data text.
        if (data == null) {
            return;
        }
        BarDataSet set = data.getDataSet();
        List<BarEntry> entries = set.getEntries();
        float density = getResources().getDisplayMetrics().scaledDensity;
        float labelSize = xAxis.getTextSize() * density;
        float valueSize = set.getValueTextSize() * density;
        float top = valueSize * 2;
        float bottom = getHeight() - labelSize * 3;
        float max = 0;
        for (BarEntry entry : entries) {
            max = Math.max(max, entry.getY());
        }
        float slots = entries.size() + (fitBars ? 1 : 0);
        float slotWidth = getWidth() / Math.max(slots, 1);
        float start = fitBars ? slotWidth / 2 : 0;
        paint.setTextAlign(Paint.Align.CENTER);
        float labelEnd = Float.NEGATIVE_INFINITY;
        for (BarEntry entry : entries) {
            float centre = start + entry.getX() * slotWidth + slotWidth / 2;
            float height = max > 0 ? Math.max(entry.getY(), 0) / max * (bottom - top) : 0;
            paint.setColor(set.getColor());
            canvas.drawRect(centre - slotWidth * 0.4f, bottom - height, centre + slotWidth * 0.4f, bottom, paint);
            paint.setColor(Color.BLACK);
            if (set.isDrawValuesEnabled()) {
                paint.setTextSize(valueSize);
                canvas.drawText(String.valueOf((int) entry.getY()), centre, bottom - height - valueSize / 2, paint);
            }
            if (xAxis.getValueFormatter() != null) {
                paint.setTextSize(labelSize);
                String label = xAxis.getValueFormatter().getFormattedValue(entry.getX());
                float halfWidth = paint.measureText(label) / 2;
                // A label that would overlap the one drawn before it is left out.
                if (centre - halfWidth >= labelEnd) {
                    canvas.drawText(label, centre, bottom + labelSize, paint);
                    labelEnd = centre + halfWidth;
                }
            }
        }
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(valueSize);
        canvas.drawText(set.getLabel(), 0, getHeight() - valueSize / 2, paint);
    }
}
