package com.zalnerix.common.entities.api.health.weightpro

/** A pro scale's measurement as it is sent to the server. */
data class SendMeasurementsProData(
    val bodyFatPercentage: Float,
    val imc: Float,
    val basalMetabolism: Double,
    val date: String?,
    val detail: SendMeasurementsProDetail,
    val height: Float,
    val muscleMass: Float,
    val visceralFat: Float,
    val percentageWater: Float,
    val weight: Float,
    val boneMass: Float,
)

/** Fat and muscle kilograms of each body segment. */
data class SendMeasurementsProDetail(
    val bodyFatKgTrunk: Float,
    val bodyFatKgLeftLeg: Float,
    val bodyFatKgLeftArm: Float,
    val bodyFatKgRightLeg: Float,
    val bodyFatKgRightArm: Float,
    val muscleKgTrunk: Float,
    val muscleKgLeftLeg: Float,
    val muscleKgLeftArm: Float,
    val muscleKgRightLeg: Float,
    val muscleKgRightArm: Float,
)
