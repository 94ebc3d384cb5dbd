/*
 * Adapts the banner content into the AnimatedVisibilityScope lambda that AnimatedVisibility
 * expects.
 */
package ui.compose.lambdas

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.banner8.ProfileBannerItem
import app.banner8.ProfileFloatingBannerActions

class AnimatedActionsContent(
    val actions: ProfileFloatingBannerActions,
    val item: ProfileBannerItem?,
) {
    /**
     * With a null item the lambda emits nothing.
     */
    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        item?.let {
            ProfileFloatingBannerContent(
                item = it,
                actions = actions,
            )
        }
    }
}
