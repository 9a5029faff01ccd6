// Stand-in for MPAndroidChart's LineChart (not served): draws its entries as a line, scaled to
// the view (at most the visible range of x), as far as the animator's phase has revealed it, and
// its marker over the highlighted entry.
package chartview;

import android.animation.ValueAnimator;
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
    private float visibleXRange = Float.MAX_VALUE;
    private final XAxis xAxis = new XAxis();
    private final ChartAnimator chartAnimator = new ChartAnimator();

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

    public XAxis getXAxis() {
        return xAxis;
    }

    public ChartAnimator getChartAnimator() {
        return chartAnimator;
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRange = range;
        invalidate();
    }

    public BaseMarkerView getMarker() {
        return marker;
    }

    /** Highlights the entry at x of the data set, filling the marker for it. */
    public void highlightValue(float x, int dataSetIndex) {
        highlighted = null;
        for (ChartEntry entry : entries) {
            // LineChart would take the entry closest to x; here only an exact x match is
            // highlighted, and no match clears the highlight.
            if (entry.x == x) {
                highlighted = entry;
                if (marker != null) {
                    // LineChart refreshes the marker's content at each draw; this stub fills it
                    // only here.
                    marker.updateContent(entry, new ChartHighlight(entry.x, entry.y, dataSetIndex));
                }
            }
        }
        invalidate();
    }

    private float px(ChartEntry entry) {
        return entries.size() < 2 ? getWidth() / 2f : getWidth() * entry.x / Math.min(entries.get(entries.size() - 1).x, visibleXRange);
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
        int revealed = (int) Math.ceil(entries.size() * chartAnimator.phaseX);
        for (int i = 0; i < revealed; i++) {
            if (i > 0) {
                canvas.drawLine(px(entries.get(i - 1)), py(entries.get(i - 1)), px(entries.get(i)), py(entries.get(i)), paint);
            }
            canvas.drawCircle(px(entries.get(i)), py(entries.get(i)), 6, paint);
        }
        if (marker != null && highlighted != null) {
            marker.draw(canvas, px(highlighted), py(highlighted));
        }
    }

    /** The x axis' label settings (this stand-in draws no labels). */
    public static class XAxis {
        public boolean granularityEnabled;
        public float granularity = 1;
        public int labelCount = 6;

        public void setGranularity(float granularity) {
            this.granularity = granularity;
        }
    }

    /** The share of the line revealed (phaseX from 0 to 1); each update redraws the chart. */
    public class ChartAnimator {
        private float phaseX = 1;

        public float getPhaseX() {
            return phaseX;
        }

        public void setPhaseX(float phaseX) {
            this.phaseX = phaseX;
        }

        public ValueAnimator.AnimatorUpdateListener getUpdateListener() {
            return animation -> invalidate();
        }
    }
}
