// Stand-in for MPAndroidChart's Entry (not served): a point of a chart.
package chartdata;

public class ChartEntry {
    public float x;
    public float y;

    public ChartEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
