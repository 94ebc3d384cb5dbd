/*
 * Supplies the story grid's loading, empty and error cells plus a bitmap capture helper. The three
 * cells share a full-width 300dp height, so one can replace another in the same grid slot without
 * the row changing size. storyActionPanel fires onRetry as it appears and offers a clickable
 * label, built by showStoryMessage, that calls onRepull. loadStoryBitmap pairs a capture request
 * with a CompletableDeferred that whoever reads captureState.requests must complete.
 */
package app.profile.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import show.grip.R

@Composable
internal fun showStoryMessage(
    modifier: Modifier
) {
    // Styling only: the modifier passed in supplies padding, background and click handling, as
    // storyActionPanel does.
    Text(
        text = stringResource(R.string.error_loading_title),
        modifier = modifier,
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp,
        textAlign = TextAlign.Center,
        lineHeight = 20.72.sp
    )
}

@Composable
internal fun storyLayoutColumn(
    modifier: Modifier
) {
    Box(
        modifier
            .fillMaxWidth()
            .height(300.dp)
    ) {
        LoadingIndicator(
            Modifier.align(Alignment.Center)
        )
    }
}

// Runs onRetry once when shown; the button below triggers onRepull.
@Composable
fun storyActionPanel(
    onRepull: () -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier
) {
    // Keyed on Unit, so recomposition never reruns it and an onRetry passed later is not called;
    // leaving composition and coming back runs it again.
    LaunchedEffect(Unit) {
        onRetry()
    }
    Column(
        modifier
            .fillMaxWidth()
            .height(300.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.feed_no_content),
            color = colorResource(id = R.color.grey_8),
            fontSize = 15.sp
        )
        // Order of modifiers counts: the first 20dp padding is a margin outside the rounded
        // background, the 36dp by 13dp padding lies inside it, and the 98dp minimum width applies
        // to the text within.
        showStoryMessage(
            modifier = Modifier
                .padding(20.dp)
                .shapedBackground(colorResource(id = R.color.background_secondary), RoundedCornerShape(22.dp))
                .padding(horizontal = 36.dp, vertical = 13.dp)
                .widthIn(min = 98.dp)
                .onClick(onRepull))
    }
}

@Composable
internal fun storyPlaceholder(
    modifier: Modifier
) {
    Column(
        modifier
            .fillMaxWidth()
            .height(300.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Background is drawn before the 17dp padding, so the grey circle measures 17 + 30 + 17 =
        // 64dp across around a 30dp icon.
        Image(
            painter = painterResource(id = R.drawable.ic_error_for_tile_cell),
            contentDescription = null,
            modifier = Modifier
                .background(colorResource(id = R.color.background_secondary), CircleShape)
                .padding(17.dp)
                .size(30.dp),
            colorFilter = ColorFilter.tint(colorResource(id = R.color.grey_5))
        )
        Text(
            text = stringResource(R.string.error_loading),
            color = colorResource(id = R.color.grey_8),
            fontSize = 15.sp
        )
    }
}

// Returns null when the capture fails.
suspend fun loadStoryBitmap(captureState: CaptureState): Bitmap? = runCatching {
    // trySend hands the request over without suspending; this call then suspends on the deferred
    // until the reader of requests completes it with the captured image.
    val deferredBitmap = CompletableDeferred<ImageBitmap>()
    captureState.requests.trySend(
        CaptureState.Request(
            deferredBitmap,
            Bitmap.Config.ARGB_8888
        )
    )
    // Any failure thrown here is caught by runCatching; a cancellation is rethrown, anything else
    // is logged and turned into null.
    deferredBitmap.await().asAndroidBitmap()
}.onFailure {
    if (it is CancellationException) throw it
    Logger.tag("story_item")
    Logger.e(it)
}.getOrNull()
