/*
 * Builds one-line labels of the form "Name: value unit." for fat and muscle readings. Each label
 * reads its name from a string resource, rounds the value half-up to one decimal and passes it
 * through Decimals.trimZeros. The two mass labels multiply by 2.20462 when the region's
 * centimeters text is not "cm" and take the region's kilograms text as the unit. The percentage
 * label keeps the value as given and uses the literal "%".
 */
package com.zalnerix.common.entities.uimodel.health.weight;

import app.workout.ui.KotlinIntrinsics;

import android.content.Context;

import ui.util.Decimals;
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings;

import java.util.Arrays;

public final class WeightDataAdvanceKt {

    // Values are in kilograms; they are shown in pounds when the configured length unit is not "cm"
    public static final String getGreaseLabel(float value, Context context, RegionalConfigurationDataSettings regionalConfigurationDataSettings) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        KotlinIntrinsics.checkNotNullParameter(regionalConfigurationDataSettings, "regionalConfiguration");
        // For example, 10 kg in a non-"cm" region becomes 22.0462, which is rounded to one decimal
        // as 22.0 before trimming.
        String format = String.format("%s: %s %s.", Arrays.copyOf(new Object[]{context.getString(2131952885), Decimals.trimZeros(Decimals.formatHalfUp(1, !KotlinIntrinsics.areEqual(regionalConfigurationDataSettings.getCentimetersText(), "cm") ? (float) (value * 2.20462d) : value)), regionalConfigurationDataSettings.getKilogramsText()}, 3));
        return format;
    }

    public static final String getGreasePercentageLabel(float value, Context context) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        // No unit conversion applies here, because the value is already a percentage.
        String format = String.format("%s: %s %s.", Arrays.copyOf(new Object[]{context.getString(2131952885), Decimals.trimZeros(Decimals.formatHalfUp(1, value)), "%"}, 3));
        return format;
    }

    public static final String getMuscleLabel(float value, Context context, RegionalConfigurationDataSettings regionalConfigurationDataSettings) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        KotlinIntrinsics.checkNotNullParameter(regionalConfigurationDataSettings, "regionalConfiguration");
        // The format, conversion and rounding are the same as in the fat label; only the name
        // resource differs.
        String format = String.format("%s: %s %s.", Arrays.copyOf(new Object[]{context.getString(2131953095), Decimals.trimZeros(Decimals.formatHalfUp(1, !KotlinIntrinsics.areEqual(regionalConfigurationDataSettings.getCentimetersText(), "cm") ? (float) (value * 2.20462d) : value)), regionalConfigurationDataSettings.getKilogramsText()}, 3));
        return format;
    }
}
