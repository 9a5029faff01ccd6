/*
 * Defines three satisfaction ratings, each holding a string resource id, an image resource id and
 * a numeric id from 0 to 2, ordered from very difficult to very easy; entries are built once from
 * values().
 */
package com.zalnerix.common.entities.uimodel.commons;

import kotlin.enums.EnumEntriesKt;

import java.io.Serializable;

import kotlin.enums.EnumEntries;

public enum Satisfaction implements Serializable {
    VERY_DIFFICULT(2131953698, 2131231223, 0),
    FINE(2131952845, 2131231075, 1),
    VERY_EASY(2131953699, 2131231224, 2);
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int id;
    private final int resourceImage;
    private final int resourceString;

    /**
     * Arguments arrive string first, image second and id last, which matches the order of the
     * constant declarations.
     */
    private Satisfaction(int resourceString, int resourceImage, int id) {
        this.resourceString = resourceString;
        this.resourceImage = resourceImage;
        this.id = id;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getId() {
        return this.id;
    }

    public final int getResourceImage() {
        return this.resourceImage;
    }

    public final int getResourceString() {
        return this.resourceString;
    }
}
