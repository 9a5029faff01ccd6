package com.zalnerix.common.entities.api.diet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The diet day that the diet screen is opened on. */
@Parcelize
class DietViewData : Parcelable

/** The server's answer to a diet generation request. */
data class StateGenerationDiet(val status: Boolean = false, val errorMessage: String? = null)
