/*
 * Renders a full-width section header item in a lazy list, using the state's title, a more control
 * that is always shown and wired to onClick, and an animated, padded modifier.
 */
package app.home.reservation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home2.HomeProductUiState

/**
 * MaxLineSpan 콘텐츠 람다
 */
class MaxLineSpanItemContent(
    private val data: HomeProductUiState,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // with(scope) is required because animateItem is a LazyItemScope member.
        val modifier = with(scope) {
            Modifier.fillMaxWidth()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                .animateItem()
        }

        SectionHeader(
            title = data.title,
            showMore = true,
            onMoreClick = onClick,
            modifier = modifier
        )
    }
}
