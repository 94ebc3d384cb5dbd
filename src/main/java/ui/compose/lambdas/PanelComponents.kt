/*
 * Compose pieces of a floating profile banner. ProfileFloatingBanner slides the banner in and out
 * through AnimatedVisibility. ProfileFloatingBannerContent puts ActionCardContent's row inside
 * BackgroundBox, and that row is made of BannerTitle and TriangleIcon. The title text is a classic
 * TextView styled by ItemBinder kind 0, so it can show HTML-formatted titles.
 */
package ui.compose.lambdas

import android.widget.TextView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.banner8.ProfileBannerItem
import app.banner8.ProfileFloatingBannerActions
import show.grip.R

@Composable
fun BackgroundBox(modifier: Modifier, content: @Composable BoxScope.() -> Unit) {
    // The height is fixed at 48dp. Clipping comes before background, so the fill gets the rounded
    // 6dp corners. The border uses the same shape so its outline matches the fill.
    Box(
        modifier = modifier
            .height(48.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(colorResource(2131100446))
            .border(1.dp, colorResource(2131100443), RoundedCornerShape(6.dp)),
        content = content,
    )
}

@Composable
fun TriangleIcon(modifier: Modifier) {
    Box(modifier = modifier) {
        // The triangle is pinned to the left of its box, so the box's start padding sets its
        // distance from the title.
        Image(
            painter = painterResource(R.drawable.ic_triangle_s),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterStart),
            colorFilter = ColorFilter.tint(colorResource(2131100440)),
        )
    }
}

/**
 * The suppression covers the cast of ItemBinder to a TextView callback below. That cast works
 * because invoke receives the view as Any?.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun BannerTitle(modifier: Modifier, item: ProfileBannerItem) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(item.iconRes),
            contentDescription = null,
        )
        // factory creates the TextView once, and update reapplies the style and text whenever the
        // update function changes.
        AndroidView(
            factory = { context -> TextView(context) },
            modifier = Modifier.padding(start = 6.dp, bottom = 1.dp),
            // Styles the title view and fills it with the item's HTML title
            update = remember(item) { ItemBinder(item, 0) as (TextView) -> Unit },
        )
    }
}

@Composable
fun ProfileFloatingBannerContent(
    item: ProfileBannerItem,
    actions: ProfileFloatingBannerActions,
    modifier: Modifier = Modifier,
) {
    // A new ActionCardContent is created on each recomposition, capturing the current actions and
    // item.
    BackgroundBox(modifier, ActionCardContent(actions, item).content)
}

@Composable
fun ProfileFloatingBanner(
    visible: Boolean,
    item: ProfileBannerItem?,
    actions: ProfileFloatingBannerActions,
    modifier: Modifier,
) {
    // Passing each offset lambda's full height makes the banner start and end exactly one height
    // below its resting place.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it }),
        content = AnimatedActionsContent(actions, item).content,
    )
}
