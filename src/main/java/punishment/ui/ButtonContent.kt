/*
 * Wraps a composable lambda so it can be invoked as RowScope content, ignoring the scope.
 */
package punishment.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

class ButtonContent(
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun RowScope.invoke() = content()
}
