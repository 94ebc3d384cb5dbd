package app.compose

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The spinner shown while a screen's first data loads. */
@Composable
fun LoadingProgress(modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier = modifier)
}
