/*
 * Immutable value holding four UI flags, with equality, hashing and a text form built from all
 * four. The constructor's extra mask argument lets a caller force chosen flags to false whatever
 * boolean arguments it passes, so one call shape can build several states. FennoViaViewModel
 * builds every state it publishes this way.
 */
package fennovia;

import hashing.HashCodes;

import icebreaker.ToStrings;

public final class FennoViaState {
    public final boolean loading;
    public final boolean errorEmail;
    public final boolean showSuccess;
    public final boolean showError;

    /**
     * Bit 1 targets loading, 2 errorEmail, 4 showSuccess and 8 showError. For example, mask 14
     * (2+4+8) keeps the loading argument and makes the other three false, while mask 15 makes all
     * four false.
     */
    public FennoViaState(boolean loading, boolean errorEmail, boolean showSuccess, boolean showError, int mask) {
        // Each set bit of the mask resets the matching flag to false.
        loading = (mask & 1) != 0 ? false : loading;
        errorEmail = (mask & 2) != 0 ? false : errorEmail;
        showSuccess = (mask & 4) != 0 ? false : showSuccess;
        showError = (mask & 8) != 0 ? false : showError;
        // The parameters were overwritten above, so the fields receive the masked values rather
        // than the raw arguments.
        this.loading = loading;
        this.errorEmail = errorEmail;
        this.showSuccess = showSuccess;
        this.showError = showError;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FennoViaState)) {
            return false;
        }
        FennoViaState fennoViaState = (FennoViaState) obj;
        if (this.loading != fennoViaState.loading) {
            return false;
        }
        if (this.errorEmail != fennoViaState.errorEmail) {
            return false;
        }
        if (this.showSuccess != fennoViaState.showSuccess) {
            return false;
        }
        return this.showError == fennoViaState.showError;
    }

    @Override
    public final int hashCode() {
        // Folds the flags in declaration order, starting from loading's hash times 31 and passing
        // 31 to HashCodes.combineBoolean at each step, then adds showError's hash last.
        return Boolean.hashCode(this.showError) + HashCodes.combineBoolean(this.showSuccess, HashCodes.combineBoolean(this.errorEmail, Boolean.hashCode(this.loading) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("FennoViaState(loading=");
        sb2.append(this.loading);
        sb2.append(", errorEmail=");
        sb2.append(this.errorEmail);
        sb2.append(", showSuccess=");
        sb2.append(this.showSuccess);
        sb2.append(", showError=");
        return ToStrings.finish(sb2, this.showError, ")");
    }
}
