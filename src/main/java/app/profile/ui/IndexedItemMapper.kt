/*
 * Builds a grid span for items[index] through StoryItemSpanFactory; an index outside items throws.
 */
package app.profile.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import story.StoryItemModel

fun LazyGridItemSpanScope.toIndexedItem(
    items: List<StoryItemModel>,
    index: Int
): GridItemSpan =
    StoryItemSpanFactory(this, index, items[index])
