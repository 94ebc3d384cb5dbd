/*
 * Holds a ready-made lazy grid item body that adds 24dp of vertical space; the stored lambda
 * reaches Content through with(ListSpacerItemContent), so it can be handed straight to a grid
 * item.
 */
package app.home.reservation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ListSpacerComposables {
    val listSpacerComposable: @Composable (LazyGridItemScope.() -> Unit) = {
        with(ListSpacerItemContent) { Content() }
    }
    object ListSpacerItemContent {
        @Composable
        fun LazyGridItemScope.Content() {
            Spacer(Modifier.height(24.dp))
        }
    }
}
