package com.zalnerix.common.entities.uimodel.commons;

import com.bumptech.glide.c_2;

import java.io.Serializable;

import enums.EnumEntries;

/**
 * Result-screen severity levels; serializable so they can be passed in bundles.
 */
public enum LevelResultScreen implements Serializable {
    SUCCESS,
    WARNING,
    ERROR;

    /**
     * Built once from values(), so entry order follows declaration order.
     */
    private static final EnumEntries $ENTRIES = c_2.Y0(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
