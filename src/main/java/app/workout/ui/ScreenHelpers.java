package app.workout.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.AndroidResources;

/**
 * Small shared steps of the screens: a text join, a parent's inflater, a navigation argument's
 * presence and a string read in its own composition group.
 */
public final class ScreenHelpers {
    private ScreenHelpers() {
    }

    public static String concat(String first, String middle, String last) {
        // Plain concatenation, so a null part appears as "null". For example, ("a", null, "b")
        // gives "anullb".
        return first + middle + last;
    }

    /** The inflater of the parent that a list item is created for. */
    public static LayoutInflater inflaterOf(ViewGroup parent, String name) {
        // name is the parameter name that the NullPointerException message reports.
        KotlinIntrinsics.checkNotNullParameter(parent, name);
        return LayoutInflater.from(parent.getContext());
    }

    /** Whether the arguments bundle of type holds key, read with type's class loader. */
    public static boolean hasArgument(Bundle bundle, String name, Class<?> type, String key) {
        KotlinIntrinsics.checkNotNullParameter(bundle, name);
        // The loader must be set before the first read, which unparcels the bundle and needs
        // type's classes.
        bundle.setClassLoader(type.getClassLoader());
        return bundle.containsKey(key);
    }

    /** The string resource id, read in a replace group with key. */
    public static String stringResourceInGroup(Composer group, int key, int id, Composer composer, boolean changed) {
        // The start and end calls must pair, so the string read between them belongs to the group
        // with key.
        group.startReplaceGroup(key);
        String text = AndroidResources.stringResource(id, composer, changed ? 1 : 0);
        group.endReplaceGroup();
        return text;
    }
}
