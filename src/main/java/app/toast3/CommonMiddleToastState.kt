/*
 * Describes a toast shown in the middle of the screen by its text state and display duration, and
 * meets TimestampProvider through duration.
 */
package app.toast3

import app.ui.labels.TextState
import app.ui.labels.TimestampProvider
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

data class CommonMiddleToastState(
    val contentTextState: TextState,
    override val duration: Duration
): TimestampProvider {

    /**
     * The no-argument form gives a default TextState and a two-second duration.
     */
    constructor() : this(
        TextState.Default(),
        duration = 2.seconds
    )
}
