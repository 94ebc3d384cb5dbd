/*
 * Builds a full-screen Compose screen that plays a video and overlays product details and playback
 * controls on it. The view-model overload of GarteToScreen collects uiState and either renders
 * nothing for None or passes the Done state to the other overload. That overload creates one
 * VideoPlayerState and shares it between VideoSection, which draws the player and a buffering
 * indicator, and ProductOverlay, which draws the shades, the double-tap seek area, the product
 * panel and the top controls. User gestures in the overlay usually drive playerState first and
 * then report to the matching GarteToActions callback. The overlay fades out whenever the hosting
 * lifecycle drops below RESUMED.
 */
package app.ui.actions2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import components.DoubleTapSeekArea
import app.compose.LoadingProgress as LoadingIndicator
import app.compose.lambda.noRippleSafeClickable as clickableWithoutRipple
import app.compose.lambda.backgroundWithClip as roundedBackground
import app.compose.lambda.safeClickable as throttledClickable
import player.PlayerCommand
import co.dalleno.common.ui.widget.player.VideoPlayerView.ResizeMode
import videoplayer.VideoPlayerState
import app.live.product.ProductIntro
import app.live.product.GarteToActions
import app.live.product.GarteToState as ProductTimeMachineUiState
import show.grip.presentation.garteto.viewmodel.GarteToViewModel
import videoplayer.VideoPlayer

/**
 * Draws a vertical gradient from transparent to a resource colour at 40% opacity. The Box has no
 * content, so its size comes entirely from the caller's modifier, for example fillMaxWidth plus
 * 260dp in ProductOverlay.
 */
@Composable
fun BottomShade(modifier: Modifier) {
    Box(
        modifier = modifier
            .alpha(0.4f)
            .background(Brush.verticalGradient(listOf(Color.Transparent, colorResource(2131100449))))
    )
}

/**
 * Stacks the live badge, a 36dp gap, the product card and the playback bar from top to bottom.
 * isPlaying is read from playerState during composition, and each seek lambda moves the player
 * before reporting the action.
 */
@Composable
fun ProductPanel(
    product: ProductIntro,
    playerState: VideoPlayerState,
    actions: GarteToActions,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        // Aligned to End so the badge sits against the right edge, where its background rounds
        // only the start corners.
        LiveBadge(onClick = actions.onGoBackLiveClicked, modifier = Modifier.align(Alignment.End))
        Spacer(Modifier.size(36.dp))
        ProductCard(
            product = product,
            onProductClick = actions.onProductInfoClicked,
            onBuyClick = actions.onBuyProductClicked,
            modifier = Modifier.fillMaxWidth()
        )
        // In onPlayPause, isPlaying is checked before togglePlayPause runs. If the two calls were
        // swapped, the check would see the new state, and only presses that resume playback would
        // be reported.
        PlaybackBar(
            isPlaying = playerState.isPlaying.value,
            onLeftActionClick = actions.onPrevProductClicked,
            onRightActionClick = actions.onNextProductClicked,
            onSeekBack = {
                playerState.seekBack()
                actions.onBackward5SecondsClicked()
            },
            onSeekForward = {
                playerState.seekForward()
                actions.onForward5SecondsClicked()
            },
            onPlayPause = {
                // Only a press that pauses is reported.
                if (playerState.isPlaying.value) actions.onPauseClicked()
                playerState.togglePlayPause()
            },
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Shows three 40dp icons spaced 24dp apart, and only the middle icon changes drawable with
 * isPlaying. Because the click modifier comes after the padding, the tappable area is the inner
 * region: 40 minus 2×6 gives 28dp for the side icons, and 40 minus 2×2 gives 36dp for the middle
 * one.
 */
@Composable
fun PlaybackControls(
    isPlaying: Boolean,
    onSeekBack: () -> Unit,
    onSeekForward: () -> Unit,
    onPlayPause: () -> Unit,
    modifier: Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(2131231694),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .padding(6.dp)
                .clickableWithoutRipple(onSeekBack)
        )
        Image(
            painter = painterResource(if (isPlaying) 2131231724 else 2131231722),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .padding(2.dp)
                .clickableWithoutRipple(onPlayPause),
            colorFilter = ColorFilter.tint(Color.White)
        )
        Image(
            painter = painterResource(2131231602),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .padding(6.dp)
                .clickableWithoutRipple(onSeekForward)
        )
    }
}

