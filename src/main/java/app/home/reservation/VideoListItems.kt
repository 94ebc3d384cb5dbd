/*
 * Draws a horizontally scrolling home section of video cards. VideoSection places a header over a
 * LazyRow of VideoItemCard entries and reports impressions by mapping visible indices back to
 * content ids. Each card stacks a video player with an optional badge over it, then a two-line
 * title, then a row with the view count and date. The section's isSelected flag goes unchanged to
 * every card and becomes each player's active flag. Live content plays unmuted with no implicit
 * play, shows a live icon and hides its creation time.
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.compose.ImpressionDetector
import app.compose.clippedBorder
import app.compose.lambda.noRippleSafeClickable
import app.components.CountText
import co.dalleno.common.ui.widget.player.VideoPlayerView
import app.datetime.DateTimeText
import show.grip.domain.model.ContentType
import show.grip.domain.model.ResourceState
import app.format.CountFormat
import app.home2.ContentBadge
import app.home2.HomeContentItemModel
import app.home2.HomeContentUiState
import app.player.PlayerKey
import app.util.time.TimeValue
import co.dalleno.common.ui.widget.player.VideoPlayerView

/**
 * 单个视频项
 * 
 * @param item 内容项数据
 * @param isSelected 是否被选中
 * @param onItemClick 点击回调
 * @param modifier Modifier
 */
