package icebreaker;

import hashing.HashCodes;

/**
 * Immutable loading, success and error flags for the config-later action. It has value equality,
 * so holders can skip duplicate states.
 */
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
        // This must stay consistent with equals. All three flags feed the hash in the same order.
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
     * i6 is a default mask. Bits 1, 2 and 4 force loading, success and error to false, so mask 7
     * gives all false.
     */
    public ConfigLaterEvent(boolean z7, boolean z9, boolean z10, int i6) {
        z7 = (i6 & 1) != 0 ? false : z7;
        z9 = (i6 & 2) != 0 ? false : z9;
        z10 = (i6 & 4) != 0 ? false : z10;
        this.loading = z7;
        this.configLaterSuccess = z9;
        this.configLaterError = z10;
    }
}