/**
 * Because the background and the click modifier come before the padding, the whole padded pill is
 * coloured and tappable. Only the start corners are rounded, at 20dp.
 */
@Composable
fun LiveBadge(onClick: () -> Unit, modifier: Modifier) {
    Row(
        modifier = modifier
            .roundedBackground(colorResource(2131099722), RoundedCornerShape(topStart = 20.dp, bottomStart = 20.dp))
            .clickableWithoutRipple(onClick)
            .padding(start = 9.dp, top = 6.dp, end = 8.dp, bottom = 6.dp)
    ) {
        // The composition is cached across recompositions and is null until the asset has been
        // parsed. IterateForever then loops it for as long as the badge is shown.
        val composition by rememberLottieComposition(LottieCompositionSpec.Asset("live_animation_white.json"))
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .size(20.dp)
                .padding(4.dp)
                .align(Alignment.CenterVertically),
            iterations = LottieConstants.IterateForever
        )
        Text(
            text = stringResource(2132019487),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = colorResource(2131100430),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
        Image(
            painter = painterResource(2131231540),
            contentDescription = null,
            modifier = Modifier
                .size(12.dp)
                .align(Alignment.CenterVertically),
            colorFilter = ColorFilter.tint(Color.White)
        )
    }
}

/**
 * Shows an icon above a label, 2dp apart, with the whole column as one click target. The 6dp top
 * padding comes before the click modifier, so that strip is not tappable.
 */
@Composable
fun RightActionButton(onClick: () -> Unit, modifier: Modifier) {
    Column(
        modifier = modifier
            .padding(top = 6.dp)
            .clickableWithoutRipple(onClick),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(2131231652),
            contentDescription = null,
            modifier = Modifier
        )
        Text(
            text = stringResource(2132019489),
            color = colorResource(2131100430),
            fontSize = 11.sp
        )
    }
}

/**
 * All three children are placed in one Box by alignment: start, centre and end. The Box does not
 * measure them against each other, so on a narrow width the side buttons can overlap the centre
 * controls.
 */
@Composable
fun PlaybackBar(
    isPlaying: Boolean,
    onLeftActionClick: () -> Unit,
    onRightActionClick: () -> Unit,
    onSeekBack: () -> Unit,
    onSeekForward: () -> Unit,
    onPlayPause: () -> Unit,
    modifier: Modifier
) {
    Box(modifier = modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp)) {
        LeftActionButton(onClick = onLeftActionClick, modifier = Modifier.align(Alignment.CenterStart))
        PlaybackControls(
            isPlaying = isPlaying,
            onSeekBack = onSeekBack,
            onSeekForward = onSeekForward,
            onPlayPause = onPlayPause,
            modifier = Modifier.align(Alignment.Center)
        )
        RightActionButton(onClick = onRightActionClick, modifier = Modifier.align(Alignment.CenterEnd))
    }
}

/**
 * Mirrors RightActionButton with a different icon and label. ProductPanel wires it to
 * onPrevProductClicked through PlaybackBar.
 */
@Composable
fun LeftActionButton(onClick: () -> Unit, modifier: Modifier) {
    Column(
        modifier = modifier
            .padding(top = 6.dp)
            .clickableWithoutRipple(onClick),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(2131231693),
            contentDescription = null,
            modifier = Modifier
        )
        Text(
            text = stringResource(2132019492),
            color = colorResource(2131100430),
            fontSize = 11.sp
        )
    }
}

