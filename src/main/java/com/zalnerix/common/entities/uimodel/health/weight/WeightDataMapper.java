/*
 * Turns a weight reading into the ordered list of detail rows shown for it, with one overload for
 * WeightData and one for WeightDataPro. Each row pairs a WeightDataDetailsType with a formatted
 * value, an optional unit and a string resource id. Values are rounded half-up to two decimals and
 * passed through Decimals.trimZeros. When the region's centimeters text is not "cm", weight,
 * muscle and bone mass are multiplied by 2.20462 and take the region's kilograms text as their
 * unit. Daily calories come from WeightDataKt.diaryComsumedCalies, and the stateless mapper is
 * reached through INSTANCE.
 */
package com.zalnerix.common.entities.uimodel.health.weight;

import app.workout.ui.KotlinIntrinsics;

import ui.util.Decimals;
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class WeightDataMapper {
    public static final int $stable = 0;
    /**
     * This is the only instance, because the constructor below is private.
     */
    public static final WeightDataMapper INSTANCE = new WeightDataMapper();

    private WeightDataMapper() {
    }

    // Masses are converted from kilograms to pounds when the configured length unit is not "cm"
    public final ArrayList<WeightDataDetails> getListWeightDetailsBascule(WeightData weightData, RegionalConfigurationDataSettings regionalConfigurationDataSettings, ActivityLevel activityLevel) {
        KotlinIntrinsics.checkNotNullParameter(weightData, "data");
        KotlinIntrinsics.checkNotNullParameter(regionalConfigurationDataSettings, "regionalConfiguration");
        KotlinIntrinsics.checkNotNullParameter(activityLevel, "activityLevel");
        // Rows: weight, fat %, muscle, IMC, visceral fat, basal metabolism, daily calories, bone
        // mass, water %. Masses are rounded to two decimals after conversion; for example, 70 kg
        // becomes 154.32 when the unit is not "cm". IMC and visceral fat have no unit (null, the
        // unit's default). Daily calories come from the
        // activity level and are shown as an integer.
        return CollectionsKt.arrayListOf(new WeightDataDetails(WeightDataDetailsType.WEIGHT, Decimals.trimZeros(Decimals.formatHalfUp(2, !KotlinIntrinsics.areEqual(regionalConfigurationDataSettings.getCentimetersText(), "cm") ? (float) (weightData.getWeight() * 2.20462d) : weightData.getWeight())), regionalConfigurationDataSettings.getKilogramsText(), Integer.valueOf(2131952734)), new WeightDataDetails(WeightDataDetailsType.BODY_FAT, Decimals.trimZeros(Decimals.formatHalfUp(2, weightData.getBodyFat())), "%", Integer.valueOf(2131952821)), new WeightDataDetails(WeightDataDetailsType.MUSCLE_MASS, Decimals.trimZeros(Decimals.formatHalfUp(2, !KotlinIntrinsics.areEqual(regionalConfigurationDataSettings.getCentimetersText(), "cm") ? (float) (weightData.getMuscleMass() * 2.20462d) : weightData.getMuscleMass())), regionalConfigurationDataSettings.getKilogramsText(), Integer.valueOf(2131953066)), new WeightDataDetails(WeightDataDetailsType.IMC, Decimals.trimZeros(Decimals.formatHalfUp(2, weightData.getImc())), null, Integer.valueOf(2131952944)), new WeightDataDetails(WeightDataDetailsType.VISCERAL_FAT, Decimals.trimZeros(Decimals.formatHalfUp(2, weightData.getVisceralFat())), null, Integer.valueOf(2131952429)), new WeightDataDetails(WeightDataDetailsType.BASAL_METABOLISM, Decimals.trimZeros(Decimals.formatHalfUp(2, weightData.getBasalMetabolism())), "Kcal", Integer.valueOf(2131953652)), new WeightDataDetails(WeightDataDetailsType.DIARY_CALORIES, String.valueOf(WeightDataKt.diaryComsumedCalies(activityLevel, weightData.getBasalMetabolism())), "Kcal", Integer.valueOf(2131952585)), new WeightDataDetails(WeightDataDetailsType.BONE_MASS, Decimals.trimZeros(Decimals.formatHalfUp(2, !KotlinIntrinsics.areEqual(regionalConfigurationDataSettings.getCentimetersText(), "cm") ? (float) (weightData.getBoneMass() * 2.20462d) : weightData.getBoneMass())), regionalConfigurationDataSettings.getKilogramsText(), Integer.valueOf(2131953065)), new WeightDataDetails(WeightDataDetailsType.PORCENTAGE_WATER, Decimals.trimZeros(Decimals.formatHalfUp(2, weightData.getPercentageWater())), "%", Integer.valueOf(2131953729)));
    }

    /**
     * This overload builds WeightDataProDetails rows from a WeightDataPro. It reads fat from
     * getBodyFatPercentage and places visceral fat last, after water percentage. The two overloads
     * therefore produce the same nine row types in a different order.
     */
    public final ArrayList<WeightDataProDetails> getListWeightDetailsBascule(WeightDataPro weightDataPro, RegionalConfigurationDataSettings regionalConfigurationDataSettings, ActivityLevel activityLevel) {
        // Each row type uses the same string resource id as in the WeightData overload, so
        // matching rows in the two lists get the same label resource.
        KotlinIntrinsics.checkNotNullParameter(weightDataPro, "data");
        KotlinIntrinsics.checkNotNullParameter(regionalConfigurationDataSettings, "regionalConfiguration");
        KotlinIntrinsics.checkNotNullParameter(activityLevel, "activityLevel");
        // For example, a basal metabolism of 1600 with an activity factor of 1.375 gives the
        // calorie row "2200". The pound conversion is computed in double and cast back to float
        // before rounding, and the IMC and visceral fat rows carry a null unit.
        return CollectionsKt.arrayListOf(new WeightDataProDetails(WeightDataDetailsType.WEIGHT, Decimals.trimZeros(Decimals.formatHalfUp(2, !KotlinIntrinsics.areEqual(regionalConfigurationDataSettings.getCentimetersText(), "cm") ? (float) (weightDataPro.getWeight() * 2.20462d) : weightDataPro.getWeight())), regionalConfigurationDataSettings.getKilogramsText(), Integer.valueOf(2131952734)), new WeightDataProDetails(WeightDataDetailsType.BODY_FAT, Decimals.trimZeros(Decimals.formatHalfUp(2, weightDataPro.getBodyFatPercentage())), "%", Integer.valueOf(2131952821)), new WeightDataProDetails(WeightDataDetailsType.MUSCLE_MASS, Decimals.trimZeros(Decimals.formatHalfUp(2, !KotlinIntrinsics.areEqual(regionalConfigurationDataSettings.getCentimetersText(), "cm") ? (float) (weightDataPro.getMuscleMass() * 2.20462d) : weightDataPro.getMuscleMass())), regionalConfigurationDataSettings.getKilogramsText(), Integer.valueOf(2131953066)), new WeightDataProDetails(WeightDataDetailsType.IMC, Decimals.trimZeros(Decimals.formatHalfUp(2, weightDataPro.getImc())), null, Integer.valueOf(2131952944)), new WeightDataProDetails(WeightDataDetailsType.BASAL_METABOLISM, Decimals.trimZeros(Decimals.formatHalfUp(2, weightDataPro.getBasalMetabolism())), "Kcal", Integer.valueOf(2131953652)), new WeightDataProDetails(WeightDataDetailsType.DIARY_CALORIES, String.valueOf(WeightDataKt.diaryComsumedCalies(activityLevel, weightDataPro.getBasalMetabolism())), "Kcal", Integer.valueOf(2131952585)), new WeightDataProDetails(WeightDataDetailsType.BONE_MASS, Decimals.trimZeros(Decimals.formatHalfUp(2, !KotlinIntrinsics.areEqual(regionalConfigurationDataSettings.getCentimetersText(), "cm") ? (float) (weightDataPro.getBoneMass() * 2.20462d) : weightDataPro.getBoneMass())), regionalConfigurationDataSettings.getKilogramsText(), Integer.valueOf(2131953065)), new WeightDataProDetails(WeightDataDetailsType.PORCENTAGE_WATER, Decimals.trimZeros(Decimals.formatHalfUp(2, weightDataPro.getPercentageWater())), "%", Integer.valueOf(2131953729)), new WeightDataProDetails(WeightDataDetailsType.VISCERAL_FAT, Decimals.trimZeros(Decimals.formatHalfUp(2, weightDataPro.getVisceralFat())), null, Integer.valueOf(2131952429)));
    }
}
