package com.zalnerix.common.entities.uimodel.healthtest

import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import parcels.JsonParcelable

/** Which health test the health test screen opens on. */
data class HealthTestArguments(val typeHealthTest: ProfileTabCustomizationType) : JsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = Creator(HealthTestArguments::class.java)
    }
}
