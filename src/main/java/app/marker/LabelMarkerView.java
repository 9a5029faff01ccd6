/*
 * Shows a chart marker whose text is a label chosen by the highlighted entry's x value, followed
 * by a unit suffix. The chart calls updateContent for each highlight. That method fills the text
 * view, then measures and lays out the view so getOffset reads its new size. The offset centres
 * the marker horizontally just above the point.
 */
package app.marker;

import app.workout.ui.KotlinIntrinsics;

import android.content.Context;
import android.widget.TextView;

import chartdata.ChartEntry;

import charthighlight.ChartHighlight;

import chartpoint.ChartPoint;

import chartview.BaseMarkerView;

import java.util.ArrayList;

public final class LabelMarkerView extends BaseMarkerView {
    /**
     * Held as passed in, not copied, so later changes to the caller's list show up in the marker.
     */
    public final ArrayList labels;
    public final String unit;

    public LabelMarkerView(Context context, String unit, ArrayList customMarkerWorkout) {
        super(context);
        KotlinIntrinsics.checkNotNullParameter(unit, "unit");
        KotlinIntrinsics.checkNotNullParameter(customMarkerWorkout, "customMarkerWorkout");
        this.unit = unit;
        this.labels = customMarkerWorkout;
    }

    @Override
    public final void updateContent(ChartEntry entry, ChartHighlight highlight) {
        TextView textView = (TextView) findViewById(2131363667);
        StringBuilder text = new StringBuilder();
        // The entry's x value is the index of its label
        int index = (int) entry.x;
        text.append(this.labels.get(index));
        text.append(this.unit);
        textView.setText(text.toString());
        // UNSPECIFIED specs let the view take the size its new text needs; layout then fixes that
        // size for getOffset.
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public ChartPoint getOffset() {
        // For a 120 by 40 view this gives (-60, -40), so the marker's bottom centre sits on the
        // highlighted point.
        return new ChartPoint(-(getWidth() / 2), -getHeight());
    }
}
