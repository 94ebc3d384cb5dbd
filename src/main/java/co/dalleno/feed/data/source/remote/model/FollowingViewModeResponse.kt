/*
 * Wraps one view mode string, which falls back to a default when not supplied.
 */
package co.dalleno.feed.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class FollowingViewModeResponse(
    val viewMode: String = "",
)
