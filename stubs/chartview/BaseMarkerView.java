// Stand-in for MPAndroidChart's MarkerView (not served): a view, from the app's marker layout,
// that a chart fills for its highlighted entry and draws over that point, moved by getOffset().
package chartview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import chartdata.ChartEntry;
import charthighlight.ChartHighlight;
import chartpoint.ChartPoint;

public abstract class BaseMarkerView extends FrameLayout {
    public BaseMarkerView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(com.zalnerix.R.layout.marker_view, this);
    }

    public abstract void updateContent(ChartEntry entry, ChartHighlight highlight);

    public ChartPoint getOffset() {
        return new ChartPoint(0, 0);
    }

    /** Draws the marker with its offset from the point (x, y) of canvas. */
    public void draw(Canvas canvas, float x, float y) {
        // MarkerView moves this offset to keep the marker inside its chart; this stub does not.
        ChartPoint offset = getOffset();
        int saved = canvas.save();
        canvas.translate(x + offset.x, y + offset.y);
        draw(canvas);
        canvas.restoreToCount(saved);
    }
}
