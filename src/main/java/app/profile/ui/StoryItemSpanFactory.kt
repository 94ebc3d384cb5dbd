package app.profile.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

object StoryItemSpanFactory {
    // Every story item spans the full grid line.
    operator fun invoke(scope: LazyGridItemSpanScope, index: Int, item: Any?): GridItemSpan {
        return GridItemSpan(scope.maxLineSpan)
    }
}
