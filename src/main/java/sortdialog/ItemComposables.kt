/*
 * Keeps one shared lazy-list item lambda, so sort dialog lists reuse a single instance for a 10 dp
 * vertical gap.
 */
package sortdialog

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ItemComposables {

    val SpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(10.dp))
    }

}
