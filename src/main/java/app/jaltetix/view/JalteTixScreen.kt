/*
 * Shows a video editing screen where the user picks a start point in the video, trims up to 60000
 * ms after it, and can jump to product timestamps before moving on. JalteTixRoute collects UI
 * state and a paged timeline from the view model and passes them down. JalteTixContent holds three
 * pieces of state: the window start, the trim range relative to that start, and the selected
 * product. VideoPreviewSection connects that state to an ExoPlayer that only becomes available
 * through a callback. Player progress drives a loop effect and the marker drawn by EditRangeTrack.
 * The next action reports the selected product id with absolute start and end times, computed as
 * window start plus trim bounds.
 */
package app.jaltetix.view

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.exoplayer.ExoPlayer
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.compose.lambda.noRippleSafeClickable as noRippleClickable
import app.compose.lambda.backgroundWithClip as roundedBackground
import app.common.model.ValueRange
import app.common2.DensityUtils.dpToPx
import app.compose.TitleRow
import app.compose.VideoPlayerWithCallbacks
import co.dalleno.common.ui.widget.player.VideoPlayerView.PlayerProgress
import media.shorts.lambdas.JalteTixActions
import co.dalleno.media.ui.jaltetix.model.JalteTixUiState
import co.dalleno.media.ui.jaltetix.model.TimelineListItem as ShortsProduct
import co.dalleno.media.ui.jaltetix.viewmodel.JalteTixViewModel
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Box stacks later children above earlier ones, so the loading overlay is drawn over the content
 * and receives touches first.
 */
@Composable
fun JalteTixRoute(
    viewModel: JalteTixViewModel,
    actions: JalteTixActions
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so the
    // state holds its last value while the screen is in the background.
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // itemCount grows as pages load, and any read recomposes the screen.
    val productList = viewModel.timelineFlow.collectAsLazyPagingItems()

    Box(modifier = Modifier.fillMaxSize()) {
        JalteTixContent(
            uiState = uiState,
            productList = productList,
            actions = actions
        )
        if (uiState.isLoading) {
            LoadingIndicator()
        }
    }
}

/**
 * position is the window start in ms within the video, and trimRange is in 0..60000 ms relative to
 * that start. selectedProduct stays null until a product is tapped, and all three live only in
 * this composition.
 */
@Composable
fun JalteTixContent(
    uiState: JalteTixUiState,
    productList: LazyPagingItems<ShortsProduct>,
    actions: JalteTixActions
) {
    var position by remember { mutableFloatStateOf(0f) }
    // The trim range starts as the whole 60000 ms window.
    var trimRange by remember { mutableStateOf(ValueRange(0f, 60000f)) }
    var selectedProduct by remember { mutableStateOf<ShortsProduct?>(null) }

    Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        TitleRow(
            title = stringResource(2132019319),
            startIconRes = 2131231535,
            onStartIconClick = actions.onBackButtonClicked
        )
        // weight(1f) gives this section all the height left after the title row and the 50 dp bar
        // below.
        VideoPreviewSection(
            videoUrl = uiState.videoUrl,
            durationMs = uiState.durationMs,
            products = productList,
            position = position,
            range = trimRange,
            onPositionChange = { position = it },
            onRangeChange = { trimRange = it },
            onProductSelect = { selectedProduct = it },
            modifier = Modifier.fillMaxWidth().weight(1f)
        )
        // Converts the relative trim range back to absolute times; for example, position 30000
        // with trim 5000..20000 reports 35000 and 50000, and the product id is null when nothing
        // was selected.
        EmptyState(
            onAction = { actions.onNextButtonClicked(selectedProduct?.productId, position + trimRange.start, position + trimRange.end) },
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .background(colorResource(2131101105))
        )
    }
}

/**
 * Connects the window start, trim range and product list to one ExoPlayer. player stays null until
 * onPlayerReady runs, and every player call uses ?., so seeking, play and pause do nothing before
 * then.
 */
