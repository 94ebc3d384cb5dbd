/*
 * Renders the trailing more tile of the shorts row as a MoreButton, offset by fixed padding, whose
 * tap calls the supplied callback.
 */
package app.home.reservation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.lambda.noRippleSafeClickable
class MoreButtonItem(private val onMoreClick: () -> Unit) {
    @Composable
    fun invoke(
        item: LazyItemScope,
    ) {
        MoreButton(
            modifier = Modifier
                .padding(start = 18.dp, top = 75.dp, end = 14.dp, bottom = 0.dp)
                .noRippleSafeClickable { onMoreClick() })
    }
}
