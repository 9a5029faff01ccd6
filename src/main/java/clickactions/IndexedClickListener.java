package clickactions;

import android.view.View;

/** Takes the clicks on a view that covers read-only content, so that they reach nothing below. */
public final class IndexedClickListener implements View.OnClickListener {
    public final int index;

    public IndexedClickListener(int index) {
        this.index = index;
    }

    /**
     * Does nothing on purpose. Having a listener makes the view clickable, so it consumes the
     * touch.
     */
    @Override
    public void onClick(View view) {
    }
}