@Composable
fun VideoPreviewSection(
    videoUrl: String,
    durationMs: Long,
    products: LazyPagingItems<ShortsProduct>,
    position: Float,
    range: ValueRange<Float>,
    onPositionChange: (Float) -> Unit,
    onRangeChange: (ValueRange<Float>) -> Unit,
    onProductSelect: (ShortsProduct) -> Unit,
    modifier: Modifier = Modifier
) {
    // The drag and tap handlers below are set up once with pointerInput(Unit). Reading the position
    // through rememberUpdatedState lets them see the current window start instead of the one
    // captured on first composition.
    val currentPosition by rememberUpdatedState(position)
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        var player by remember { mutableStateOf<ExoPlayer?>(null) }
        // Updated on every progress callback; because it keys the loop effect below, that effect
        // restarts on each update.
        var currentPositionMs by remember { mutableLongStateOf(0L) }

        // Loops playback back to the start of the selected range once it passes the end
        LaunchedEffect(currentPositionMs) {
            // The loop bounds are absolute player positions: the window start (position) plus the
            // trim range, which is relative to that window. For example, with position 30000 and
            // range 5000..20000, reaching 50000 ms seeks back to 35000 ms.
            val endMs = (position + range.end).roundToLong()
            if (currentPositionMs >= endMs) {
                player?.seekTo((position + range.start).roundToLong())
            }
        }

        Spacer(modifier = Modifier.height(10.dp))
        // The callbacks cast their values to PlayerProgress and ExoPlayer, so any other type
        // throws ClassCastException. aspectRatio 0.5625 makes the frame 9:16 portrait.
        VideoPlayerWithCallbacks(
            videoUrl = videoUrl,
            modifier = Modifier
                .padding(horizontal = 35.dp)
                .weight(1f)
                .aspectRatio(0.5625f)
                .clip(RoundedCornerShape(10.dp)),
            onProgressChanged = { currentPositionMs = (it as PlayerProgress).position },
            onPlayerReady = { player = it as ExoPlayer }
        )
        Spacer(modifier = Modifier.height(26.dp))
        // The slider value is the window start, and a seek moves both the window start and the
        // player to the same ms. Because trimRange is relative, it keeps its offsets within the
        // new window.
        PlaybackSlider(
            minTimeMs = position.roundToLong(),
            maxTimeMs = durationMs,
            onSeek = { value ->
                onPositionChange(value)
                player?.seekTo(value.roundToLong())
            },
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(20.dp))
        // durationMs here is the time played since the window start (current position minus window
        // start), which EditRangeTrack uses as the marker position. onTap adds the current window
        // start back to get an absolute seek target.
        ShortsRangeEditor(
            range = range,
            durationMs = currentPositionMs - position.roundToLong(),
            offset = position,
            onSeek = { playing -> if (playing) player?.play() else player?.pause() },
            onTap = { value -> player?.seekTo((currentPosition + value).roundToLong()) },
            onRelease = onRangeChange,
            onDrag = { playing -> if (playing) player?.play() else player?.pause() },
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(26.dp))
        // The product strip only appears once paging reports at least one item.
        if (products.itemCount != 0) {
            // A tap selects the product, moves the window start to its timestamp and seeks there;
            // for example, timeSeconds 12 gives position 12000f and a seek to 12000.
            ProductListSection(
                productList = products,
                onProductClick = { _, product ->
                    onProductSelect(product)
                    onPositionChange(product.timeSeconds * 1000f)
                    player?.seekTo(product.timeSeconds * 1000L)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp, end = 10.dp, bottom = 10.dp)
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlaybackSlider(
    minTimeMs: Long,
    maxTimeMs: Long,
    onSeek: (Float) -> Unit,
    modifier: Modifier = Modifier
) {
    // The slider only scrolls over start positions that leave room for a full 60 s window
    val maxValue = (maxTimeMs - 60000f).coerceAtLeast(0f)
    // For a 90000 ms video the range is 0..30000, and for any video of 60000 ms or shorter it
    // collapses to 0..0.
    Slider(
        value = minTimeMs.toFloat(),
        onValueChange = onSeek,
        modifier = modifier.padding(start = 47.dp, end = 10.dp),
        enabled = true,
        steps = 0,
        thumb = {
            Box(
                modifier = Modifier
                    .size(width = 4.dp, height = 20.dp)
                    .background(Color.White, RoundedCornerShape(2.dp))
            )
        },
        track = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .background(Color.Gray)
            )
        },
        valueRange = 0f..maxValue
    )
}

/**
 * Lays out a play/pause toggle on the left and a stacked track area on the right. The stack holds
 * a background, ten skeleton boxes, an invisible RangeSlider used to measure width, the
 * EditRangeTrack marker, and two handle images. The handles store ms in 0..60000 and convert to
 * pixels as a fraction of the measured trackWidth.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShortsRangeEditor(
    range: ValueRange<Float>,
    durationMs: Long,
    offset: Float,
    onSeek: (Boolean) -> Unit,
    onTap: (Float) -> Unit,
    onRelease: (ValueRange<Float>) -> Unit,
    onDrag: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Local toggle state that starts as playing; each tap flips it and reports the new state
    // through onSeek.
    var isPlaying by remember { mutableStateOf(true) }
    // Stays 0 until the invisible slider is laid out. The handle drag code skips updates while it
    // is 0, which also prevents division by zero.
    var trackWidth by remember { mutableIntStateOf(0) }

    Row(modifier = modifier.fillMaxWidth().padding(horizontal = 10.dp)) {
        Box(
            modifier = Modifier
                .size(width = 43.dp, height = 44.dp)
                .roundedBackground(
                    colorResource(2131100442),
                    RoundedCornerShape(topStart = 6.dp, bottomStart = 6.dp)
                )
                .align(Alignment.CenterVertically),
            contentAlignment = Alignment.Center
        ) {
            // One image is shown while playing and the other while paused; tapping either switches
            // to the opposite state.
            if (isPlaying) {
                Image(
                    painter = painterResource(2131231719),
                    contentDescription = null,
                    modifier = Modifier.noRippleClickable {
                        isPlaying = false
                        onSeek(false)
                    }
                )
            } else {
                Image(
                    painter = painterResource(2131231718),
                    contentDescription = null,
                    modifier = Modifier.noRippleClickable {
                        isPlaying = true
                        onSeek(true)
                    }
                )
            }
        }
        Spacer(modifier = Modifier.width(1.dp))
        Box(modifier = Modifier.fillMaxWidth().height(46.dp)) {
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .roundedBackground(
                        colorResource(2131100442),
                        RoundedCornerShape(topEnd = 6.dp, bottomEnd = 6.dp)
                    )
                    .align(Alignment.Center)
            )
            SkeletonPlaceholders(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 28.dp)
                    .height(44.dp)
                    .background(colorResource(2131099698))
                    .align(Alignment.Center)
            )

            // Invisible, disabled slider used to measure the usable track width
            RangeSlider(
                value = range.start..range.end,
                onValueChange = { value ->
                    onRelease(ValueRange(value.start, value.endInclusive))
                    if (value.start != range.start) onTap(value.start)
                },
                modifier = Modifier
                    .alpha(0f)
                    .fillMaxWidth()
                    .padding(horizontal = 48.dp)
                    .onGloballyPositioned { trackWidth = it.size.width },
                enabled = false,
                valueRange = 0f..60000f,
                steps = 0,
                onValueChangeFinished = null,
                colors = SliderDefaults.colors(
                    thumbColor = Color.Red,
                    activeTrackColor = Color.Red,
                    activeTickColor = Color.Red,
                    inactiveTrackColor = Color.Red,
                    inactiveTickColor = Color.Red,
                    disabledThumbColor = Color.Green,
                    disabledActiveTrackColor = Color.Green,
                    disabledActiveTickColor = Color.Green,
                    disabledInactiveTrackColor = Color.Green,
                    disabledInactiveTickColor = Color.Green
                )
            )
            // Receives the width measured from the slider, so marker pixels line up with the same
            // 48 dp inset, and the window start as offset for the time label.
            EditRangeTrack(
                range = range,
                trackWidth = trackWidth,
                position = durationMs.toFloat(),
                offset = offset,
                onSeek = onTap,
                onPlayingChange = onDrag
            )

            // Handle values are ms inside the window; start is kept in 0..endHandle and end in
            // startHandle..60000, so the handles can meet but never cross.
            var startHandle by remember { mutableFloatStateOf(0f) }
            var endHandle by remember { mutableFloatStateOf(60000f) }

            // The pixel x is the handle's fraction of 60000 times trackWidth; for example, 15000
            // on an 800 px track gives 200 px.
            Image(
                painter = painterResource(2131231710),
                contentDescription = null,
                modifier = Modifier
                    .offset { IntOffset((startHandle / 60000f * trackWidth).roundToInt(), 0) }
                    .pointerInput(Unit) {
                        // pointerInput(Unit) never restarts this block, but the delegated state
                        // reads inside it always see current trackWidth and handle values.
                        detectHorizontalDragGestures { change, dragAmount ->
                            change.consume()
                            if (trackWidth > 0) {
                                // Converts the pixel delta to ms; for example, 20 px on an 800 px
                                // track adds 1500 ms. Every drag step reports the new range, not
                                // only the final one.
                                startHandle = (startHandle + dragAmount / trackWidth * 60000f)
                                    .coerceIn(0f, endHandle)
                                onRelease(ValueRange(startHandle, endHandle))
                            }
                        }
                    }
            )
            Image(
                painter = painterResource(2131231593),
                contentDescription = null,
                modifier = Modifier
                    .offset { IntOffset((endHandle / 60000f * trackWidth).roundToInt(), 0) }
                    .pointerInput(Unit) {
                        detectHorizontalDragGestures { change, dragAmount ->
                            change.consume()
                            if (trackWidth > 0) {
                                // The end handle can go no lower than the start handle and no
                                // higher than 60000.
                                endHandle = (endHandle + dragAmount / trackWidth * 60000f)
                                    .coerceIn(startHandle, 60000f)
                                onRelease(ValueRange(startHandle, endHandle))
                            }
                        }
                    }
            )
        }
    }
}

/**
 * Ten equal-weight boxes split the given width, with 1 dp gaps between them.
 */
@Composable
fun SkeletonPlaceholders(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(1.dp)
    ) {
        repeat(10) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(colorResource(2131100209))
            )
        }
    }
}

