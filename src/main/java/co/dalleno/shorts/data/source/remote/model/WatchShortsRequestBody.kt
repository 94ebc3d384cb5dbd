/*
 * Carries how long a short was watched, in milliseconds, as a request body.
 */
package co.dalleno.shorts.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class WatchShortsRequestBody(
    val viewTimeMillis: Long
)
