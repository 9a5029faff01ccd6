/*
 * Checks how the weight mapper turns scale readings into display rows and labels, on one set of
 * regional settings that gives pounds and one default set that keeps kilograms. Each row carries a
 * type, a formatted value, an optional unit and a number; the row types must come in a fixed
 * order. The test also checks the grease and muscle labels, and that toSendMeasurementsData copies
 * a per-limb field into the measurements it sends.
 */
package com.zalnerix.common.entities.uimodel.health.weight

import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetailsType.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WeightDataMapperTest {
    /**
     * Regional settings with "in" and "lb" as their texts; with them the mapper shows masses in
     * pounds, while the default settings used for the pro data keep kilograms.
     */
    private val imperial = RegionalConfigurationDataSettings(centimetersText = "in", kilogramsText = "lb")

    @Test
    fun rowsConvertMassesOutsideCentimetresAndCountTheDaysCalories() {
        val data = WeightData(weight = 70f, bodyFat = 20.456f, muscleMass = 30f, imc = 22.5f, basalMetabolism = 1500.0, boneMass = 3f)
        // The activity level multiplies basal metabolism: 1500.0 × 1.2 gives the "1800"
        // daily-calories row checked below.
        val rows = WeightDataMapper.INSTANCE.getListWeightDetailsBascule(data, imperial, ActivityLevel(1.2))
        assertEquals(listOf(WEIGHT, BODY_FAT, MUSCLE_MASS, IMC, VISCERAL_FAT, BASAL_METABOLISM, DIARY_CALORIES, BONE_MASS, PORCENTAGE_WATER), rows.map { it.type })
        // 70 kg × about 2.2046 gives 154.32 lb, shown with two decimals.
        assertEquals(WeightDataDetails(WEIGHT, "154.32", "lb", 2131952734), rows[0])
        // Body fat is a percentage, so 20.456 is only rounded to 20.46; muscle 30 kg becomes 66.14
        // lb, IMC keeps 22.5 and bone 3 kg becomes 6.61 lb.
        assertEquals(listOf("20.46", "66.14", "22.5", "1800", "6.61"), listOf(rows[1], rows[2], rows[3], rows[6], rows[7]).map { it.value })
        // The IMC row has no unit.
        assertEquals(null, rows[3].unit)

        val pro = WeightDataMapper.INSTANCE.getListWeightDetailsBascule(WeightDataPro(weight = 70f, bodyFatPercentage = 18f, visceralFat = 9f),
            RegionalConfigurationDataSettings(), ActivityLevel(1.5))
        assertEquals(WeightDataProDetails(WEIGHT, "70", "kg", 2131952734), pro.first())
        assertEquals(WeightDataProDetails(VISCERAL_FAT, "9", null, 2131952429), pro.last())
        assertEquals("18", pro[1].value)

        val context = RuntimeEnvironment.getApplication()
        // 10 kg is about 22.05 lb, and the grease label shows it as a whole 22 followed by the
        // unit text from the settings.
        assertEquals("string_2131952885: 22 lb.", WeightDataAdvanceKt.getGreaseLabel(10f, context, imperial))
        assertEquals("string_2131953095: 10 kg.", WeightDataAdvanceKt.getMuscleLabel(10f, context, RegionalConfigurationDataSettings()))
        assertEquals(1.5f, WeightDataKt.toSendMeasurementsData(WeightDataPro(bodyFatKgLeftArm = 1.5f)).detail.bodyFatKgLeftArm)
    }
}
