package com.bumptech.glide;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.zalnerix.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * The app's number formatting (its own helper, not part of Glide): figures with a given number of
 * decimals, in the user's locale or with a point; and the image shown when a picture fails, and
 * whether the device can scan codes.
 */
public final class e_2 {
    private e_2() {
    }

    /** value with that many decimals, in the user's locale. */
    public static String w0(int decimals, double value) {
        return String.format(Locale.getDefault(), "%." + decimals + "f", value);
    }

    /** value rounded half up to that many decimals, with a point. */
    public static String x0(int decimals, double value) {
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }

    /** A formatted number without the zeros that end its decimals. */
    public static String y0(String number) {
        return number.contains(".") || number.contains(",") ? number.replaceAll("0+$", "").replaceAll("[.,]$", "") : number;
    }

    /** The placeholder shown in place of a picture that cannot be loaded. */
    public static Drawable I0(Context context) {
        return context.getDrawable(R.drawable.ic_placeholder_img);
    }

    /** Whether the device has a camera to scan codes with. */
    public static boolean P0(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }
}
