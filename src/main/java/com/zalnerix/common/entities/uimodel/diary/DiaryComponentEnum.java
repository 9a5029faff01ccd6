/*
 * Names the nine diary components, each tagged with an integer value from 0 to 8 that equals its
 * declaration position; entries are built once from values().
 */
package com.zalnerix.common.entities.uimodel.diary;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum DiaryComponentEnum {
    HEADER(0),
    ASSISTANT(1),
    DIARY(2),
    TRAINING(3),
    WEIGHT(4),
    DIET(5),
    CHAT(6),
    SHOP(7),
    REWARDS(8);
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    private DiaryComponentEnum(int value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
