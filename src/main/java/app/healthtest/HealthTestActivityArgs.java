/*
 * Carries the HealthTestArguments handed to the health test screen and rebuilds them from a
 * navigation Bundle. fromBundle rejects a bundle that lacks the key or holds null under it, and
 * equality, hashing and toString all go through the single wrapped value.
 */
package app.healthtest;

import navigation.NavigationArgs;

import app.workout.ui.KotlinIntrinsics;
import app.workout.ui.ScreenHelpers;

import android.os.Bundle;
import android.os.Parcelable;

import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments;

import java.io.Serializable;

public final class HealthTestActivityArgs implements NavigationArgs {
    public final HealthTestArguments healthTestArguments;

    public HealthTestActivityArgs(HealthTestArguments healthTestArguments) {
        this.healthTestArguments = healthTestArguments;
    }

    /**
     * Checks run in a fixed order: key presence, then whether the type supports Parcelable or
     * Serializable (fixed for this class), then null. The value is read with the untyped
     * Bundle.get and cast.
     */
    public static final HealthTestActivityArgs fromBundle(Bundle bundle) {
        // false when the bundle does not hold the argument
        if (!(ScreenHelpers.hasArgument(bundle, "bundle", HealthTestActivityArgs.class, "healthTestArguments"))) {
            throw new IllegalArgumentException("Required argument \"healthTestArguments\" is missing and does not have an android:defaultValue");
        }
        if (Parcelable.class.isAssignableFrom(HealthTestArguments.class) || Serializable.class.isAssignableFrom(HealthTestArguments.class)) {
            HealthTestArguments healthTestArguments = (HealthTestArguments) bundle.get("healthTestArguments");
            if (healthTestArguments != null) {
                return new HealthTestActivityArgs(healthTestArguments);
            }
            throw new IllegalArgumentException("Argument \"healthTestArguments\" is marked as non-null but was passed a null value.");
        }
        throw new UnsupportedOperationException(HealthTestArguments.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HealthTestActivityArgs)) {
            return false;
        }
        HealthTestActivityArgs healthTestActivityArgs = (HealthTestActivityArgs) other;
        return KotlinIntrinsics.areEqual(this.healthTestArguments, healthTestActivityArgs.healthTestArguments);
    }

    /**
     * Hashes the wrapped value alone, matching equals, which compares only that value.
     */
    public final int hashCode() {
        return this.healthTestArguments.hashCode();
    }

    public final String toString() {
        return "HealthTestActivityArgs(healthTestArguments=" + this.healthTestArguments + ")";
    }
}
