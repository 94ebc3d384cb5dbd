package app.ui.labels

import kotlin.time.Duration

/**
 * A toast state: how long the toast stays on screen before it closes itself.
 */
interface TimestampProvider {
    val duration: Duration
}
