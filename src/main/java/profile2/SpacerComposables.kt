/*
 * Supplies a fixed 160 dp vertical gap as a lazy list item, exposed through spacerComposable as
 * one shared singleton instance.
 */
package profile2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SpacerComposables {
    val spacerComposable = SpacerComposable

    object SpacerComposable {
        @Composable
        operator fun LazyItemScope.invoke() {
            Spacer(Modifier.height(160.dp))
        }
    }
}
