/*
 * Distinguishes two weight detail kinds, BASCULE and HISTORICAL, with entries built once from
 * values().
 */
package com.zalnerix.common.entities.uimodel.health.weight;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum WeightDetailsType {
    BASCULE,
    HISTORICAL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
