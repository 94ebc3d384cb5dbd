/*
 * Maps each ProfileScrollEvent to a grid jump: ScrollToTop and ScrollReset both go to item 0 with
 * no offset, while ScrollDown goes to item 4.
 */
package profile2

import androidx.compose.foundation.lazy.grid.LazyGridState
import app.profile.event.ProfileScrollEvent

class ProfileScrollEffect(
    @JvmField val argsHolder: LazyGridState,
    @JvmField val itemCount: Int
) {
    suspend fun run(event: ProfileScrollEvent) {
        when (event) {
            ProfileScrollEvent.ScrollToTop,
            ProfileScrollEvent.ScrollReset -> {
                argsHolder.scrollToItem(0, 0)

            }

            ProfileScrollEvent.ScrollDown -> {
                // The offset is itemCount negated, e.g. itemCount 3 gives -3 pixels, leaving item
                // 4 that far from the viewport start.
                argsHolder.scrollToItem(4, itemCount * -1)

            }
        }
    }
}
