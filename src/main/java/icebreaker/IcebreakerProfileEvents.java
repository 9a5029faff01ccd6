/*
 * Immutable snapshot of the profile screen's signals: loading, an error pair, success, and whether
 * saving changes is currently offered. equals, hashCode and toString cover all four fields. A new
 * value equal to the current one is therefore seen as no change by a StateFlow.
 */
package icebreaker;

import app.workout.ui.KotlinIntrinsics;

import hashing.HashCodes;
import kotlin.Pair;

public final class IcebreakerProfileEvents {
    public final boolean activeSaveChanges;
    /**
     * The first item flags an error and the second carries a text; the no-error default is the
     * pair (false, null).
     */
    public final Pair<Boolean, String> error;
    public final boolean loading;
    public final boolean success;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IcebreakerProfileEvents)) {
            return false;
        }
        IcebreakerProfileEvents icebreakerProfileEvents = (IcebreakerProfileEvents) obj;
        return this.loading == icebreakerProfileEvents.loading && KotlinIntrinsics.areEqual(this.error, icebreakerProfileEvents.error) && this.success == icebreakerProfileEvents.success && this.activeSaveChanges == icebreakerProfileEvents.activeSaveChanges;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.activeSaveChanges) + HashCodes.combineBoolean(this.success, (this.error.hashCode() + (Boolean.hashCode(this.loading) * 31)) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("IcebreakerProfileEvents(loading=");
        sb.append(this.loading);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", success=");
        sb.append(this.success);
        sb.append(", activeSaveChanges=");
        return ToStrings.finish(sb, this.activeSaveChanges, ")");
    }

    public IcebreakerProfileEvents(boolean loading, Pair<Boolean, String> error, boolean success, boolean activeSaveChanges) {
        // error must be a pair, never null; absence of an error is expressed as (false, null).
        KotlinIntrinsics.checkNotNullParameter(error, "error");
        this.loading = loading;
        this.error = error;
        this.success = success;
        this.activeSaveChanges = activeSaveChanges;
    }

    /**
     * Only bit 1 of mask is read, and when set it forces loading false; the rest always start as
     * (false, null), false, false. For example, (true, 14) keeps loading true because 14 lacks bit
     * 1, while (false, 15) turns everything off.
     */
    public IcebreakerProfileEvents(boolean loading, int mask) {
        this((mask & 1) != 0 ? false : loading, new Pair(Boolean.FALSE, null), false, false);
    }
}