/**
 * A 42 dp thumbnail sits centered in a 48 dp box, so a selected item shows its background as a 3
 * dp frame around the image.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ProductItem(
    product: ShortsProduct,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.noRippleClickable(onClick)) {
        Box(
            modifier = Modifier
                .size(48.dp)
                .then(
                    if (selected) {
                        Modifier.background(colorResource(2131101105), RoundedCornerShape(2.dp))
                    } else {
                        Modifier
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            GlideImage(
                model = product.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(42.dp)
                    .roundedBackground(colorResource(2131100442), RoundedCornerShape(2.dp)),
                contentScale = ContentScale.Crop
            )
        }
        // The product timestamp is in seconds and is converted to ms for formatTime; for example,
        // 75 shows as 00:01:15.
        Text(
            text = formatTime(product.timeSeconds * 1000L),
            color = colorResource(2131100436),
            fontSize = 10.sp
        )
    }
}

/**
 * selectedIndex -1 means nothing is highlighted. It is remembered here and updated in the same
 * click that reports the product upward.
 */
@Composable
fun ProductListSection(
    productList: LazyPagingItems<ShortsProduct>,
    onProductClick: (Int, ShortsProduct) -> Unit,
    modifier: Modifier = Modifier
) {
    var selectedIndex by remember { mutableIntStateOf(-1) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painter = painterResource(2131231601), contentDescription = null)
            Text(
                text = stringResource(2132019309),
                color = colorResource(2131100434),
                fontSize = 13.sp
            )
        }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // Reading productList[index] also lets Paging load further pages as the row scrolls.
            items(count = productList.itemCount) { index ->
                val product = productList[index] ?: return@items
                ProductItem(
                    product = product,
                    selected = selectedIndex == index,
                    onClick = {
                        selectedIndex = index
                        onProductClick(index, product)
                    }
                )
            }
        }
    }
}

