/*
 * Wraps a list of poll items as a value whose equality, hash and string form all come from that
 * list; the no-argument constructor starts from an empty list.
 */
package app.poll;

import app.workout.ui.KotlinIntrinsics;

import kotlin.collections.EmptyList;

import java.util.List;

public final class CustomPollState {
    /**
     * Typed as a raw List, but the constructor only takes a List of CustomPollItem and rejects
     * null.
     */
    public final List customPoll;

    public CustomPollState(List<CustomPollItem> list) {
        KotlinIntrinsics.checkNotNullParameter(list, "customPoll");
        this.customPoll = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomPollState)) {
            return false;
        }
        return KotlinIntrinsics.areEqual(this.customPoll, ((CustomPollState) obj).customPoll);
    }

    @Override
    public final int hashCode() {
        return this.customPoll.hashCode();
    }

    @Override
    public final String toString() {
        return "CustomPollState(customPoll=" + this.customPoll + ")";
    }

    public CustomPollState() {
        this(EmptyList.INSTANCE);
    }
}
