/*
 * Combines an Entry with its StoryEntryEntity, a UserEntryEntity and an optional
 * ProductEntryEntity into one immutable value.
 */
package co.dalleno.feed.data.source.local.model.view

import androidx.annotation.Keep
import co.dalleno.feed.data.source.local.model.entity.Entry
import co.dalleno.feed.data.source.local.model.entity.ProductEntryEntity
import co.dalleno.feed.data.source.local.model.entity.StoryEntryEntity
import co.dalleno.feed.data.source.local.model.entity.UserEntryEntity

/**
 * Only productEntryEntity may be null, and equals, hashCode and copy cover all four properties.
 */
@Keep
data class StoryEntryView(
    val entry: Entry,

    val storyEntryEntity: StoryEntryEntity,

    val userEntryEntity: UserEntryEntity,

    val productEntryEntity: ProductEntryEntity?
)
