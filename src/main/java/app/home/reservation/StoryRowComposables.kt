/*
 * Keeps two stored lazy grid item bodies. storyRowComposable inserts a 22dp gap, and
 * dividerComposable shows a full-width 300dp box with IconPlaceholder centred inside it. Each
 * lambda reaches its object's Content through with, so it can be passed straight to a grid item.
 */
package app.home.reservation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object StoryRowComposables {
    val storyRowComposable: @Composable (LazyGridItemScope.() -> Unit) = {
        with(StoryRowSpacerContent) { Content() }
    }
    val dividerComposable: @Composable (LazyGridItemScope.() -> Unit) = {
        with(DividerItemContent) { Content() }
    }
    object StoryRowSpacerContent {
        @Composable
        fun LazyGridItemScope.Content() {
            Spacer(Modifier.height(22.dp))
        }
    }
    object DividerItemContent {
        @Composable
        fun LazyGridItemScope.Content() {
            // Only this body calls animateItem, so the 22dp spacer moves without item animation.
            Box(Modifier.fillMaxWidth().height(300.dp).animateItem(fadeOutSpec = null)) {
                IconPlaceholder.drawPlaceholder(Modifier.align(Alignment.Center))
            }
        }
    }
}
