/*
 * Builds the Compose pieces of a profile live tab: content video cards, schedule cards, and the
 * overlays, markers and messages drawn on them. VideoSection and VideoCard are the entry points.
 * Each stacks a thumbnail at a fixed aspect ratio over a title. The thumbnail composables layer a
 * media view, a status overlay and corner controls in one Box, where later children draw on top.
 * VideoStatusState picks one overlay from the item's resource state and flags, and VideoSection
 * picks a tappable status line the same way. Callbacks are passed down unchanged or wrapped so the
 * item is handed back to the caller.
 */
package app.live.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.dalleno.common.ui.model.ImageType
import co.dalleno.common.ui.widget.player.VideoPlayerView
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import extension.plainClickable
import app.compose.lambda.safeClickable
import extension.shapeBackground
import extension.shapeBorder
import show.grip.R
import show.grip.domain.model.ContentType
import show.grip.domain.model.ResourceState
import number.NumberFormatType
import player.VideoKey
import profile.live.ProfileLiveContentItem
import profilelive.ProfileLiveTab.Content as LiveTabContent
import profilelive.ProfileLiveTab.Schedule as LiveTabSchedule
import app.util.time.DateTimeFormat
import time.DateTimeValue
import app.datetime.DateTimeText
import widget.NumberText
import widget.VideoItemContent

/**
 * Heart toggle in a filled circle. When active it is a white circle with a bg_main-tinted selected
 * heart; when inactive it is a bg_main circle with an orange-tinted default heart. The tap routes
 * by state: an active icon calls onLongTap and an inactive one calls onTap, so only one of the two
 * can fire for a given render.
 */
@Composable
fun ActionIcon(
    isActive: Boolean,
    onTap: () -> Unit,
    onLongTap: () -> Unit,
    modifier: Modifier,
) {
    val bg = colorResource(if (isActive) R.color.white else R.color.bg_main)
    val tint = colorResource(if (!isActive) R.color.orange else R.color.bg_main)
    // The caller's modifier comes first, so its size and padding define the circle that
    // shapeBackground fills and that receives the click.
    Box(
        modifier
            .shapeBackground(bg, CircleShape)
            .safeClickable(if (isActive) onLongTap else onTap)
    ) {
        Image(
            painter = painterResource(if (isActive) R.drawable.lq_s_heart_select else R.drawable.lq_s_heart_default),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .align(Alignment.Center),
            colorFilter = ColorFilter.tint(tint),
        )
    }
}

/**
 * Overlay for a failed resource: a white scrim at 50% alpha fills the modifier, with an icon and a
 * bold 11sp message centred on it. VideoStatusState shows it for ResourceState.ERROR.
 */
@Composable
fun ErrorState(modifier: Modifier) {
    Box(
        modifier
            .background(colorResource(R.color.white).copy(alpha = 0.5f))
    ) {
        // fillMaxWidth plus CenterHorizontally centres the icon and message across the full width
        // of the overlay.
        Column(
            Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.lq_ic_news_error),
                contentDescription = null,
            )
            Text(
                text = stringResource(R.string.live_news_video_error),
                fontSize = 11.sp,
                color = colorResource(R.color.bg_main),
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

/**
 * Single-line stats row. It shows a view icon and the count, then, for non-live items only, a
 * small separator icon followed by either the given date text or a relative time.
 */
@Composable
fun ViewerInfo(
    isLive: Boolean,
    viewCount: Long,
    createdAt: String,
    timestamp: Long,
    modifier: Modifier
) {
    Row(
        modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.lq_ic_newsdetail_videoview),
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            colorFilter = ColorFilter.tint(colorResource(R.color.gray_c2)),
        )
        // The count is passed as a string and NumberText applies NumberFormatType.COMMA to it.
        NumberText(viewCount.toString(), 11, R.color.gray_c2, NumberFormatType.COMMA)
        // For live items the row ends after the count. The separator and the time appear only for
        // other content.
        if (!isLive) {
            Image(
                painter = painterResource(R.drawable.lq_ic_newsdetail_videotime),
                contentDescription = null,
                modifier = Modifier.size(2.dp),
                colorFilter = ColorFilter.tint(colorResource(R.color.gray_c2)),
            )
            // Without a date text the timestamp is shown as relative time
            if (createdAt.isBlank())
                DateTimeText(
                    DateTimeValue.Millis(timestamp),
                    DateTimeFormat.RELATIVE_DEFAULT,
                    color = colorResource(R.color.gray_c2),
                    fontSize = 11.sp,
                )
            else Text(
                text = createdAt,
                color = colorResource(R.color.gray_c2),
                fontSize = 11.sp,
            )
        }
    }
}

