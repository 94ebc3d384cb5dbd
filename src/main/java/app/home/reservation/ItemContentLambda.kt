/*
 * Wraps a click callback as a composable lazy-list item that draws a padded ReservationHint; the
 * LazyItemScope argument goes unused.
 */
package app.home.reservation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.lambda.noRippleSafeClickable

class ItemContentLambda(private val content: () -> Unit) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Padding comes before the click modifier, so the clickable area lies inside the 18/75/14
        // dp insets, not over them.
        ReservationHint(
            modifier = Modifier
                .padding(
                    start = 18.dp,
                    top = 75.dp,
                    end = 14.dp
                )
                .noRippleSafeClickable(content)
        )
    }
}
