/*
 * Pairs an Entry with a FeedEntryEntity; it is the one non-nullable single view inside
 * FeedEntryRelation.
 */
package co.dalleno.feed.data.source.local.model.view

import androidx.annotation.Keep
import co.dalleno.feed.data.source.local.model.entity.Entry
import co.dalleno.feed.data.source.local.model.entity.FeedEntryEntity

@Keep
data class FeedEntryView(
    val entry: Entry,
    val feedEntryEntity: FeedEntryEntity,
)