/**
 * Content card for the live tab: a thumbnail, a two-line title, a stats row and a fixed-height
 * status area. isLive controls only the status area's height and whether the unsaved-item branch
 * can run. The stats row derives its own live flag from the content type.
 */
@Composable
fun VideoSection(
    isLive: Boolean,
    isVisible: Boolean,
    item: LiveTabContent,
    onRetry: () -> Unit,
    onOpen: (LiveTabContent) -> Unit,
    onClose: (LiveTabContent) -> Unit,
    onSelect: () -> Unit,
    modifier: Modifier
) {
    Column(modifier) {
        // The thumbnail fills the width with aspect ratio 0.6869565 (width over height). A 200dp
        // wide card therefore gets a thumbnail about 291dp tall.
        VideoThumbnail(
            isVisible,
            item,
            onRetry,
            onOpen,
            Modifier
                .fillMaxWidth()
                .aspectRatio(0.6869565f)
        )
        Spacer(Modifier.height(12.dp))
        // The title is capped at two lines with an ellipsis. Its 16.9sp line height is 1.3 times
        // the 13sp font size.
        Text(
            text = item.content.title,
            color = colorResource(R.color.transparent_gray_50),
            fontSize = 13.sp,
            lineHeight = 16.9.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        Spacer(Modifier.height(2.dp))
        val content = item.content
        // Here an item counts as live only when its contentType is VIDEO_LIVE, independent of the
        // isLive parameter. A VIDEO_LIVE_VOD item therefore still shows its date or relative time.
        ViewerInfo(
            content.contentType == ContentType.VIDEO_LIVE,
            content.viewCount,
            content.dateText,
            content.timestamp,
            Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.height(7.dp))

        // The status area keeps its height (52dp when isLive, 28dp otherwise) even when no branch
        // below draws anything. Cards of the same mode and width therefore have the same total
        // height.
        Column(
            Modifier
                .fillMaxWidth()
                .height(if (isLive) 52.dp else 28.dp)
        ) {
            // Branch order matters. An ERROR resource state shows its message in either mode, and
            // tapping it calls onSelect. Otherwise, a live-mode item that is not saved shows a
            // message only if it is a VIDEO_LIVE_VOD in VALID state, and tapping it calls onClose
            // with the item. Every other combination leaves the area empty.
            when {
                content.resourceState == ResourceState.ERROR -> {
                    StatusMessage(onSelect, Modifier.fillMaxWidth(), stringResource(2132017731))
                }

                isLive && !content.isSaved -> {
                    if (content.contentType == ContentType.VIDEO_LIVE_VOD && content.resourceState == ResourceState.VALID) {
                        val message = stringResource(2132017737)
                        StatusMessage({ onClose(item) }, Modifier.fillMaxWidth(), message)
                    }
                }
            }
        }
    }
}

/**
 * Thumbnail stack for a content item. Box children draw in order: the media view filling the box,
 * a top-start marker, the status overlay, then the more button. The more button sits on top, so
 * taps on it reach it above the overlay.
 */
@Composable
fun VideoThumbnail(
    isLive: Boolean,
    item: LiveTabContent,
    onOpen: () -> Unit,
    onClose: (LiveTabContent) -> Unit,
    modifier: Modifier
) {
    Box(
        modifier
            .shapeBorder(
                1.dp,
                colorResource(R.color.transparent_gray_90),
                RoundedCornerShape(8.dp)
            )
            .background(colorResource(R.color.gray_0)),
    ) {
        val content = item.content
        // The player view receives the thumbnail URL with the ImageType.F_W750_H1125 postfix
        // appended, the cover URL, and a VideoKey.Profile.Live built from the content id. A tap
        // anywhere on it calls onOpen.
        VideoItemContent(
            true,
            true,
            VideoPlayerView.PlayerState.CENTER_CROP,
            content.thumbnailUrl + ImageType.F_W750_H1125.postfix,
            content.coverUrl,
            isLive,
            Modifier
                .fillMaxSize()
                .safeClickable(onOpen),
            VideoKey.Profile.Live(content.id),
        )

        // At most one top-start marker is drawn. A VIDEO_LIVE item gets the live icon even when
        // pinned, and only non-live pinned items get the Badge.
        when {
            content.contentType == ContentType.VIDEO_LIVE -> {
                LoadingPlaceholder(
                    Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 10.dp, top = 10.dp)
                )
            }

            item.isPinned -> {
                Badge(
                    Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 8.dp, top = 8.dp)
                )
            }
        }
        // The overlay is drawn after the media and the marker, so it covers both when present; for
        // some states it draws nothing.
        VideoStatusState(content, Modifier.fillMaxSize())
        // The more button calls onClose with this item. Its 40dp box is the touch target, while
        // the icon inside is 20dp.
        MoreButton(
            { onClose(item) },
            PaddingValues(top = 10.dp, end = 6.dp),
            20.dp,
            Modifier
                .align(Alignment.TopEnd)
                .size(40.dp),
        )
    }
}

