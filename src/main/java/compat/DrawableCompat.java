package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Drawables of the app's resources, for the context's theme. */
public final class DrawableCompat {
    private DrawableCompat() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
