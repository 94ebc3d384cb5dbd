/*
 * Bundles an Entry with its FollowingViewModeEntryEntity as one value, and neither part may be
 * null.
 */
package co.dalleno.feed.data.source.local.model.view

import androidx.annotation.Keep
import co.dalleno.feed.data.source.local.model.entity.Entry
import co.dalleno.feed.data.source.local.model.entity.FollowingViewModeEntryEntity

@Keep
data class FollowingViewModeEntryView(
    val entry: Entry,

    val followingViewModeEntryEntity: FollowingViewModeEntryEntity
)
