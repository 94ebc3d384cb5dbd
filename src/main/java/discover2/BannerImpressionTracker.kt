/*
 * Keeps a logger together with a set of banner id strings that starts empty.
 */
package discover2

import app.analytics2.GripLogger

internal class BannerImpressionTracker(
    private val gripLogger: GripLogger,
) {
    private val impressedBannerIds: Set<String> = mutableSetOf<String>()
}
