package components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/**
 * An area that seeks on a double tap: [onDoubleTapLeft] for a double tap on its left half,
 * [onDoubleTapRight] on its right half.
 */
@Composable
fun DoubleTapSeekArea(
    onDoubleTapLeft: () -> Unit,
    onDoubleTapRight: () -> Unit,
    modifier: Modifier,
) {
    val onStart = rememberUpdatedState(onDoubleTapLeft)
    val onEnd = rememberUpdatedState(onDoubleTapRight)
    Box(
        modifier = modifier.pointerInput(Unit) {
            detectTapGestures(onDoubleTap = { offset ->
                if (offset.x < size.width / 2f) onStart.value() else onEnd.value()
            })
        }
    )
}
