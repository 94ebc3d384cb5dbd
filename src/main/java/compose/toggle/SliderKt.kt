/*
 * Lays out a track centered in an outer box and a thumb that animates horizontally between the
 * left edge and a right-hand position depending on enabled. Callers supply both the thumb and
 * track content and their sizes.
 */
package compose.toggle

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.max

@Composable
fun Slider(
    modifier: Modifier,
    enabled: Boolean,
    onValueChange: (Float) -> Unit,
    thumbSize: DpSize,
    thumbPadding: Dp,
    thumb: @Composable (enabled: Boolean, onValueChange: (Float) -> Unit) -> Unit,
    trackSize: DpSize,
    track: @Composable (enabled: Boolean) -> Unit,
    animationSpec: AnimationSpec<IntOffset> = tween(durationMillis = 500, easing = LinearOutSlowInEasing),
) {
    // With a 40dp by 24dp track, a 20dp square thumb and 4dp padding, the box is 44dp wide and
    // 24dp tall.
    Box(
        modifier = modifier.size(
            width = trackSize.width + thumbPadding,
            height = max(thumbSize.height, trackSize.height),
        ),
    ) {
        // Horizontal distance the thumb moves when enabled
        val thumbTravel = with(LocalDensity.current) {
            (trackSize.width - thumbSize.width + thumbPadding).toPx().toInt()
        }
        // Moves to the full travel when enabled, else to zero; that example gives 40 − 20 + 4 =
        // 24dp, truncated to whole pixels.
        val thumbOffset by animateIntOffsetAsState(
            targetValue = if (enabled) IntOffset(thumbTravel, 0) else IntOffset(0, 0),
            animationSpec = animationSpec,
            label = "thumb_offset",
        )
        Box(
            modifier = Modifier
                .size(trackSize.width, trackSize.height)
                .align(Alignment.Center),
        ) {
            track(enabled)
        }
        // Sits at the top-left before its offset; the lambda offset reads the animation during
        // layout.
        Box(
            modifier = Modifier
                .size(thumbSize.width, thumbSize.height)
                .offset { thumbOffset },
        ) {
            // Thumb values are forwarded only while enabled.
            thumb(enabled) { value -> if (enabled) onValueChange(value) }
        }
    }
}
