/*
 * Shows a paged list of previously watched shorts with pull-to-refresh, and a centered spinner
 * while the view model's UI state is still loading. ShortsHistoryListScreen collects that state.
 * When it is Done, ShortsHistoryListContent collects its paging data, turns each item's timestamp
 * and duration into text, and passes plain values to HistoryListItem. HistoryListItem lays out the
 * video preview, the stats panel and an options icon. A local isRefreshing flag is shared by the
 * pull gesture, the paging error wrapper and a load-state effect, so the indicator appears on pull
 * and disappears when the refresh finishes or fails.
 */
@file:JvmName("ShortsHistoryListScreenKt")

package app.contents

import android.text.format.DateUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import app.compose.FormattedNumberText
import app.compose.LoadingProgress
import app.compose.VideoPlayer
import app.compose.collectWithErrorHandler
import app.format.NumberFormatter
import app.compose.lambda.noRippleSafeClickable as simpleClickable
import app.math.LogAccumulators
import co.dalleno.common.ui.model.ImageType
import co.dalleno.common.ui.widget.player.VideoPlayerView
import almelia.event.AlmeLiaState.Done
import almelia.event.AlmeLiaState.Loading
import co.dalleno.shorts.ui.history.viewmodel.ShortsHistoryListViewModel
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import shorts.history.ShortsHistoryListActions
import shorts.history.ShortsHistoryListItem
import java.util.concurrent.TimeUnit

/**
 * Stacks the title (at most two lines, ellipsized), the view and like counts, the
 * already-formatted creation text, and an avatar-and-name row. Only that last row reacts to taps,
 * through onProfileClick. The counts arrive as Long and are turned into strings because
 * FormattedNumberText takes a string count and formats it with NumberFormatter.COMPACT.
 */
