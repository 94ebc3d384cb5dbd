package app.lifecycle

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** True while the lifecycle is at least RESUMED, emitted on each change. */
fun Lifecycle.resumedFlow(): Flow<Boolean> =
    currentStateFlow.map { it.isAtLeast(Lifecycle.State.RESUMED) }.distinctUntilChanged()
