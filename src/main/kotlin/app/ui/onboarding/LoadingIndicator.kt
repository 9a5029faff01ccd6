package app.ui.onboarding

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Waiting, in color. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier, color: Color) = CircularProgressIndicator(modifier, color)
