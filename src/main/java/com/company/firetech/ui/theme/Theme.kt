/*
 * Holds the app's fixed colours as opaque ARGB constants and a theme wrapper that screens are
 * placed inside.
 */
package com.company.firetech.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val FireRed = Color(0xFFD32F2F)
val SuccessGreen = Color(0xFF2E7D32)
val BackgroundOffWhite = Color(0xFFF7F5F2)
val SurfaceWhite = Color(0xFFFFFFFF)
val TextPrimary = Color(0xFF1C1B1F)
val TextSecondary = Color(0xFF5F6368)

@Composable
fun FiretechTheme(content: @Composable () -> Unit) {
    // No colour scheme is passed, so Material components get default colours and the constants
    // above are used only where imported directly.
    MaterialTheme(content = content)
}
