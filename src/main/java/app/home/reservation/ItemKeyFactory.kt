package app.home.reservation

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Span lambda for itemsIndexed: every item fills the whole line.
 */
object ItemKeyFactory : (LazyGridItemSpanScope, Int, Any?) -> GridItemSpan {
    /**
     * Returning maxLineSpan makes every item take a full row, whatever the column count.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int, item: Any?): GridItemSpan {
        return GridItemSpan(scope.maxLineSpan)
    }
}
