/*
 * Compose building blocks for a thumbnail card and a toggle panel, driven by values passed in and
 * holding no state of their own. ContentCard stacks four layers in one Box: the remote image, a
 * gradient overlay, a status badge chosen from the item's state and flags, and corner labels with
 * an action button. StatusBadge hands an icon and string resource to StatusIcon, and LabelRow
 * places its pieces with BoxScope alignment, so it can only be called inside a Box. ToggleSwitch
 * is separate from the card and switches its text and button on the checked flag.
 */
package app.ui.status

import show.grip.R
import Fe.IconActionButton
import Y7.withClick
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import shorts.tab.ShortsItem
import shorts.tab.BrabeRenState
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import app.common2.DensityUtils

@Composable
fun ToggleSwitch(
    checked: Boolean,
    onCheckedChange: () -> Unit,
    onRequest: () -> Unit,
    modifier: Modifier
) {
    // Keyed on Unit, so this runs once when the composable enters composition; if checked later
    // becomes false, onRequest is not called again until the composable leaves and re-enters
    // composition.
    LaunchedEffect(Unit) {
        if (!checked) onRequest()
    }

    Column(
        modifier = modifier.fillMaxWidth().height(300.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.icon_toggle),
            contentDescription = null,
            modifier = Modifier.size(64.dp)
        )


        // The checked flag picks the string and decides whether the button appears at all; with
        // checked false only the icon and text are shown.
        if (checked) {
            val text = stringResource(R.string.toggle_on)
            Text(text, fontSize = 15.sp, color = colorResource(R.color.text_primary))


            Button(
                onClick = onCheckedChange,
                modifier = Modifier.size(170.dp, 47.dp).align(Alignment.CenterHorizontally),
                shape = RoundedCornerShape(22.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(2131100432))
            ) {
            }


        } else {
            val text = stringResource(R.string.toggle_off)
            Text(text, fontSize = 15.sp, color = colorResource(R.color.text_primary))
        }
    }
}

@Composable
fun StatusBadge(
    state: BrabeRenState,
    isRead: Boolean,
    isActive: Boolean,
    modifier: Modifier = Modifier
) = Box(modifier = modifier) {
    // Branch order sets priority: PROCESSING, then ERROR, then isActive, then unread. For example,
    // state ERROR with isActive true shows only the error badge, and a read, inactive item in any
    // other state shows nothing.
    when {
        state == BrabeRenState.PROCESSING -> StatusIcon(null, 2132018960)
        state == BrabeRenState.ERROR        -> StatusIcon(2131231728, 2132018958)
        isActive                  -> StatusIcon(2131231551, 2132018843)
        !isRead                 -> StatusIcon(2131231628, 2132018840)
        else                      -> {}
    }
}



val SpacingSmall = 8f
val SpacingMedium = 16f
val SpacingLarge = 20f
// Text shadow offset: one unit of DensityUtils.dpToPx downwards
val ZeroOffset = Offset(0f, DensityUtils.dpToPx(1))

@Composable
fun BoxScope.LabelRow(
    showIcon: Boolean,
    text: String,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The icon is pinned to the top-start corner, the action button to top-end and the text row to
    // bottom-start, so the three never share a position.
    if (showIcon) {
        Image(
            painter = painterResource(2131231692),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 6.dp, top = 6.dp)
                .size(24.dp)
        )
    }

    // Only onActionClick, padding, icon size and the 40dp top-end placement are supplied here; how
    // the button draws is left to IconActionButton.
    IconActionButton(
        onActionClick,
        PaddingValues(top = 8.dp, end = 4.dp),
        20.dp,
        Modifier.align(Alignment.TopEnd).size(40.dp)
    )

    // The caller's modifier is applied to this row only, not to the corner icon or the action
    // button.
    Row(
        modifier = modifier
            .align(Alignment.BottomStart)
            .padding(start = 10.dp, top = 11.dp, bottom = 11.dp)
    ) {
        Image(
            painter = painterResource(2131231720),
            contentDescription = null,
            modifier = Modifier.size(12.dp).align(Alignment.CenterVertically)
        )
        Spacer(modifier = Modifier.size(4.dp))
        Text(
            text,
            color = colorResource(2131101157),
            style = TextStyle(
                fontSize = 11.sp,
                shadow = Shadow(
                    color = colorResource(2131099739),
                    offset = ZeroOffset,
                    blurRadius = 4f
                )
            )
        )
    }
}

@Composable
fun ContentCard(
    item: ShortsItem,
    onClick: () -> Unit,
    onActionClick: () -> Unit,
    modifier: Modifier
) {
    // Children of a Box draw in order, so the image is at the bottom, the gradient above it, then
    // the badge, with the label row on top.
    Box(
        modifier = modifier
            .background(colorResource(2131101166), RoundedCornerShape(8.dp))
            .border(1.dp, colorResource(2131099733), RoundedCornerShape(8.dp))
    ) {
        RemoteImage(item.thumbnailUrl, onClick)
        ShimmerBackground()
        // StatusIcon fills the whole card with its own background, so when a badge is shown it
        // sits over the image and gradient.
        StatusBadge(item.state, item.isRead, item.isActive)
        LabelRow(item.showIcon, item.label, onActionClick)
    }
}

/**
 * Crop scales the image to cover the whole area, and the 8dp clip matches the card's corner radius
 * so no corners stick out.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun RemoteImage(
    url: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) = GlideImage(
    model = url,
    contentDescription = null,
    modifier = modifier
        .fillMaxSize()
        .clip(RoundedCornerShape(8.dp))
        .withClick(onClick),
    contentScale = ContentScale.Crop
)


/**
 * fillMaxSize followed by background paints the whole parent, and the later wrapContentSize
 * shrinks the content and centers it inside that painted area.
 */
@Composable
fun StatusIcon(
    iconRes: Int?,
    label: Int,
    modifier: Modifier = Modifier
) = Column(
    modifier = modifier
        .fillMaxSize()
        .background(colorResource(2131099741), RoundedCornerShape(8.dp))
        .wrapContentSize()
) {
    // A null icon, as StatusBadge passes for PROCESSING, gives a text-only badge; the 4dp spacer
    // is added only when an icon precedes the text.
    if (iconRes != null) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp).align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.size(4.dp))
    }

    Text(
        text = stringResource(label),
        color = colorResource(2131100430),
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold
    )
}


// Gradient overlay: colored edges fading to transparent in the middle
@Composable
fun ShimmerBackground() {
    val shimmerColors = listOf(
        colorResource(2131099710),
        Color.Transparent,
        Color.Transparent,
        colorResource(2131099711),
    )

    // With no start or end given, the gradient runs diagonally from the top-left to the
    // bottom-right corner. The first color fades to transparent over the first 20 percent, stays
    // clear from 0.2 to 0.8, then rises to the last color at 1.0.
    val brush: Brush = Brush.linearGradient(
        0.0f to shimmerColors[0],
        0.2f to shimmerColors[1],
        0.8f to shimmerColors[2],
        1.0f to shimmerColors[3]
    )
    // Clipped to the same 8dp corners as the image so the overlay does not spill past the rounded
    // edges.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(8.dp))
            .background(brush = brush)
    )
}
