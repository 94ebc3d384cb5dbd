/*
 * Pairs an entry id with a view mode string.
 */
package co.dalleno.feed.data.source.local.model.entity

import androidx.annotation.Keep

@Keep
data class FollowingViewModeEntryEntity(
    val entryId: Long,
    val viewMode: String,
) {
    companion object
}
