/*
 * Lists the nine measurement kinds shown in weight details, each holding an icon resource id and a
 * text resource id. Unlike the other enums in this package, both fields can be changed through
 * setters. Because each enum constant is a single shared object, a change made through a setter is
 * seen by every reader of that constant for the rest of the process.
 */
package com.zalnerix.common.entities.uimodel.health.weight;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum WeightDataDetailsType {
    WEIGHT(2131231237, 2131953743),
    BODY_FAT(2131230992, 2131952527),
    MUSCLE_MASS(2131231136, 2131953106),
    IMC(2131231090, 2131952945),
    VISCERAL_FAT(2131231230, 2131953709),
    BASAL_METABOLISM(2131230990, 2131952505),
    BONE_MASS(2131230994, 2131952528),
    DIARY_CALORIES(2131231006, 2131952689),
    PORCENTAGE_WATER(2131231233, 2131953256);
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private int resourceIcon;
    private int resourceText;

    /**
     * The icon id comes first and the text id second.
     */
    WeightDataDetailsType(int resourceIcon, int resourceText) {
        this.resourceIcon = resourceIcon;
        this.resourceText = resourceText;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getResourceIcon() {
        return this.resourceIcon;
    }

    public final int getResourceText() {
        return this.resourceText;
    }

    public final void setResourceIcon(int resourceIcon) {
        this.resourceIcon = resourceIcon;
    }

    public final void setResourceText(int resourceText) {
        this.resourceText = resourceText;
    }
}
