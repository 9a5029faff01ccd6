/*
 * Shows a chart marker with the highlighted entry's y value, passed through Decimals.formatHalfUp
 * with 2 and then Decimals.trimZeros, followed by a unit. Like the label marker, updateContent
 * sets the text, then measures and lays out the view, and getOffset centres it above the point.
 */
package app.marker;

import app.workout.ui.KotlinIntrinsics;

import android.content.Context;
import android.widget.TextView;

import chartdata.ChartEntry;

import charthighlight.ChartHighlight;

import chartpoint.ChartPoint;

import chartview.BaseMarkerView;

import java.util.Arrays;

import kotlin.text.StringsKt;

import ui.util.Decimals;

public final class ValueMarkerView extends BaseMarkerView {
    public final String unit;

    public ValueMarkerView(Context context, String unit) {
        super(context);
        KotlinIntrinsics.checkNotNullParameter(unit, "unit");
        this.unit = unit;
    }

    @Override
    public final void updateContent(ChartEntry entry, ChartHighlight highlight) {
        TextView textView = (TextView) findViewById(2131363667);
        // Value and unit are joined with a space, then every space is removed
        String format = String.format("%s %s", Arrays.copyOf(new Object[]{Decimals.trimZeros(Decimals.formatHalfUp(2, entry.y)), this.unit}, 2));
        // The false argument makes matching case-sensitive, which makes no difference for a space.
        textView.setText(StringsKt.replace(format, " ", "", false));
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public ChartPoint getOffset() {
        // Half the width to the left and the full height up puts the marker's bottom centre on the
        // point.
        return new ChartPoint(-(getWidth() / 2), -getHeight());
    }
}
