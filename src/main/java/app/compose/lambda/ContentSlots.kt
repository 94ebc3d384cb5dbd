/*
 * Adds one lazy grid item that stretches across the full width of its line.
 */
package app.compose.lambda

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable

inline fun LazyGridScope.setContent(
    key:Any?,
    contentType: Any?,
    noinline content: @Composable LazyGridItemScope.() -> Unit)
{
    // The span lambda returns maxLineSpan, so no other item shares that line.
    item(key, { GridItemSpan(maxLineSpan) }, contentType, content)
}
