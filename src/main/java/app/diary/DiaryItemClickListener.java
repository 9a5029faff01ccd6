package app.diary;

import android.view.View;

/**
 * Ignores clickAction. Every click is consumed and does nothing.
 */
public final class DiaryItemClickListener implements View.OnClickListener {
    public final int clickAction;

    public DiaryItemClickListener(int i) {
        this.clickAction = i;
    }

    @Override
    public final void onClick(View view) {
        // Clicks handled by this listener are consumed without any further action.
    }
}