/**
 * The whole modifier area is one tap target without a ripple, with a centered label.
 */
@Composable
fun EmptyState(
    onAction: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.noRippleClickable(onAction),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(2132018735),
            color = colorResource(2131100430),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * Fills the whole parent with a background color and a centered spinner.
 */
@Composable
fun LoadingIndicator() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(2131099713))
            // Swallows touches so the content beneath cannot be used while loading
            .pointerInput(Unit) { detectTapGestures { } },
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = colorResource(2131101105))
    }
}

/**
 * Formats a millisecond count as HH:mm:ss by treating it as an epoch time in UTC; for example,
 * 75000 gives 00:01:15. Hours wrap at 24, so 90000000 ms gives 01:00:00, and -1000 gives 23:59:59.
 */
fun formatTime(timeMs: Long): String {
    val cal = Calendar.getInstance()
    cal.timeInMillis = timeMs
    // A new formatter is built on each call, so no formatter instance is shared between calls.
    val sdf = SimpleDateFormat("HH:mm:ss", Locale.ROOT)
    // Without UTC the device offset would be added; for example, a UTC+9 device would show 15000
    // ms as 09:00:15.
    sdf.timeZone = TimeZone.getTimeZone("UTC")
    return sdf.format(cal.timeInMillis)
}

/**
 * This maps this value linearly from start..stop onto range; an empty start..stop gives range.start. For
 * example, 150 in 100..300 mapped onto 0..60000 gives 15000. Values outside start..stop
 * extrapolate beyond the range.
 */