/**
 * Overlay for an item that is neither punished nor published: the same 50% white scrim with a
 * camera icon and a caption.
 */
@Composable
fun NoVideoState(
    modifier: Modifier,
) {
    Box(
        modifier
            .background(colorResource(R.color.white).copy(alpha = 0.5f))
    ) {
        Column(
            Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.profile_live_ic_camera_init_s),
                contentDescription = null,
            )
            Text(
                text = stringResource(R.string.profile_live_caption_novideo_s),
                fontSize = 11.sp,
                color = colorResource(R.color.bg_main),
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

/**
 * Overlay while the resource is processing: the same scrim with only a centred caption.
 */
@Composable
fun ProcessingState(
    modifier: Modifier,
) {
    Box(
        modifier
            .background(colorResource(R.color.white).copy(alpha = 0.5f))
    ) {
        Text(
            text = stringResource(R.string.profile_live_caption_processing_s),
            modifier = Modifier.align(Alignment.Center),
            fontSize = 11.sp,
            color = colorResource(R.color.bg_main),
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Overlay for a punished item, using the same scrim, icon and caption layout as NoVideoState.
 */
@Composable
fun UnavailableState(
    modifier: Modifier,
) {
    Box(
        modifier
            .background(colorResource(R.color.white).copy(alpha = 0.5f))
    ) {
        Column(
            Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(2131231551),
                contentDescription = null,
            )
            Text(
                text = stringResource(2132018843),
                fontSize = 11.sp,
                color = colorResource(R.color.bg_main),
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

/**
 * Picks at most one overlay, and resource state is checked first. PROCESSING and ERROR show their
 * overlays whatever the flags are. Otherwise isPunished takes precedence over isPublished, so an
 * item that is both punished and unpublished shows UnavailableState. A published, unpunished item
 * gets no overlay.
 */
@Composable
fun VideoStatusState(item: ProfileLiveContentItem, modifier: Modifier) {
    when (item.resourceState) {
        ResourceState.PROCESSING -> {
            ProcessingState(modifier)
        }
        ResourceState.ERROR -> {
            ErrorState(modifier)
        }
        else -> {
            when {
                item.isPunished -> UnavailableState(modifier)
                !item.isPublished -> NoVideoState(modifier)
            }
        }
    }
}

/**
 * Tappable row of text and an arrow. safeClickable is applied to the caller's modifier, so the
 * whole row handles the tap, not just the text.
 */
@Composable
fun StatusMessage(onClick: () -> Unit, modifier: Modifier, message: String) {
    Row(modifier.safeClickable(onClick), verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = message,
            fontSize = 12.sp,
            color = colorResource(R.color.white_90),
            fontWeight = FontWeight.Bold,
        )
        Image(
            painter = painterResource(R.drawable.lq_ic_newsdetail_playlist_next),
            contentDescription = null,
            modifier = Modifier.size(13.dp),
            colorFilter = ColorFilter.tint(colorResource(R.color.white_90)),
        )
    }
}

/**
 * Plain image marking live items. The modifier carries its alignment and padding.
 */
@Composable
fun LoadingPlaceholder(modifier: Modifier) {
    Image(
        painter = painterResource(R.drawable.lq_ic_video_live_s),
        contentDescription = null,
        modifier = modifier
    )
}

/**
 * Centred two-line message above a pill-shaped button. Tapping the 170x47dp pill calls onRight.
 */
@Composable
fun ActionPanel(
    onRight: () -> Unit,
    onWrong: () -> Unit,
    modifier: Modifier,
) {
    // onWrong runs once, when the panel enters composition. The effect is keyed on Unit, so
    // recomposition does not repeat it, and a different onWrong lambda passed later is never
    // called.
    LaunchedEffect(Unit) {
        onWrong()
    }
    Column(
        modifier,
        verticalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.live_message_newline),
            fontSize = 15.sp,
            color = colorResource(R.color.orange),
            textAlign = TextAlign.Center,
        )
        // Modifier order matters here. Size and background come first, then the click, then the
        // padding. As a result the whole 170x47dp pill is tappable, and the 36dp and 13dp padding
        // only insets the text.
        Text(
            text = stringResource(R.string.live_message_removed),
            modifier = Modifier
                .width(170.dp)
                .height(47.dp)
                .shapeBackground(colorResource(2131100432), RoundedCornerShape(22.dp))
                .safeClickable(onRight)
                .padding(start = 36.dp, top = 13.dp, end = 36.dp, bottom = 13.dp),
            fontSize = 14.sp,
            color = colorResource(R.color.transparent_gray_50),
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Empty-list placeholder: a 64dp circle holding a 30dp tinted icon, above an orange message. Both
 * are centred vertically with 20dp between them.
 */
@Composable
fun EmptyMessage(modifier: Modifier) {
    Column(
        modifier,
        verticalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            Modifier
                .size(64.dp)
                .shapeBackground(colorResource(2131100432), CircleShape)
        ) {
            Image(
                painter = painterResource(R.drawable.profile_live_ic_message_init_big),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(30.dp),
                colorFilter = ColorFilter.tint(colorResource(R.color.gray_c2)),
            )
        }
        Text(
            text = stringResource(R.string.live_message_empty),
            fontSize = 15.sp,
            color = colorResource(R.color.orange),
        )
    }
}

/**
 * Icon button whose touch area is the whole caller-sized box, while the icon is pinned to the
 * top-end corner with the given padding and size. With the 40dp box, 20dp icon, and 10dp top and
 * 6dp end padding used by both callers, the icon sits near the corner and the rest of the box
 * still catches taps.
 */
@Composable
fun MoreButton(
    onClick: () -> Unit,
    moreIconPadding: PaddingValues,
    moreIconSize: Dp,
    modifier: Modifier,
) {
    val moreIconAlignment = Alignment.TopEnd
    Box(modifier.plainClickable(onClick)) {
        Image(
            painter = painterResource(R.drawable.lq_ic_video_more),
            contentDescription = null,
            modifier = Modifier
                .padding(moreIconPadding)
                .size(moreIconSize)
                .align(moreIconAlignment),
        )
    }
}

/**
 * Pinned-item marker image. Its layout comes entirely from the modifier.
 */
@Composable
fun Badge(modifier: Modifier) {
    Image(
        painter = painterResource(R.drawable.profile_live_block_ic_record),
        contentDescription = null,
        modifier = modifier,
    )
}

/**
 * Fixed 46x24dp rounded chip with a centred bold caption. Callers set only its position.
 */
@Composable
fun Caption(modifier: Modifier) {
    Box(
        modifier
            .width(46.dp)
            .height(24.dp)
            .shapeBackground(colorResource(2131100201), RoundedCornerShape(13.dp))
    ) {
        Text(
            text = stringResource(R.string.profile_live_block_caption_s),
            modifier = Modifier.align(Alignment.Center),
            color = colorResource(R.color.bg_main),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Scrim with two centred lines. The subtitle is drawn above the title, even though title is the
 * earlier parameter.
 */
@Composable
fun TitleBlock(modifier: Modifier, title: String, subtitle: String) {
    Box(modifier.background(colorResource(R.color.white).copy(alpha = 0.5f))) {
        Column(
            Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = subtitle,
                color = colorResource(R.color.bg_main),
                fontSize = 14.sp,
            )
            Text(
                text = title,
                color = colorResource(R.color.bg_main),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

/**
 * Schedule thumbnail: a cropped network image, a scrim with text, a top-start caption chip and at
 * most one corner control. clip comes before safeClickable, so the click area follows the 8dp
 * rounded corners.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ScheduleThumbnail(
    isSelected: Boolean,
    isEnabled: Boolean,
    isActive: Boolean,
    imageUrl: String,
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    onTap: () -> Unit,
    onLongTap: () -> Unit,
    onMore: () -> Unit,
    modifier: Modifier,
) {
    Box(
        modifier
            .clip(RoundedCornerShape(8.dp))
            .safeClickable(onClick)
    ) {
        GlideImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        TitleBlock(Modifier.fillMaxSize(), title, subtitle)
        Caption(
            Modifier
                .align(Alignment.TopStart)
                .padding(start = 10.dp, top = 10.dp)
        )
        // Choice of corner control. A selected card shows the more button at the top end. An
        // unselected card shows the heart ActionIcon at the bottom end only when isEnabled is
        // false. An unselected, enabled card shows neither.
        if (isSelected) {
            MoreButton(
                onMore,
                PaddingValues(top = 10.dp, end = 6.dp),
                20.dp,
                Modifier
                    .align(Alignment.TopEnd)
                    .size(40.dp),
            )
        } else if (!isEnabled) {
            ActionIcon(
                isActive,
                onTap,
                onLongTap,
                Modifier
                    .padding(end = 10.dp, bottom = 10.dp)
                    .size(32.dp)
                    .align(Alignment.BottomEnd),
            )
        }
    }
}

/**
 * Schedule card: a thumbnail at the same aspect ratio as the content card, then the schedule
 * title. It maps schedule fields onto ScheduleThumbnail. isFavorite drives the heart's active
 * state, mainText and subText become the title and subtitle lines, and onEdit and onDelete are
 * passed as the heart's onTap and onLongTap.
 */
@Composable
fun VideoCard(
    isSelected: Boolean,
    isEnabled: Boolean,
    item: LiveTabSchedule,
    onClick: (LiveTabSchedule) -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    onMore: (LiveTabSchedule) -> Unit,
    modifier: Modifier,
) {
    Column(modifier) {
        val schedule = item.schedule
        // onClick and onMore are wrapped so each hands this item back to the caller. The caption
        // under the thumbnail uses schedule.title, a different field from the mainText drawn on
        // the image.
        ScheduleThumbnail(
            isSelected,
            isEnabled,
            schedule.isFavorite,
            schedule.imageUrl,
            schedule.mainText,
            schedule.subText,
            { onClick(item) },
            onEdit,
            onDelete,
            { onMore(item) },
            Modifier
                .fillMaxWidth()
                .aspectRatio(0.6869565f),
        )
        Spacer(Modifier.height(12.dp))
        Text(
            text = item.schedule.title,
            color = colorResource(R.color.transparent_gray_50),
            fontSize = 13.sp,
            lineHeight = 16.9.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}
