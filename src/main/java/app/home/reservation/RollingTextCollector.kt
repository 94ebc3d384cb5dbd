/*
 * Cycles a state through the texts every 2.5 seconds, endlessly, until the calling coroutine is
 * cancelled.
 */
package app.home.reservation

import androidx.compose.runtime.MutableState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay

/**
 * 2.5초마다 텍스트를 순환하는 코루틴.
 */
private suspend fun RollingTextCollector(
    texts: ImmutableList<String>,
    textState: MutableState<String>,
) {
    var index = 0
    while (true) {
        // The modulo wraps back to the first text. An empty list throws ArithmeticException here.
        textState.value = texts[index % texts.size]
        delay(2500L)
        index++
    }
}
