/*
 * Wraps a card_item view and looks up its image and its title, duration and date texts by id; the
 * root itself is exposed as the card.
 */
package cardbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.zalnerix.R;

/** Binding of res/layout/card_item.xml: its root and each view with an id. */
public final class CardItemBinding {
    public final View root;
    public final CardView card;
    public final ImageView content;
    public final TextView titleText;
    public final TextView durationText;
    public final TextView dateText;

    private CardItemBinding(View root) {
        this.root = root;
        // The layout's root must be a CardView, or this cast throws ClassCastException.
        card = (CardView) root;
        content = root.findViewById(R.id.content);
        titleText = root.findViewById(R.id.titleText);
        durationText = root.findViewById(R.id.durationText);
        dateText = root.findViewById(R.id.dateText);
    }

    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflated without attaching; parent only supplies layout params.
        return new CardItemBinding(inflater.inflate(R.layout.card_item, parent, false));
    }

    public static CardItemBinding bind(View root) {
        return new CardItemBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
