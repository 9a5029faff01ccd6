/*
 * Navigation arguments for the diet LOPD screen, holding one flag that is read from a Bundle and
 * compared by value.
 */
package diet.ui.handlers;

import android.os.Bundle;

import app.workout.ui.ScreenHelpers;

import navigation.NavigationArgs;

public final class DietLOPDFragmentArgs implements NavigationArgs {
    public final boolean generateDiet;

    public DietLOPDFragmentArgs(boolean generateDiet) {
        this.generateDiet = generateDiet;
    }

    /**
     * The flag is read only when ScreenHelpers.hasArgument reports the key. Otherwise it defaults
     * to false, so an empty Bundle yields generateDiet=false.
     */
    public static final DietLOPDFragmentArgs fromBundle(Bundle bundle) {
        boolean generateDiet;
        if (ScreenHelpers.hasArgument(bundle, "bundle", DietLOPDFragmentArgs.class, "generateDiet")) {
            generateDiet = bundle.getBoolean("generateDiet");
        } else {
            generateDiet = false;
        }
        return new DietLOPDFragmentArgs(generateDiet);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality and hashCode both depend on the flag alone, so two instances with the same flag
        // are interchangeable.
        if (!(obj instanceof DietLOPDFragmentArgs) || this.generateDiet != ((DietLOPDFragmentArgs) obj).generateDiet) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.generateDiet);
    }

    @Override
    public String toString() {
        return "DietLOPDFragmentArgs(generateDiet=" + this.generateDiet + ")";
    }
}
