package app.toast3

import app.ui.labels.TextState
import app.ui.labels.TimestampProvider
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

internal data class CommonMiddleToastState(
    val contentTextState: TextState,
    val duration: Duration
): TimestampProvider {

    /**
     * Returns the toast's display duration, not a clock reading.
     */
    override fun nowMillis(): Duration = duration

    /**
     * Uses the default text state, shown for two seconds.
     */
    constructor() : this(
        TextState.TextStateDefault(),
        duration = 2.seconds
    )
}
