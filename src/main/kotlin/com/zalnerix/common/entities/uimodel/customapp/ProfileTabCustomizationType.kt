package com.zalnerix.common.entities.uimodel.customapp

/**
 * The health tabs of the profile, in their order; the ones that nothing in the app names keep a
 * name by position.
 */
enum class ProfileTabCustomizationType {
    /**
     * The tabs' order; moving an entry changes both its position and its ordinal.
     */
    COOPER,
    STRENGTH,
    FLEXIBILITY,
    ROCKPORT,
    MEASUREMENTS,
    WEIGING_HISTORY,
    BLOOD_PRESSURE,
    TAB_7,
    TAB_8,
    TAB_9,
    VO2,
}
