/*
 * Each function reads one style from MaterialTheme.typography, so it must run during composition
 * and follows the nearest MaterialTheme.
 */
package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

/** The app's text styles, from the theme's typography. */
@Composable
fun titleTextStyle() = MaterialTheme.typography.h6

@Composable
fun headerTextStyle() = MaterialTheme.typography.h5

@Composable
fun bodyTextStyle() = MaterialTheme.typography.body1

@Composable
fun secondaryBodyTextStyle() = MaterialTheme.typography.body2

@Composable
fun listItemTextStyle() = MaterialTheme.typography.subtitle1

@Composable
fun labelTextStyle() = MaterialTheme.typography.caption

@Composable
fun buttonTextStyle() = MaterialTheme.typography.button

/**
 * The secondary button style uses the overline style, not the button one.
 */
@Composable
fun secondaryButtonTextStyle() = MaterialTheme.typography.overline