/**
 * height(IntrinsicSize.Min) makes the Row only as tall as its children need. The fillMaxHeight
 * image and the Divider then stretch to the label's height, and aspectRatio(1f) keeps the image
 * square. The padding comes before the white background, so the card is inset 16dp on each side.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ProductCard(
    product: ProductIntro,
    onProductClick: () -> Unit,
    onBuyClick: () -> Unit,
    modifier: Modifier
) {
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .padding(horizontal = 16.dp)
            .roundedBackground(Color.White, RoundedCornerShape(8.dp))
    ) {
        // Both the image and the label call onProductClick through the throttled click modifier.
        // Only the buy text calls onBuyClick.
        GlideImage(
            model = product.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1f)
                .throttledClickable(onProductClick),
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.width(10.dp))
        // weight(1f) gives the label whatever width is left after the image, the spacers, the
        // divider and the buy text. heightIn(min = 72.dp) gives the card a minimum height when the
        // label text is short.
        ProductLabel(
            title = product.productName,
            subtitle = product.price,
            count = product.viewCount,
            modifier = Modifier
                .heightIn(min = 72.dp)
                .weight(1f)
                .align(Alignment.CenterVertically)
                .throttledClickable(onProductClick)
        )
        Spacer(Modifier.width(14.dp))
        Divider(
            modifier = Modifier
                .fillMaxHeight()
                .width(1.dp),
            color = colorResource(2131100432)
        )
        // Here the click modifier comes before the padding, unlike the icons, so the 13dp by 20dp
        // padding around the text is part of the tap target.
        Text(
            text = stringResource(2132019495),
            modifier = Modifier
                .throttledClickable(onBuyClick)
                .padding(horizontal = 13.dp, vertical = 20.dp)
                .align(Alignment.CenterVertically),
            color = colorResource(2131101105),
            fontSize = 12.sp,
            lineHeight = 17.sp
        )
    }
}

/**
 * Shows up to three single-line texts between 6dp and 7dp spacers. The title is cut with an
 * ellipsis, while the subtitle has no overflow setting and is simply clipped. The count line
 * appears only when count is non-null. For example, 0 still shows a line with "0" formatted into
 * the string resource, while null removes the line entirely.
 */
@Composable
fun ProductLabel(
    title: String,
    subtitle: String,
    count: Int?,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center
    ) {
        Spacer(Modifier.size(6.dp))
        Text(
            text = title,
            color = colorResource(2131100444),
            fontSize = 13.sp,
            lineHeight = 17.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Text(
            text = subtitle,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 17.sp,
            maxLines = 1
        )
        if (count != null) {
            Text(
                text = stringResource(2132019493, count.toString()),
                color = colorResource(2131101117),
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 17.sp,
                maxLines = 1
            )
        }
        Spacer(Modifier.size(7.dp))
    }
}

/**
 * Wires the Done state to the player and the overlay. Visibility follows the lifecycle, loading
 * follows the video value, and audio follows isAudioEnabled.
 */
