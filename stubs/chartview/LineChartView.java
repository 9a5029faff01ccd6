// Stand-in for MPAndroidChart's LineChart (not served): draws its entries as a line, scaled to
// the view, and its marker over the highlighted entry.
package chartview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import chartdata.ChartEntry;
import charthighlight.ChartHighlight;

import java.util.ArrayList;
import java.util.List;

public class LineChartView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<ChartEntry> entries = new ArrayList<>();
    private BaseMarkerView marker;
    private ChartEntry highlighted;

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0x39, 0x92, 0xBF));
        paint.setStrokeWidth(4);
    }

    public void setEntries(List<ChartEntry> entries) {
        this.entries = entries;
        invalidate();
    }

    public void setMarker(BaseMarkerView marker) {
        this.marker = marker;
    }

    public BaseMarkerView getMarker() {
        return marker;
    }

    /** Highlights the entry at x of the data set, filling the marker for it. */
    public void highlightValue(float x, int dataSetIndex) {
        highlighted = null;
        for (ChartEntry entry : entries) {
            if (entry.x == x) {
                highlighted = entry;
                if (marker != null) {
                    marker.updateContent(entry, new ChartHighlight(entry.x, entry.y, dataSetIndex));
                }
            }
        }
        invalidate();
    }

    private float px(ChartEntry entry) {
        return entries.size() < 2 ? getWidth() / 2f : getWidth() * entry.x / entries.get(entries.size() - 1).x;
    }

    private float py(ChartEntry entry) {
        float max = 0;
        for (ChartEntry e : entries) {
            max = Math.max(max, e.y);
        }
        return max == 0 ? getHeight() : getHeight() * (1 - entry.y / max);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 1; i < entries.size(); i++) {
            canvas.drawLine(px(entries.get(i - 1)), py(entries.get(i - 1)), px(entries.get(i)), py(entries.get(i)), paint);
        }
        for (ChartEntry entry : entries) {
            canvas.drawCircle(px(entry), py(entry), 6, paint);
        }
        if (marker != null && highlighted != null) {
            marker.draw(canvas, px(highlighted), py(highlighted));
        }
    }
}
