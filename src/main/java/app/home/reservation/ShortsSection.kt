/*
 * Lays out the home shorts section: a header with title and count, a horizontal row of autoplaying
 * video cards, and impression logging for that row. ShortsSection creates one LazyListState and
 * gives it to both the LazyRow and ShortsList, so impressions follow the scroll position the user
 * sees. ShortsItem draws each card as a stack of video, bottom gradient, optional status badge and
 * count label.
 */
package app.home.reservation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.home2.HomeShortsItemModel
import app.home2.HomeShortsUiState
import app.home2.ShortsStatus
import app.hometab.log.HomeTabLogType
import app.playback.PlaybackTag
import app.typography.TextSpacing
import app.compose.lambda.noRippleSafeClickable
import app.uikit.roundedBorder
import app.uikit.trackLazyListImpressions
import show.grip.domain.model.ResourceState as ResourceState2
import app.widget.AppText
import app.widget.AutoPlayVideo
import co.dalleno.common.ui.widget.player.VideoPlayerView
import kotlinx.collections.immutable.ImmutableList

@Composable
fun ShortsSection(
    uiState: HomeShortsUiState,
    expanded: Boolean,
    onMoreClick: () -> Unit,
    onShortsClick: (String, String, Int) -> Unit,
    onMoreItemClick: () -> Unit,
    onImpressed: (HomeTabLogType) -> Unit,
    modifier: Modifier,
) {
    Column(modifier = modifier.padding(vertical = 24.dp), horizontalAlignment = Alignment.Start) {
        // A count of zero is passed as null, so the header gets no count at all, and showMore
        // stays on regardless of the ten-item rule the row uses.
        SectionHeader(
            title = uiState.title,
            showMore = true,
            onClick = onMoreClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            count = uiState.count.takeIf { it != 0 },
        )

        val lazyListState = rememberLazyListState()

        // Remembered on all four inputs, so LazyRow gets the same content object until the state,
        // the expansion flag or a callback changes.
        val shortsRowContent = remember(uiState, expanded, onShortsClick, onMoreItemClick) {
            ShortsRowContent(
                uiState = uiState,
                expanded = expanded,
                onShortsClick = onShortsClick,
                onMoreItemClick = onMoreItemClick,
            )
        }
        LazyRow(
            modifier = Modifier.padding(top = 12.dp),
            state = lazyListState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            content = shortsRowContent,
        )

        // Draws nothing itself; it only attaches impression tracking to the row's list state.
        ShortsList(
            lazyListState,
            uiState.shortsList,
            onImpressed,
        )
    }
}

@Composable
fun ShortsList(
    listState: LazyListState,
    items: ImmutableList<HomeShortsItemModel>,
    onImpressed: (HomeTabLogType) -> Unit,
) {
    // Maps an impressed index to its model in items and logs it as a Shorts entry; remembered so
    // the tracker keeps a stable lambda until the list or callback changes.
    val onItemImpressed = remember(items, onImpressed) {
        { index: Int -> onImpressed(HomeTabLogType.Shorts(items[index])) }
    }
    listState.trackLazyListImpressions(
        items,
        onImpressed = onItemImpressed,
    )
}

@Composable
fun ShortsItem(
    item: HomeShortsItemModel,
    expanded: Boolean,
    onShortsClick: (String, String) -> Unit,
    modifier: Modifier,
) {
    // With the 153 dp width set by ShortsItemContent, the 0.6652174 width-to-height ratio makes
    // the card 230 dp tall.
    val cardModifier = modifier
        .roundedBorder(1.dp, colorResource(2131099707), RoundedCornerShape(8.dp))
        .background(colorResource(2131100433))
        .aspectRatio(0.6652174f)
    val onClick = remember(item, onShortsClick) {
        { onShortsClick(item.shortsId, item.coverUrl) }
    }

    Box(cardModifier.noRippleSafeClickable(onClick)) {
        AutoPlayVideo(
            true,
            true,
            VideoPlayerView.PlayMode.AUTO,
            item.videoUrl,
            item.coverUrl,
            expanded,
            Modifier.fillMaxWidth(),
            PlaybackTag.Home.Shorts(item.shortsId),
        )

        // The strip is 20% of the card height, capped at 45 dp; on a 230 dp card, 20% would be 46
        // dp, so the cap applies.
        Box(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.2f)
                .heightIn(max = 45.dp)
                .align(Alignment.BottomCenter)
                .background(
                    Brush.verticalGradient(
                        listOf(colorResource(2131099734), colorResource(2131099711))
                    )
                )
        )

        // Only one status overlay is shown; processing and error states take precedence.
        val status: ShortsStatus? = when {
            // Checks run in order, so an item that is both blocked and private shows Blocked, and
            // only Private shows when nothing above matches.
            item.resourceState == ResourceState2.PROCESSING -> ShortsStatus.Processing.Pending
            item.resourceState == ResourceState2.ERROR -> ShortsStatus.Failed.Reason.ERROR
            item.isBlocked -> ShortsStatus.Blocked
            !item.isPublic -> ShortsStatus.Private
            else -> null
        }
        // Drawn after the video and gradient, the badge covers them, while the count label below
        // is drawn last and stays on top.
        if (status != null) {
            ShortsStatusBadge(status, Modifier.fillMaxSize())
        }

        Duration(
            item.viewCount,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 10.dp, bottom = 10.dp),
        )
    }
}

/**
 * Shows an icon and the given number as plain text through toString, with no time formatting, and
 * tints icon and text with the same color resource.
 */
@Composable
fun Duration(timestampMillis: Long, modifier: Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(2131231720),
            contentDescription = null,
            modifier = Modifier,
            colorFilter = ColorFilter.tint(colorResource(2131100430)),
        )
        AppText(
            timestampMillis.toString(),
            12,
            2131100430,
            TextSpacing.COMPACT,
            Modifier.padding(start = 4.dp),
        )
    }
}
