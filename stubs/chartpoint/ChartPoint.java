// Stand-in for MPAndroidChart's MPPointF (not served): an offset in pixels.
package chartpoint;

public class ChartPoint {
    public final float x;
    public final float y;

    public ChartPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
