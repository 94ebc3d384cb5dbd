/*
 * Holds two lazy-grid item lambdas, one for the loading cell and one for the error placeholder,
 * each animating its placement through animateItem.
 */
package app.profile.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object StoryItemComposables {
    val storyBlockComposable: @Composable LazyGridItemScope.() -> Unit = {
        storyLayoutColumn(
            modifier = Modifier.animateItem()
        )
    }

    val storyEmptyComposable: @Composable LazyGridItemScope.() -> Unit = {
        storyPlaceholder(
            modifier = Modifier.animateItem()
        )
    }
}
