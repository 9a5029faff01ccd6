/*
 * Defines the two weight tabs, DATA with id 0 and STATUS with id 1, each holding the string
 * resource id for its label; entries are built once from values().
 */
package com.zalnerix.common.entities.uimodel.health.weight;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum TabsWeightType {
    DATA(0, 2131952700),
    STATUS(1, 2131953278);
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int id;
    private final int resourceString;

    /**
     * Here the id comes before the string resource, which is the reverse of Satisfaction's order.
     */
    private TabsWeightType(int id, int resourceString) {
        this.id = id;
        this.resourceString = resourceString;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getId() {
        return this.id;
    }

    public final int getResourceString() {
        return this.resourceString;
    }
}
