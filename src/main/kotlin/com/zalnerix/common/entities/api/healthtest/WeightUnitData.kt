package com.zalnerix.common.entities.api.healthtest

/** Weight figures of a health test, each beside its unit; the int slots are ids. */
data class WeightUnitData(
    val adiposity: Float,
    val adiposityUnit: String,
    val id3: Int,
    val unit4: String,
    val calories: Float,
    val caloriesUnit: String,
    val date: String?,
    val dateUnit: String,
    val imc: Float,
    val imcUnit: String,
    val boneMass: Float,
    val boneMassUnit: String,
    val bodyFat: Float,
    val bodyFatUnit: String,
    val muscleMass: Float,
    val muscleMassUnit: String,
    val id17: Int,
    val unit18: String,
    val basalMetabolism: Double,
    val percentageWater: Float,
    val percentageWaterUnit: String,
    val id22: Int,
    val weight: Float,
)
