/*
 * Request body listing content ids, each with its viewing time in milliseconds.
 */
package co.dalleno.auto.play.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class WatchContentPreviewBody(
    val watchList: List<AutoPlayParam>
) {
    @Keep
    data class AutoPlayParam(
        val contentId: String,
        val viewTimeMillis: Long
    )
}
