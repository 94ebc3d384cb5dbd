/*
 * Draws a full-width bar 56dp high with a centered title and optional start and end icons, all
 * tinted with one content color. Each icon is drawn only when its drawable resource is given, and
 * its click goes through safeClickable to the matching callback.
 */
package app.compose

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.lambda.safeClickable
import app.tunnel.resources.R

/**
 * The caller's modifier comes first, so fillMaxWidth, the fixed height and the background are
 * chained after it. The bold flag switches the title between Bold and Normal weight.
 */
@Composable
fun TitleRow(
    title: String,
    modifier: Modifier = Modifier,
    bold: Boolean = true,
    @ColorRes backgroundColorRes: Int = R.color.common_bottom_nav_background,
    @ColorRes contentColorRes: Int = R.color.signin_text,
    @DrawableRes startIconRes: Int? = null,
    @DrawableRes endIconRes: Int? = null,
    onStartIconClick: () -> Unit = {},
    onEndIconClick: () -> Unit = {}
) {
    // TopStart only affects children that set no alignment of their own, and all three children
    // here call align.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(
                color = colorResource(id = backgroundColorRes),
                shape = RectangleShape
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The start icon sits at the vertical center of the left edge, inset 16dp. Because padding
        // comes before safeClickable, the inset area is not part of the click target.
        if (startIconRes != null) {
            Icon(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 16.dp)
                    .safeClickable { onStartIconClick() },
                painter = painterResource(id = startIconRes),
                contentDescription = null,
                tint = colorResource(id = contentColorRes)
            )
        }
        // The title is centered on the whole bar whichever icons are present, so its position does
        // not shift when an icon is added or removed.
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = title,
            color = colorResource(id = contentColorRes),
            fontSize = 18.sp,
            fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal
        )
        // Mirrors the start icon on the right edge, with a 16dp end inset and the same tint.
        if (endIconRes != null) {
            Icon(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 16.dp)
                    .safeClickable { onEndIconClick() },
                painter = painterResource(id = endIconRes),
                contentDescription = null,
                tint = colorResource(id = contentColorRes)
            )
        }
    }
}
