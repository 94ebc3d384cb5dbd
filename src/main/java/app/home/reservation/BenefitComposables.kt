/*
 * Draws one reservation entry as a tappable row. BenefitCard places a cropped cover image, hands
 * the time, title and benefit text to BenefitTitleRow, and adds BenefitActionIcon unless
 * isHighlighted or isPip is true. BenefitText keeps the shown string in remembered state that a
 * RollingTextCollector writes into, and a Crossfade animates each new value. The item's
 * isPushSubscription flag picks the icon's look and which callback a tap runs.
 */
package app.home.reservation

import app.compose.lambda.borderWithClip
import app.compose.lambda.safeClickable
import kotlinx.collections.immutable.ImmutableList
import app.home2.HomeLiveReservationItemModel
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import show.grip.R

/**
 * Shows nothing for an empty list; because it returns before remember and LaunchedEffect, no state
 * or collector is created in that case.
 */
@Composable
internal fun BenefitText(
    benefits: ImmutableList<String>,
    modifier: Modifier = Modifier,
) {
    if (benefits.isEmpty()) return

    val benefit = remember { mutableStateOf("") }

    // Keyed on the list, so a new list cancels the running collector and starts a fresh one, while
    // recompositions with the same list keep it running.
    LaunchedEffect(benefits) {
        val collector = RollingTextCollector(benefits, benefit)
        collector.collect()
    }

    Crossfade(
        targetState = benefit.value,
        label = "benefit text cross fade",
    ) {
        // RollingTextContent gets the caller's modifier and is then invoked with the string each
        // crossfade layer is showing.
        RollingTextContent(modifier = modifier)(it)
    }
}

/**
 * When isPushSubscription is true, the filled icon is tinted primary on lilac and a tap runs
 * secondaryAction; when false, the disabled icon is tinted strawberry on primary, a 1dp border is
 * added and a tap runs primaryAction.
 */
@Composable
internal fun BenefitActionIcon(
    item: HomeLiveReservationItemModel,
    primaryAction: () -> Unit,
    secondaryAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val isCard = item.isPushSubscription
    val iconRes = if (isCard) R.drawable.uikit_ic_filled_notification_24 else R.drawable.uikit_ic_filled_notification_disable_24
    val iconColor = if (isCard) R.color.primary else R.color.strawberry
    val bgColor = if (isCard) R.color.lilac else R.color.primary

    // Padding comes before size, so the 8dp gap sits outside the 32dp circle and the box is 40dp
    // tall; clip comes before background so the fill stays round.
    Box(
        modifier = modifier
            .padding(top = 8.dp)
            .size(32.dp)
            .clip(CircleShape)
            .let {
                if (!isCard) {
                    it.borderWithClip(
                        thickness = 1.dp,
                        color = colorResource(id = 2131100432),
                        shape = CircleShape,
                    )
                } else {
                    it
                }
            }
            .background(color = colorResource(id = bgColor))
            .safeClickable(onClick = if (isCard) secondaryAction else primaryAction),
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(16.dp).align(Alignment.Center),
            colorFilter = ColorFilter.tint(colorResource(id = iconColor)),
        )
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun BenefitCard(
    item: HomeLiveReservationItemModel,
    isHighlighted: Boolean,
    isPip: Boolean,
    onPip: () -> Unit,
    primaryAction: () -> Unit,
    secondaryAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A tap anywhere on the row runs onPip; the action icon has its own click handler.
    Row(modifier = modifier.safeClickable(onClick = onPip)) {
        // 1.2083334 equals 145/120, so when the width hits its 145dp cap the height is exactly the
        // 120dp cap.
        GlideImage(
            model = item.coverUrl,
            contentDescription = null,
            modifier = Modifier
                .sizeIn(maxWidth = 145.dp, maxHeight = 120.dp)
                .aspectRatio(1.2083334f)
                .borderWithClip(
                    thickness = 1.dp,
                    color = colorResource(id = R.color.snow),
                    shape = RoundedCornerShape(8.dp),
                ),
            contentScale = ContentScale.Crop,
        )
        Spacer(modifier = Modifier.width(12.dp))
        BenefitTitleRow(item = item, modifier = Modifier.weight(1f).align(Alignment.CenterVertically))
        Spacer(modifier = Modifier.width(8.dp))
        if (!isHighlighted && !isPip) {
            BenefitActionIcon(
                item = item,
                primaryAction = primaryAction,
                secondaryAction = secondaryAction,
            )
        }
    }
}

@Composable
internal fun BenefitTitleRow(
    item: HomeLiveReservationItemModel,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        Text(
            text = item.scheduledTime,
            color = colorResource(id = 2131100443),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 19.24.sp,
        )
        Spacer(modifier = Modifier.height(10.dp))

        // Title
        Text(
            text = item.title,
            color = colorResource(id = 2131100443),
            fontSize = 13.sp,
            lineHeight = 19.24.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        // This 4dp gap stays even when BenefitText draws nothing for an empty list.
        Spacer(modifier = Modifier.height(4.dp))

        // Benefit text
        BenefitText(benefits = item.benefits)
    }
}
