/*
 * Holds the views of a diary entry that its caller has already found; unlike the other bindings
 * here, it looks nothing up by id.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

/** View binding of layout diary_item: the entry's image, day, status, hour and name. */
public final class DiaryItemBinding {
    private final FrameLayout rootView;
    public final AppCompatImageView imageView;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView hourText;
    public final TextView nameText;

    /**
     * The views are renamed on the way in: startDate becomes dateText, startDateV2 statusText,
     * startHour hourText and startName nameText. The root stays private and is reached through
     * getRoot.
     */
    public DiaryItemBinding(FrameLayout rootView, AppCompatImageView imageView, TextView startDate, TextView startDateV2, TextView startHour, TextView startName) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.dateText = startDate;
        this.statusText = startDateV2;
        this.hourText = startHour;
        this.nameText = startName;
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
