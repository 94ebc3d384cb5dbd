/*
 * Provides a stored lazy grid item body that inserts a 24dp vertical gap; it reaches Content
 * through with(SpacerItemContent), so the lambda can be passed where grid item content is
 * expected.
 */
package app.home.reservation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object SpacerComposables {
    val spacerComposable: @Composable (LazyGridItemScope.() -> Unit) = {
        with(SpacerItemContent) { Content() }
    }
    object SpacerItemContent {
        @Composable
        fun LazyGridItemScope.Content() {
            Spacer(Modifier.height(24.dp))
        }
    }
}
