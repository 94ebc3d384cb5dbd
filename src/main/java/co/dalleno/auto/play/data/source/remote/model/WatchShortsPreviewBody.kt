/*
 * Request body listing shorts ids, each with its viewing time in milliseconds.
 */
package co.dalleno.auto.play.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class WatchShortsPreviewBody(
    val watchList: List<AutoPlayParam>
) {
    @Keep
    data class AutoPlayParam(
        val shortsId: String,
        val viewTimeMillis: Long
    )
}