@Composable
fun GarteToScreen(
    product: ProductTimeMachineUiState.Done,
    actions: GarteToActions
) {
    // Track the lifecycle state of the hosting owner
    val lifecycleOwner = LocalLifecycleOwner.current
    // Starts at INITIALIZED, so the overlay stays hidden until the first event arrives. When a
    // lifecycle registry adds an observer, it replays events up to its current state, so this
    // catches up straight away.
    val lifecycleState = remember { mutableStateOf(Lifecycle.State.INITIALIZED) }
    // Keyed on the owner, so a new owner gets a fresh observer, and onDispose removes the old one
    // to avoid updating this state after it leaves composition.
    DisposableEffect(lifecycleOwner) {
        // targetState maps each event to the state it leads to. ON_PAUSE yields STARTED, which
        // turns isResumed false, and ON_RESUME yields RESUMED, which turns it true.
        val observer = LifecycleEventObserver { _, event -> lifecycleState.value = event.targetState }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    val isResumed = lifecycleState.value.isAtLeast(Lifecycle.State.RESUMED)

    // Remembered without keys, so the same player state survives recompositions and later Done
    // values. It is discarded only when this composable leaves composition.
    val playerState = remember { VideoPlayerState(true) }

    // The Box draws VideoSection first, so the overlay is drawn on top of the video.
    Box(modifier = Modifier.fillMaxSize()) {
        VideoSection(
            url = product.video.videoUrl,
            playerState = playerState,
            onSeekFailed = actions.onSeekFailed,
            modifier = Modifier.fillMaxSize()
        )
        // The overlay is only shown while the screen is resumed
        AnimatedVisibility(visible = isResumed, enter = fadeIn(), exit = fadeOut()) {
            ProductOverlay(
                product = product.product,
                playerState = playerState,
                actions = actions,
                modifier = Modifier.fillMaxSize()
            )
        }
    }

    // Keyed on the video, so a new Load is sent only when the video value changes, not on every
    // recomposition; the load uses the video's position, while VideoSection receives the url.
    LaunchedEffect(product.video) {
        playerState.send(PlayerCommand.Load(product.video.progress))
    }

    // Apply audio setting changes
    LaunchedEffect(product.isAudioEnabled) {
        // Also runs on first composition, so the player always starts with the current audio flag.
        // After that it is rewritten only when the flag changes.
        playerState.isAudioEnabled.value = product.isAudioEnabled
    }
}

/**
 * Entry point that renders from the view model's state.
 */
@Composable
fun GarteToScreen(
    viewModel: GarteToViewModel,
    actions: GarteToActions
) {
    // By default, collection pauses while the lifecycle is below STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The explicit cast is needed because uiState is a delegated property, and Kotlin cannot
    // smart-cast it. In the None case nothing is composed.
    when (uiState) {
        is ProductTimeMachineUiState.None -> Unit
        is ProductTimeMachineUiState.Done ->
            GarteToScreen(uiState as ProductTimeMachineUiState.Done, actions)
    }
}

/**
 * Same as BottomShade but with the gradient reversed and at 20% opacity, fading from the colour at
 * the top.
 */
@Composable
fun TopShade(modifier: Modifier) {
    Box(
        modifier = modifier
            .alpha(0.2f)
            .background(Brush.verticalGradient(listOf(colorResource(2131100449), Color.Transparent)))
    )
}

/**
 * Children declared later in this Box are drawn above earlier ones. The full-size
 * DoubleTapSeekArea therefore lies beneath the panel, the back icon and the title pill, and
 * receives touches outside the areas those children handle.
 */
@Composable
fun ProductOverlay(
    product: ProductIntro,
    playerState: VideoPlayerState,
    actions: GarteToActions,
    modifier: Modifier
) {
    Box(modifier = modifier) {
        TopShade(
            Modifier
                .fillMaxWidth()
                .height(111.dp)
        )
        BottomShade(
            Modifier
                .fillMaxWidth()
                .height(260.dp)
                .align(Alignment.BottomCenter)
        )
        // The arguments are positional, so their order decides which lambda seeks back and which
        // seeks forward. Each lambda passes an explicit 10_000L step before reporting the
        // double-tap action.
        DoubleTapSeekArea(
            {
                playerState.seekBack(10_000L)
                actions.onBackwardDoubleClicked()
            },
            {
                playerState.seekForward(10_000L)
                actions.onForwardDoubleClicked()
            },
            Modifier.fillMaxSize()
        )
        ProductPanel(
            product = product,
            playerState = playerState,
            actions = actions,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
        )
        // The back icon is pinned top-start. The padding comes before the click modifier, so only
        // the icon itself responds to taps.
        Image(
            painter = painterResource(2131231535),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 40.dp)
                .align(Alignment.TopStart)
                .clickableWithoutRipple(actions.onBackClicked)
        )
        // The outer 36dp vertical padding pushes the pill down from the top before the background
        // is drawn. The inner padding then spaces the text inside the rounded shape. align still
        // takes effect at the end of the chain because it sets parent data for the Box.
        Text(
            text = stringResource(2132019494),
            modifier = Modifier
                .padding(vertical = 36.dp)
                .roundedBackground(colorResource(2131099713), RoundedCornerShape(20.dp))
                .padding(horizontal = 12.dp, vertical = 2.dp)
                .align(Alignment.TopCenter),
            color = colorResource(2131100430),
            fontSize = 13.sp
        )
    }
}

/**
 * Draws the player at full size and keeps a local isBuffering flag that ObserveBuffering updates
 * through its callback. The loading indicator is centred over the video only while that flag is
 * true.
 */
@Composable
fun VideoSection(
    url: String,
    playerState: VideoPlayerState,
    onSeekFailed: () -> Unit,
    modifier: Modifier
) {
    var isBuffering by remember { mutableStateOf(false) }
    playerState.ObserveBuffering { isBuffering = it }
    Box(modifier = modifier) {
        VideoPlayer(playerState, url, onSeekFailed, Modifier.fillMaxSize(), 0f, ResizeMode.AUTO)
        if (isBuffering) {
            LoadingIndicator(Modifier.align(Alignment.Center))
        }
    }
}
