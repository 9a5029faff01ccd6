/*
 * Shows one calendar event as a tag and restyles its text label for one of three event states. The
 * constructor stores the base and text colors, sets time to -1, inflates the tag layout, finds its
 * label and adds the inflated root as this frame's only child. setEventState then uses those
 * stored colors to choose the label's background drawable, tint and text color. The time value is
 * public and mutable and is read through getTime.
 */
package calendar.view;

import app.workout.ui.KotlinIntrinsics;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.zalnerix.R;

public final class CalendarEventView extends FrameLayout {

    public final int color;

    public final int textColor;

    /**
     * Starts at -1 from the constructor. No method in this class assigns it afterwards, so any
     * other value comes from outside callers.
     */
    public long time;

    public final TextView textView;

    public CalendarEventView(Context context, int color, int textColor) {
        super(context);
        this.color = color;
        this.textColor = textColor;
        this.time = -1L;
        // Inflated with a null parent and attachToRoot false, so the root comes back detached and
        // is attached below through addView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_calendar_event, null, false);
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvEvent);
        // Fails at construction, with the resource name in the message, so an instance never holds
        // a null textView.
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvEvent)));
        }
        // The cast requires the layout's root to be a ConstraintLayout; any other root throws
        // ClassCastException here.
        ConstraintLayout layout = (ConstraintLayout) view;
        this.textView = textView;
        addView(layout);
    }

    public final long getTime() {
        return this.time;
    }

    public final void setEventState(EventState eventState) {
        KotlinIntrinsics.checkNotNullParameter(eventState, "state");
        // Branches on the enum ordinal, so reordering EventState's constants changes which style
        // each state gets. An ordinal above 2 leaves the label untouched.
        int ordinal = eventState.ordinal();
        int color = this.color;
        TextView textView = this.textView;
        // State 0 tints the background and the text with the same base color.
        if (ordinal == 0) {
            Context context = getContext();
            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_event_tag_empty));
            textView.setBackgroundTintList(ColorStateList.valueOf(color));
            textView.setTextColor(color);
        } else if (ordinal == 1) {
            Context context = getContext();
            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_event_tag_not_empty));
            textView.setBackgroundTintList(ColorStateList.valueOf(color));
            textView.setTextColor(this.textColor);
        } else if (ordinal == 2) {
            Context context = getContext();
            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_calendar_event_item_add));
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
        }
    }
}
