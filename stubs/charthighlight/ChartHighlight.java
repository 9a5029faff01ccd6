// Stand-in for MPAndroidChart's Highlight (not served): the highlighted point of a data set.
package charthighlight;

public class ChartHighlight {
    public final float x;
    public final float y;
    public final int dataSetIndex;

    public ChartHighlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }
}
