package com.zalnerix.common.entities.uimodel.health.weight

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A weighing: masses in kilograms, basal metabolism in kcal. */
@Parcelize
data class WeightData(
    val weight: Float = 0f,
    val bodyFat: Float = 0f,
    val muscleMass: Float = 0f,
    val imc: Float = 0f,
    val visceralFat: Float = 0f,
    val basalMetabolism: Double = 0.0,
    val boneMass: Float = 0f,
    val percentageWater: Float = 0f,
    val adiposity: Float = 0f,
    val calories: Float = 0f,
    val date: String? = null,
) : Parcelable

/** A pro scale's weighing, with the fat and muscle kilograms of each body segment. */
@Parcelize
data class WeightDataPro(
    val weight: Float = 0f,
    val bodyFatPercentage: Float = 0f,
    val muscleMass: Float = 0f,
    val imc: Float = 0f,
    val visceralFat: Float = 0f,
    val basalMetabolism: Double = 0.0,
    val boneMass: Float = 0f,
    val percentageWater: Float = 0f,
    val height: Float = 0f,
    val date: String? = null,
    val bodyFatKgTrunk: Float = 0f,
    val bodyFatKgLeftLeg: Float = 0f,
    val bodyFatKgLeftArm: Float = 0f,
    val bodyFatKgRightLeg: Float = 0f,
    val bodyFatKgRightArm: Float = 0f,
    val muscleKgTrunk: Float = 0f,
    val muscleKgLeftLeg: Float = 0f,
    val muscleKgLeftArm: Float = 0f,
    val muscleKgRightLeg: Float = 0f,
    val muscleKgRightArm: Float = 0f,
) : Parcelable

/** One row of the weight details: the figure, its unit and the string that names it. */
data class WeightDataDetails(
    val type: WeightDataDetailsType,
    val value: String,
    val unit: String? = null,
    val stringRes: Int?,
)

/** One row of the pro weight details. */
data class WeightDataProDetails(
    val type: WeightDataDetailsType,
    val value: String,
    val unit: String? = null,
    val stringRes: Int?,
)

/** How active the user is: the factor that turns basal metabolism into daily calories. */
data class ActivityLevel(val activityFactor: Double = 1.0)
