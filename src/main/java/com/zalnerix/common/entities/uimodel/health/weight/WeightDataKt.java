/*
 * Holds helpers for the weight models. One estimates daily calories from an activity level and a
 * basal metabolism. Another maps a WeightDataPro reading into SendMeasurementsProData, and a third
 * maps a WeightData reading into WeightUnitData.
 */
package com.zalnerix.common.entities.uimodel.health.weight;

import app.workout.ui.KotlinIntrinsics;

import com.zalnerix.common.entities.api.health.weightpro.SendMeasurementsProData;
import com.zalnerix.common.entities.api.health.weightpro.SendMeasurementsProDetail;
import com.zalnerix.common.entities.api.healthtest.WeightUnitData;

import kotlin.math.MathKt;

public final class WeightDataKt {

    public static final int diaryComsumedCalies(ActivityLevel activityLevel, double basalMetabolism) {
        KotlinIntrinsics.checkNotNullParameter(activityLevel, "<this>");
        // Multiplies the level's activity factor by the basal metabolism and rounds to the nearest
        // int; for example, a factor of 1.2 and 1500 kcal give 1800.
        return MathKt.roundToInt(activityLevel.getActivityFactor() * basalMetabolism);
    }

    public static final SendMeasurementsProData toSendMeasurementsData(WeightDataPro weightDataPro) {
        KotlinIntrinsics.checkNotNullParameter(weightDataPro, "<this>");
        // Fat and muscle kilograms per segment (trunk, left leg, left arm, right leg, right arm)
        // go into a nested SendMeasurementsProDetail, while the other measurements stay at the top
        // level.
        return new SendMeasurementsProData(weightDataPro.getBodyFatPercentage(), weightDataPro.getImc(), weightDataPro.getBasalMetabolism(), weightDataPro.getDate(), new SendMeasurementsProDetail(weightDataPro.getBodyFatKgTrunk(), weightDataPro.getBodyFatKgLeftLeg(), weightDataPro.getBodyFatKgLeftArm(), weightDataPro.getBodyFatKgRightLeg(), weightDataPro.getBodyFatKgRightArm(), weightDataPro.getMuscleKgTrunk(), weightDataPro.getMuscleKgLeftLeg(), weightDataPro.getMuscleKgLeftArm(), weightDataPro.getMuscleKgRightLeg(), weightDataPro.getMuscleKgRightArm()), weightDataPro.getHeight(), weightDataPro.getMuscleMass(), weightDataPro.getVisceralFat(), weightDataPro.getPercentageWater(), weightDataPro.getWeight(), weightDataPro.getBoneMass());
    }

    public static final WeightUnitData toWeightUnitData(WeightData weightData) {
        KotlinIntrinsics.checkNotNullParameter(weightData, "<this>");
        // WeightUnitData fields that have no counterpart in WeightData are filled with empty
        // strings or zero.
        return new WeightUnitData(weightData.getAdiposity(), "", 0, "", weightData.getCalories(), "", weightData.getDate(), "", weightData.getImc(), "", weightData.getBoneMass(), "", weightData.getBodyFat(), "", weightData.getMuscleMass(), "", 0, "", weightData.getBasalMetabolism(), weightData.getPercentageWater(), "", 0, weightData.getWeight());
    }
}