fun Float.lerpInRange(start: Float, stop: Float, range: ValueRange<Float>): Float {
    if (stop == start) return range.start
    val size = range.end - range.start
    // The fraction along start..stop; for example, 150 in 100..300 gives 0.25.
    val factor = (this - start) / (stop - start)
    return range.start + size * factor
}

/**
 * Turns the trim range into the pixel bounds of an outlined rectangle and places a marker line
 * inside it from the elapsed position. Tapping or dragging the marker converts its x back to ms
 * within the range and reports it through onSeek. Labels show the absolute time at the marker and
 * the range length in seconds.
 */
@Composable
fun EditRangeTrack(
    range: ValueRange<Float>,
    trackWidth: Int,
    position: Float,
    offset: Float,
    onSeek: (Float) -> Unit,
    onPlayingChange: (Boolean) -> Unit
) {
    val markerColor = colorResource(2131099709)
    val handleInset = dpToPx(20)
    val markerWidth = dpToPx(3)
    // With range 0..60000, trackStart is 48 dp in pixels (28 + 20) and trackEnd is trackWidth plus
    // 48 dp. The range start and end each move their edge by their fraction of trackWidth.
    val trackStart = range.start / 60000f * trackWidth + dpToPx(28) + handleInset
    val trackEnd = range.end / 60000f * trackWidth + dpToPx(48)
    // The position is clamped into the range before it becomes a fraction; for example, range
    // 0..60000 and position 15000 put the marker a quarter of the way from trackStart to trackEnd.
    val markerTarget = (trackEnd - trackStart) *
        ((position.coerceIn(range.start, range.end) - range.start) / (range.end - range.start)) + trackStart
    val minX = trackStart + dpToPx(1) + markerWidth / 2
    val maxX = trackEnd - dpToPx(1) - markerWidth / 2

    // The initial value uses the same clamp-or-center rule as the effect below.
    var markerX by remember {
        mutableFloatStateOf(
            if (maxX >= minX) markerTarget.coerceIn(minX, maxX) else (trackStart + trackEnd) / 2f
        )
    }
    var isDragging by remember { mutableStateOf(false) }

    // Follows the playback position unless the user is dragging the marker
    LaunchedEffect(position, isDragging, markerTarget, minX, maxX) {
        if (!isDragging) {
            val target = if (maxX >= minX) markerTarget.coerceIn(minX, maxX) else (trackStart + trackEnd) / 2f
            // Writing only when the value differs avoids a state write, and the recomposition it
            // would cause, on every progress tick.
            if (target != markerX) {
                markerX = target
            }
        }
    }

    // The label shows the absolute video time: the elapsed time inside the window plus the window
    // start.
    val timeLabel = formatTime((position + offset).roundToLong())
    // The range length is rounded to whole seconds; for example, 5000..20000 shows as 15s.
    val rangeSeconds = ((range.end - range.start) / 1000).roundToInt()
    // The drag-end work runs in this scope, which is tied to the composition and is cancelled when
    // EditRangeTrack leaves it.
    val scope = rememberCoroutineScope()

    Box(modifier = Modifier.fillMaxWidth()) {
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .pointerInput(minX, maxX) {
                    // A tap at 150 px on a track from 100 to 300 px with range 0..60000 moves the
                    // marker there and reports 15000 ms.
                    detectTapGestures(onTap = { tapOffset ->
                        markerX = if (maxX >= minX) tapOffset.x.coerceIn(minX, maxX) else (trackStart + trackEnd) / 2f
                        onSeek(markerX.lerpInRange(trackStart, trackEnd, range))
                    })
                }
                .pointerInput(minX, maxX) {
                    // A drag pauses playback and stops the marker from following progress. On
                    // release it seeks, then holds the marker where it was dropped for 200 ms
                    // before following progress and playing again. A cancelled drag resumes
                    // playback without seeking.
                    detectDragGestures(
                        onDragStart = {
                            isDragging = true
                            onPlayingChange(false)
                        },
                        onDragEnd = {
                            scope.launch {
                                onSeek(markerX.lerpInRange(trackStart, trackEnd, range))
                                delay(200L)
                                isDragging = false
                                onPlayingChange(true)
                            }
                        },
                        onDragCancel = {
                            isDragging = false
                            onPlayingChange(true)
                        },
                        onDrag = { change, dragAmount ->
                            change.consume()
                            markerX = if (maxX >= minX) (markerX + dragAmount.x).coerceIn(minX, maxX) else (trackStart + trackEnd) / 2f
                        }
                    )
                }
        ) {
            // The trim rectangle is drawn as an outline whose stroke is as wide as the marker
            // line.
            drawRect(
                color = markerColor,
                topLeft = Offset(trackStart, 0f),
                size = Size(trackEnd - trackStart, size.height),
                style = Stroke(width = markerWidth.toFloat())
            )
            // The marker is a vertical line across the full canvas height at markerX.
            drawLine(
                color = markerColor,
                start = Offset(markerX, 0f),
                end = Offset(markerX, size.height),
                strokeWidth = markerWidth.toFloat()
            )
        }

        // Labels ignore the system font scale
        CompositionLocalProvider(LocalDensity provides Density(LocalDensity.current.density, 1f)) {
            // The time label's left edge follows markerX, so it moves with the marker during
            // drags.
            Text(
                text = timeLabel,
                modifier = Modifier
                    .offset { IntOffset(markerX.roundToInt(), 0) }
                    .roundedBackground(colorResource(2131100443), RoundedCornerShape(4.dp))
                    .padding(horizontal = 4.dp),
                color = colorResource(2131100430),
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 14.85.sp
            )
        }
        // The length label is pinned to the left edge of the trim rectangle.
        CompositionLocalProvider(LocalDensity provides Density(LocalDensity.current.density, 1f)) {
            Text(
                text = "${rangeSeconds}s",
                modifier = Modifier.offset { IntOffset(trackStart.roundToInt(), 0) },
                color = colorResource(2131100268),
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
