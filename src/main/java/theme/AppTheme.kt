package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable

/**
 * The app's Compose theme: Material 3 with the given colours, type and shapes; each null keeps
 * Material's default (every caller passes null for all three).
 */
@Composable
fun AppTheme(
    colorScheme: ColorScheme?,
    typography: Typography?,
    shapes: Shapes?,
    content: @Composable () -> Unit,
) {
    MaterialTheme(
        colorScheme = colorScheme ?: MaterialTheme.colorScheme,
        shapes = shapes ?: MaterialTheme.shapes,
        typography = typography ?: MaterialTheme.typography,
        content = content,
    )
}
