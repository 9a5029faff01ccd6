/*
 * Immutable value with three flags for a deferred configuration step: loading, success and error.
 * Equality, hashing and the text form cover exactly these three flags. Two events with the same
 * flags are therefore interchangeable, for example when a StateFlow compares a new value with its
 * current one and skips it as unchanged.
 */
package icebreaker;

import hashing.HashCodes;

public final class ConfigLaterEvent {
    public final boolean configLaterError;
    public final boolean configLaterSuccess;
    public final boolean loading;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfigLaterEvent)) {
            return false;
        }
        ConfigLaterEvent configLaterEvent = (ConfigLaterEvent) obj;
        return this.loading == configLaterEvent.loading && this.configLaterSuccess == configLaterEvent.configLaterSuccess && this.configLaterError == configLaterEvent.configLaterError;
    }

    public final int hashCode() {
        // The hash folds in loading first, then success through HashCodes.combineBoolean with
        // factor 31, and adds error's hash last, so each flag's position affects the result.
        return Boolean.hashCode(this.configLaterError) + HashCodes.combineBoolean(this.configLaterSuccess, Boolean.hashCode(this.loading) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ConfigLaterEvent(loading=");
        sb.append(this.loading);
        sb.append(", configLaterSuccess=");
        sb.append(this.configLaterSuccess);
        sb.append(", configLaterError=");
        return ToStrings.finish(sb, this.configLaterError, ")");
    }

    /**
     * mask holds the defaults: bits 1, 2 and 4 force loading, success and error to false, so mask 7
     * gives all false.
     */
    public ConfigLaterEvent(boolean loading, boolean configLaterSuccess, boolean configLaterError, int mask) {
        loading = (mask & 1) != 0 ? false : loading;
        configLaterSuccess = (mask & 2) != 0 ? false : configLaterSuccess;
        configLaterError = (mask & 4) != 0 ? false : configLaterError;
        this.loading = loading;
        this.configLaterSuccess = configLaterSuccess;
        this.configLaterError = configLaterError;
    }
}
