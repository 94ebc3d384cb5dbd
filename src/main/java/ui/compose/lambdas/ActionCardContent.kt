/*
 * Builds the banner's inner row as a composable lambda stored in a property, so
 * ProfileFloatingBannerContent can hand it straight to BackgroundBox as its BoxScope content. The
 * title takes whatever width is left after the fixed 30dp triangle, and each part is wired to a
 * different callback of actions.
 */
package ui.compose.lambdas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner8.ProfileBannerItem
import app.banner8.ProfileFloatingBannerActions
import app.compose.lambda.safeClickable

class ActionCardContent(
    val actions: ProfileFloatingBannerActions,
    val item: ProfileBannerItem,
) {
    /**
     * The whole row passes actions.onContentClick to safeClickable, and the triangle passes
     * onCloseClick to its own modifier.
     */
    val content: @Composable BoxScope.() -> Unit = {
        Row(
            modifier = Modifier.safeClickable(actions.onContentClick),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all the width the triangle leaves free, so a long title
            // is ellipsized rather than pushing the icon out.
            BannerTitle(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 30.dp),
                item = item,
            )
            // fillMaxHeight makes the close target as tall as the row, not just the icon's height.
            TriangleIcon(
                modifier = Modifier
                    .width(30.dp)
                    .padding(start = 2.dp)
                    .fillMaxHeight()
                    .safeClickable(actions.onCloseClick),
            )
        }
    }
}
