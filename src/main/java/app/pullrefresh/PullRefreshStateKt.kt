/*
 * Creates a PullRefreshState that survives recomposition and, after each composition, pushes the
 * caller's refreshing flag, pixel threshold and refreshing offset into it. Dp values become pixels
 * with the current density. Each indicator move runs as a coroutine on the remembered scope,
 * inside the state's mutex.
 */
package app.pullrefresh

import androidx.compose.animation.core.animate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@Composable
public fun rememberPullRefreshState(refreshing: Boolean, onRefresh: () -> Unit, refreshingOffset: Dp = PullRefreshDefaults.RefreshingOffset): PullRefreshState {
    val refreshThreshold = PullRefreshDefaults.RefreshThreshold
    require(refreshThreshold > 0.dp) { "The refresh trigger must be greater than zero!" }

    val coroutineScope = rememberCoroutineScope()
    // rememberUpdatedState lets the remembered state call the latest onRefresh without being
    // rebuilt when the lambda changes.
    val onRefreshState = rememberUpdatedState(onRefresh)
    val px: Float
    val px2: Float
    with(LocalDensity.current) {
        px = refreshThreshold.toPx()
        px2 = refreshingOffset.toPx()
    }

    // Keyed on the scope only, so new pixel values reach the state through the SideEffect below
    // rather than by a rebuild.
    val pullRefreshState = remember(coroutineScope) {
        PullRefreshState(coroutineScope, onRefreshState, px2, px)
    }

    SideEffect {
        // Progress is reset, and the indicator goes to refreshOffset when refreshing starts or
        // back to 0 when it ends.
        if (pullRefreshState.isRefreshing != refreshing) {
            pullRefreshState.refreshingState.value = refreshing
            pullRefreshState.progress = 0.0f
            pullRefreshState.animateIndicatorTo(if (refreshing) pullRefreshState.refreshOffset else 0.0f)
        }
        pullRefreshState.triggerDistance = px
        // A new offset that arrives while refreshing moves the indicator to it at once.
        if (pullRefreshState.refreshOffset != px2) {
            pullRefreshState.refreshOffset = px2
            if (pullRefreshState.isRefreshing) {
                pullRefreshState.animateIndicatorTo(px2)
            }
        }
    }
    return pullRefreshState
}

// Animates the indicator position to the given offset on the state's scope, guarded by its mutex.
private fun PullRefreshState.animateIndicatorTo(offset: Float) {
    coroutineScope.launch {
        mutatorMutex.mutate {
            animate(initialValue = position, targetValue = offset) { value, _ ->
                position = value
            }
        }
    }
}