@Composable
internal fun VideoItemCard(
    item: HomeContentItemModel,
    isSelected: Boolean,
    onItemClick: () -> Unit,
    modifier: Modifier,
) {
    // The click handler sits on the whole column, so tapping the cover, the title or the stats all
    // trigger onItemClick.
    Column(
        modifier =
            modifier
                .noRippleSafeClickable(onItemClick),
    ) {
        // 视频封面
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.6652174f),
        ) {
            // The border and background are built here and passed into VideoPlayerItem, which
            // applies them to its own Box, so they frame the player area rather than the badge
            // overlay.
            val videoModifier =
                Modifier
                    .fillMaxSize()
                    .clippedBorder(
                        1.dp,
                        colorResource(2131099707),
                        RoundedCornerShape(8.dp),
                    ).background(
                        colorResource(2131100433),
                        RectangleShape,
                    )
            VideoPlayerItem(
                contentId = item.contentId,
                coverUrl = item.coverUrl,
                videoUrl = item.videoUrl,
                isLive = item.contentType == ContentType.VIDEO_LIVE,
                isSelected = isSelected,
                modifier = videoModifier,
            )

            // 统一计算不可播放状态 (使用 HomeContentItemModel 中的权威字段)
            val unplayableType =
                when {
                    // The branches are checked top to bottom and the first match wins, so
                    // processing outranks error, error outranks punished, and punished outranks
                    // unpublished. For example, a punished item that is still processing shows the
                    // processing badge. If nothing matches, the result is null and the item is
                    // treated as playable.
                    item.resourceState == ResourceState.PROCESSING -> ContentBadge.Processing.Default
                    item.resourceState == ResourceState.ERROR -> ContentBadge.Error.Reason.FAILED
                    item.isPunished -> ContentBadge.Punished
                    !item.isPublished -> ContentBadge.Unpublished
                    else -> null
                }

            // The badge is declared after the player in the same Box, so it is drawn on top and
            // covers the whole cover area.
            if (unplayableType != null) {
                UnplayableStateBadge(
                    type = unplayableType,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
        // 视频标题（最多两行，超出显示省略号）
        CaptionText(
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
            text = item.title,
        )
        // Live items pass a null createdAt, which makes ViewStats leave out both the separator dot
        // and the date.
        ViewStats(
            viewCount = item.viewCount,
            createdAt = if (item.contentType != ContentType.VIDEO_LIVE) item.createdAt else null,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        )
    }
}

@Composable
private fun CaptionText(
    text: String,
    modifier: Modifier,
) {
    // The Text is capped at two lines and ellipsized when it runs longer.
    Text(
        text = text,
        color = colorResource(2131100443),
        fontSize = 14.sp,
        lineHeight = 20.72.sp, // 14sp * 1.48 ≈ 20.72sp
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
        modifier = modifier,
    )
}

/**
 * Every card in the row receives the same isSelected value, and a click reports the card's list
 * index together with its item. onItemMoreClick is accepted but not used anywhere in this body.
 */
@Composable
fun VideoSection(
    uiState: HomeContentUiState,
    isSelected: Boolean,
    onMoreClick: () -> Unit,
    onContentClick: (Int, HomeContentItemModel) -> Unit,
    onItemMoreClick: () -> Unit,
    onImpressed: (String) -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.padding(vertical = 24.dp),
    ) {
        // takeIf turns a count of 0 into null, so an empty count is passed as no hint instead of a
        // zero.
        SectionHeader(
            title = uiState.title,
            showMore = true,
            onMoreClick = onMoreClick,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            countHint = uiState.count.takeIf { it != 0 },
        )

        // The state is remembered so the scroll position survives recomposition. The same state
        // object is shared with ImpressionDetector, which reads visibility from it.
        val listState = rememberLazyListState()

        LazyRow(
            state = listState,
            modifier = Modifier.padding(top = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            contentPadding = PaddingValues(horizontal = 16.dp),
            content = {
                itemsIndexed(uiState.contents) { index, item ->
                    VideoItemCard(
                        item = item,
                        isSelected = isSelected,
                        onItemClick = { onContentClick(index, item) },
                        modifier = Modifier,
                    )
                }
            },
        )

        // The callback is remembered with uiState and onImpressed as keys, so a new lambda is
        // created only when either of them changes. getOrNull skips indices outside the current
        // list; for example, index 4 on a three-item list reports nothing instead of throwing.
        ImpressionDetector(
            listState,
            uiState.contents,
            onImpressed = remember(uiState, onImpressed) {
                { index: Int ->
                    uiState.contents.getOrNull(index)?.let { onImpressed(it.contentId) }
                }
            },
        )
    }
}

@Composable
private fun VideoPlayerItem(
    contentId: String,
    coverUrl: String,
    videoUrl: String,
    isLive: Boolean,
    isSelected: Boolean,
    modifier: Modifier,
) {
    Box(
        modifier = modifier,
    ) {
        // The player key is derived from contentId. Non-live video is muted and allowed to play
        // implicitly, while live video gets the opposite for both flags.
        VideoPlayerView(
            modifier = Modifier.fillMaxWidth(),
            cover = coverUrl,
            video = videoUrl,
            layoutMode = VideoPlayerView.ResizeMode.AUTO,
            active = isSelected,
            playerKey = PlayerKey.Content.Card(contentId),
            muted = !isLive,
            allowImplicitPlay = !isLive,
        )

        // The live icon is declared after the player, so it is drawn over the video's top-start
        // corner with a 10dp inset.
        if (isLive) {
            Image(
                painter = painterResource(R.drawable.live),
                contentDescription = null,
                modifier =
                    Modifier.padding(
                        start = 10.dp,
                        top = 10.dp,
                    ),
            )
        }
    }
}

@Composable
private fun ViewStats(
    viewCount: Long,
    createdAt: Long?,
    modifier: Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val density = LocalDensity.current
        // toSp divides by the font scale, so the text renders at a fixed 11dp regardless of the
        // system font setting. The value is computed once per composition lifetime.
        val fontSize = remember { with(density) { 11.dp.toSp() } }

        // 浏览量
        Image(
            painter = painterResource(R.drawable.eye),
            contentDescription = null,
            modifier = Modifier,
            colorFilter = ColorFilter.tint(colorResource(2131100437)),
        )
        // CountText takes an Int font size, so the sp value is truncated. For example, at a font
        // scale of 1.3 the size is about 8.46sp, which is passed as 8.
        CountText(
            text = viewCount.toString(),
            fontSize = fontSize.value.toInt(),
            colorRes = 2131101160,
            format = CountFormat.COMPACT,
            modifier = Modifier.padding(start = 4.dp),
        )

        // 发布时间
        if (createdAt != null) {
            // This draws a 2dp circular dot with 3dp of space on each side, separating the view
            // count from the date.
            Box(
                modifier =
                    Modifier
                        .padding(horizontal = 3.dp)
                        .size(2.dp)
                        .background(colorResource(2131100437), CircleShape),
            )
            // The raw createdAt value is wrapped in TimeValue.Timestamp before it is formatted by
            // DateTimeText.
            DateTimeText(
                timestamp = TimeValue.Timestamp(createdAt),
                modifier = Modifier,
                color = colorResource(2131101160),
                fontSize = fontSize,
                lineHeight = 14.06.sp,
            )
        }
    }
}
