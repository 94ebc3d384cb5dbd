/*
 * Builds a row split into two equal halves. Each half has a double-click area with a centered
 * rewind or forward icon and label that fade in and out. DoubleClickSeekControls keeps one
 * MutableTransitionState per side. A double click sets that state to true and then calls the
 * caller's callback. The icon content composables set the state back to false once it is idle and
 * shown, so each tap gives a 500 ms fade-in followed by a 500 ms fade-out.
 */
package app.compose

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun AnimatedRewindIcon(
    visible: MutableTransitionState<Boolean>,
    modifier: Modifier,
) {
    // The icon and label share one visibleState, so they fade together; only the icon is sized to
    // 32dp and centered in the column.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Qualified so the unscoped overload is used instead of ColumnScope's.
        androidx.compose.animation.AnimatedVisibility(
            visibleState = visible,
            modifier = Modifier.size(32.dp).align(Alignment.CenterHorizontally),
            enter = fadeIn(tween(500)),
            exit = fadeOut(tween(500)),
        ) {
            // When the fade-in ends, this content sets visible back to false, which starts the
            // fade-out of both the icon and the label.
            RewindIconContent(visible)
        }
        androidx.compose.animation.AnimatedVisibility(
            visibleState = visible,
            modifier = Modifier,
            enter = fadeIn(tween(500)),
            exit = fadeOut(tween(500)),
        ) {
            RewindLabel()
        }
    }
}

@Composable
fun AnimatedForwardIcon(
    visible: MutableTransitionState<Boolean>,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Qualified so the unscoped overload is used instead of ColumnScope's.
        androidx.compose.animation.AnimatedVisibility(
            visibleState = visible,
            modifier = Modifier.size(32.dp).align(Alignment.CenterHorizontally),
            enter = fadeIn(tween(500)),
            exit = fadeOut(tween(500)),
        ) {
            // Same reset as the rewind side: a finished fade-in starts the fade-out of the icon
            // and the label.
            ForwardIconContent(visible)
        }
        androidx.compose.animation.AnimatedVisibility(
            visibleState = visible,
            modifier = Modifier,
            enter = fadeIn(tween(500)),
            exit = fadeOut(tween(500)),
        ) {
            ForwardLabel()
        }
    }
}

@Composable
fun DoubleClickSeekControls(
    onBackwardDoubleClicked: Function0<Any>,
    onForwardDoubleClicked: Function0<Any>,
    modifier: Modifier,
) {
    // remember keeps each state across recompositions; both sides start hidden, so nothing shows
    // until the first double click.
    val backwardState = remember { MutableTransitionState(false) }
    val forwardState = remember { MutableTransitionState(false) }

    // Each Box gets weight 1f, so the left half seeks back and the right half seeks forward. The
    // icon is declared after the click area, so it is drawn above it.
    Row(modifier = modifier) {
        Box(modifier = Modifier.weight(1f)) {
            DoubleClickArea(
                {
                    // A double click during the fade-out sets the target back to true, so the
                    // animation turns toward shown again rather than waiting for it to finish.
                    backwardState.targetState = true
                    onBackwardDoubleClicked.invoke()
                },
                Modifier.fillMaxSize(),
            )
            AnimatedRewindIcon(
                visible = backwardState,
                modifier = Modifier.align(Alignment.Center),
            )
        }

        Box(modifier = Modifier.weight(1f)) {
            DoubleClickArea(
                {
                    forwardState.targetState = true
                    onForwardDoubleClicked.invoke()
                },
                Modifier.fillMaxSize(),
            )
            AnimatedForwardIcon(
                visible = forwardState,
                modifier = Modifier.align(Alignment.Center),
            )
        }
    }
}
