/*
 * Holds a routine option's frame, picture and title exactly as the caller passes them in. It looks
 * nothing up by id and builds no views of its own.
 */
package trainingbinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/** Binding of res/layout/item_route_in_training_option.xml: a routine's picture and title. */
public final class TemplateItemBinding {
    public final FrameLayout root;
    public final ImageView templateImage;
    public final TextView templateTitle;

    public TemplateItemBinding(FrameLayout root, ImageView templateImage, TextView templateTitle, int unused) {
        this.root = root;
        this.templateImage = templateImage;
        this.templateTitle = templateTitle;
    }
}
