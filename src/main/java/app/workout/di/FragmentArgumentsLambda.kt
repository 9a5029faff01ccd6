package app.workout.di

import androidx.fragment.app.Fragment
import android.os.Bundle

/**
 * Throws IllegalStateException through error() when its arguments are null, so every branch that needs the
 * bundle fails at once instead of returning null.
 */
internal fun requireArguments(fragment: Fragment): Bundle =
    fragment.arguments ?: error("Fragment $fragment has null arguments")

// Supplies either the fragment itself or its arguments bundle, depending on argType.
fun fragmentArgumentsLambda(fragment: Fragment, argType: Int): Any = when (argType) {
    // No branch returns null. Any argType outside 0..28, negatives included, falls to else and
    // therefore requires the fragment to have arguments.
    0 -> fragment
    1 -> requireArguments(fragment)
    2 -> fragment
    3 -> requireArguments(fragment)
    4 -> requireArguments(fragment)
    5 -> fragment
    6 -> requireArguments(fragment)
    7 -> fragment
    8 -> requireArguments(fragment)
    9 -> fragment
    10 -> fragment
    11 -> requireArguments(fragment)
    12 -> fragment
    13 -> requireArguments(fragment)
    14 -> fragment
    15 -> requireArguments(fragment)
    16 -> fragment
    17 -> fragment
    18 -> requireArguments(fragment)
    19 -> fragment
    20 -> fragment
    21 -> requireArguments(fragment)
    22 -> fragment
    23 -> requireArguments(fragment)
    24 -> fragment
    25 -> requireArguments(fragment)
    26 -> fragment
    27 -> requireArguments(fragment)
    28 -> fragment
    else -> requireArguments(fragment)
}
