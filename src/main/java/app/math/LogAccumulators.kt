/*
 * Shared content and shorts accumulators, the Log record they emit, and a target type separating
 * content IDs from shorts IDs.
 */
package app.math

object LogAccumulators {

    val contentLog = LogAccumulator("ContentLogAccumulator")
    val shortsLog = LogAccumulator("ShortsLogAccumulator")

    data class Log(val mediaId: String, val duration: Long)

    sealed interface LogTarget {
        data class ContentTarget(val contentId: String) : LogTarget
        data class ShortsTarget(val shortsId: String) : LogTarget
    }
}
