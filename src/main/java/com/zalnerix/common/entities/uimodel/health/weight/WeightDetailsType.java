package com.zalnerix.common.entities.uimodel.health.weight;

import com.bumptech.glide.c_2;

import enums.EnumEntries;

/**
 * Two detail views: the latest scale reading and the history.
 */
public enum WeightDetailsType {
    BASCULE,
    HISTORICAL;

    /**
     * Entry order follows declaration order.
     */
    private static final EnumEntries $ENTRIES = c_2.Y0(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