@Composable
fun ShortStatsPanel(
    modifier: Modifier,
    title: String,
    viewCountRaw: Long,
    likeCountRaw: Long,
    createdAt: String,
    userName: String,
    profileUrl: String,
    onProfileClick: () -> Unit
) {
    // The 8dp top padding matches the 8dp top padding on the options icon in HistoryListItem, so
    // the title and the icon start on the same line.
    Column(modifier = modifier.fillMaxSize().padding(top = 8.dp)) {
        Text(
            text = title,
            color = colorResource(2131100430),
            fontSize = 16.sp,
            lineHeight = 16.9.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        Spacer(modifier = Modifier.height(6.dp))

        // 조회수 + 좋아요
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(2131231767),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(1.5.dp))
            FormattedNumberText(
                count = viewCountRaw.toString(),
                fontSize = 13,
                fontColor = 2131100440,
                format = NumberFormatter.COMPACT
            )
            Spacer(modifier = Modifier.width(4.dp))
            // A 3dp square box drawn between the view count and the like count to separate them.
            Box(
                modifier = Modifier
                    .size(3.dp)
                    .background(colorResource(2131099701))
                    .clip(CircleShape)
            )
            Spacer(modifier = Modifier.width(4.dp))
            Image(
                painter = painterResource(2131231597),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(1.5.dp))
            FormattedNumberText(
                count = likeCountRaw.toString(),
                fontSize = 13,
                fontColor = 2131100440,
                format = NumberFormatter.COMPACT
            )
        }

        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = createdAt,
            color = colorResource(2131100440),
            fontSize = 13.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(modifier = Modifier.height(10.dp))
        Row(
            modifier = Modifier.simpleClickable(onProfileClick),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ThumbnailImage(profileUrl)
            Spacer(modifier = Modifier.width(5.dp))
            Text(
                text = userName,
                color = colorResource(2131100437),
                fontSize = 13.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Draws a fixed 96x139dp rounded tile: a gradient backdrop, a video player filling the tile, and
 * the duration text overlaid at the top end. Whether the preview plays is decided only by
 * isPlaying. shortsId is used only to build the player's log target.
 */
@Composable
fun VideoPreviewSurface(
    shortsId: String,
    coverUrl: String,
    playbackUrl: String,
    duration: String,
    isPlaying: Boolean
) {
    Box(
        modifier = Modifier
            .width(96.dp)
            .height(139.dp)
            .clip(RoundedCornerShape(5.dp))
            .border(1.dp, colorResource(2131099698), RoundedCornerShape(5.dp))
            .background(
                Brush.verticalGradient(
                    listOf(colorResource(2131099739), colorResource(2131099734)),
                    startY = 0f,
                    endY = 25f
                )
            )
    ) {
        // Arguments are positional. The cover URL is the item's URL with the ImageType.F_W270_H405
        // postfix appended by plain string concatenation.
        VideoPlayer(
            true,
            true,
            VideoPlayerView.ResizeMode.ZOOM,
            coverUrl + ImageType.F_W270_H405.postfix,
            playbackUrl,
            isPlaying,
            Modifier.fillMaxSize(),
            LogAccumulators.LogTarget.ShortsTarget(shortsId)
        )
        // Declared after the player so it is drawn on top of the video inside the Box.
        Text(
            text = duration,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 3.dp, end = 8.dp),
            color = colorResource(2131100430),
            fontSize = 12.sp
        )
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ThumbnailImage(coverUrl: String) {
    // A blank URL (empty or whitespace only) shows a local drawable instead of going to Glide.
    // Both branches use the same 23dp circular clip, so the profile row keeps its size either way.
    if (coverUrl.isBlank()) {
        Image(
            painter = painterResource(2131231591),
            contentDescription = null,
            modifier = Modifier.size(23.dp).clip(CircleShape)
        )
    } else {
        GlideImage(
            model = coverUrl,
            contentDescription = null,
            modifier = Modifier.size(23.dp).clip(CircleShape)
        )
    }
}

@Composable
fun EmptyHistoryMessage() {
    // verticalScroll makes the empty state scrollable, which lets the parent's pullRefresh receive
    // nested scroll events, so the list can still be pulled to refresh when it has no items.
    Box(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Text(
            text = stringResource(2132018855),
            modifier = Modifier.align(Alignment.Center),
            color = colorResource(2131100440),
            fontSize = 14.sp
        )
    }
}

@Composable
fun HistoryListItem(
    shortsId: String,
    title: String,
    coverUrl: String,
    playbackUrl: String,
    viewCount: Long,
    likeCount: Long,
    createdAt: String,
    userName: String,
    duration: String,
    profileUrl: String,
    isPlaying: Boolean,
    onItemClick: () -> Unit,
    onProfileClick: () -> Unit,
    onMoreClick: () -> Unit
) {
    // The whole row calls onItemClick. The stats panel takes weight(1f), so it gets the width left
    // after the fixed 96dp preview, the 15dp spacer and the 20dp icon.
    Row(modifier = Modifier.fillMaxWidth().simpleClickable(onItemClick)) {

        // 썸네일
        VideoPreviewSurface(shortsId, coverUrl, playbackUrl, duration, isPlaying)
        Spacer(modifier = Modifier.width(15.dp))

        ShortStatsPanel(
            modifier = Modifier.weight(1f),
            title = title,
            viewCountRaw = viewCount,
            likeCountRaw = likeCount,
            createdAt = createdAt,
            userName = userName,
            profileUrl = profileUrl,
            onProfileClick = onProfileClick
        )
        // 추가 옵션 버튼
        Image(
            painter = painterResource(2131231765),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 8.dp)
                .size(20.dp)
                .simpleClickable(onMoreClick)
        )
    }
}

/**
 * Switches between the loading spinner and the list on the view model's UI state. The state is
 * collected with lifecycle awareness, so collection pauses while the screen is below the started
 * state.
 */
@Composable
fun ShortsHistoryListScreen(
    viewModel: ShortsHistoryListViewModel,
    actions: ShortsHistoryListActions,
) {
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    when (uiState) {
        Loading -> {
            LoadingIndicator()
        }

        is Done -> {
            // The explicit cast is needed because uiState is a delegated property, and Kotlin
            // cannot smart-cast a delegated property after the is-check.
            ShortsHistoryListContent(
                state = uiState as Done,
                onClickItem = actions.onClickItem,
                onClickProfile = actions.onClickProfile,
                onClickMore = actions.onClickMore,
                onRefresh = actions.onRefresh,
                onError = actions.onError,
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ShortsHistoryListContent(
    state: Done,
    onClickItem: (ShortsHistoryListItem, Int) -> Unit,
    onClickProfile: (String, String, Int) -> Unit,
    onClickMore: (ShortsHistoryListItem) -> Unit,
    onRefresh: () -> Unit,
    onError: (Throwable) -> Unit,
) {
    // Tracks whether the pull indicator spins. Three places write it: the pull callback sets it,
    // and both the load-state effect and the error wrapper clear it.
    var isRefreshing by remember { mutableStateOf(false) }

    // Remembered with onError as the key, so the wrapper is rebuilt only when onError changes. It
    // clears isRefreshing before forwarding the error, so a failed refresh does not leave the
    // indicator spinning.
    val onPagingError = remember(onError) {
        { throwable: Throwable ->
            isRefreshing = false
            onError(throwable)
        }
    }
    // The paging data is collected here with the error wrapper as its error callback.
    val lazyPagingItems = state.list.collectWithErrorHandler(onPagingError)

    val rendererState = rememberLazyListState()

    // The pull callback sets the flag first so the indicator shows at once, then reloads the
    // paging data from scratch, then notifies the actions object. It is remembered against the
    // paging items and onRefresh so it always targets the current instances.
    val refreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = remember(lazyPagingItems, onRefresh) {
            {
                isRefreshing = true
                lazyPagingItems.refresh()
                onRefresh()
            }
        }
    )

    // 새로고침이 끝나면 인디케이터를 숨김
    LaunchedEffect(lazyPagingItems.loadState.refresh) {
        if (lazyPagingItems.loadState.refresh is LoadState.NotLoading) {
            isRefreshing = false
        }
    }

    Box(modifier = Modifier.fillMaxSize().pullRefresh(refreshState)) {
        // During the first load itemCount is 0 but endOfPaginationReached is still false, so an
        // empty LazyColumn is shown instead of the message. The message appears only once paging
        // has confirmed there are no items.
        if (lazyPagingItems.loadState.append.endOfPaginationReached && lazyPagingItems.itemCount == 0) {
            EmptyHistoryMessage()
        } else {
            // The same auto-play flag is passed as isPlaying to every row, so all rendered
            // previews share one play state.
            val autoNext = state.isAutoPlayEnabled
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 15.dp),
                state = rendererState,
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Reading lazyPagingItems[index] lets paging load the next page as the list nears
                // its end. A null item is a placeholder that has not loaded yet and renders
                // nothing.
                items(lazyPagingItems.itemCount) { index ->
                    val item = lazyPagingItems[index]
                    if (item != null) {
                        // 미래 시각은 현재 시각으로 맞춤
                        val relativeTime = DateUtils.getRelativeTimeSpanString(
                            item.createdAt.coerceAtMost(System.currentTimeMillis())
                        ).toString()
                        // Splits milliseconds into whole minutes and the leftover seconds. For
                        // example, 125000 ms gives 2 minutes and 5000 ms left, so "02:05". Minutes
                        // are not capped at 60: 3725000 ms gives "62:05".
                        val durationString = item.duration.let { ms ->
                            val min = TimeUnit.MILLISECONDS.toMinutes(ms)
                            val sec = TimeUnit.MILLISECONDS.toSeconds(ms - TimeUnit.MINUTES.toMillis(min))
                            String.format("%02d:%02d", min, sec)
                        }

                        HistoryListItem(
                            shortsId = item.shortsId,
                            title = item.titleOneLine,
                            coverUrl = item.coverUrl,
                            playbackUrl = item.playbackUrl,
                            viewCount = item.viewCount,
                            likeCount = item.likeCount,
                            duration = durationString,
                            userName = item.userName,
                            createdAt = relativeTime,
                            profileUrl = item.profileUrl,
                            isPlaying = autoNext,
                            onItemClick = { onClickItem(item, index) },
                            onProfileClick = { onClickProfile(item.shortsId, item.userId, index) },
                            onMoreClick = { onClickMore(item) }
                        )
                    }
                }
            }
        }
        // Declared last so it is drawn above the list or the empty message. It reads the same
        // isRefreshing flag as the pull state.
        PullRefreshIndicator(
            isRefreshing,
            refreshState,
            Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * Fills the screen and centers the shared progress widget; ShortsHistoryListScreen shows it while
 * uiState is Loading.
 */
@Composable
fun LoadingIndicator() {
    Box(modifier = Modifier.fillMaxSize()) {
        LoadingProgress(Modifier.align(Alignment.Center))
    }
}
