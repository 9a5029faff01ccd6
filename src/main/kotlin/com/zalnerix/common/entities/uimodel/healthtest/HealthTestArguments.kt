package com.zalnerix.common.entities.uimodel.healthtest

import android.os.Parcelable
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import kotlinx.parcelize.Parcelize

/** Which health test the health test screen opens on. */
@Parcelize
data class HealthTestArguments(val typeHealthTest: ProfileTabCustomizationType) : Parcelable
