/*
 * Bundles an Entry with a content entity and a user entity, plus optional product and label
 * entities.
 */
package co.dalleno.feed.data.source.local.model.view

import androidx.annotation.Keep
import co.dalleno.feed.data.source.local.model.entity.ContentEntryEntity
import co.dalleno.feed.data.source.local.model.entity.Entry
import co.dalleno.feed.data.source.local.model.entity.LabelEntryEntity
import co.dalleno.feed.data.source.local.model.entity.ProductEntryEntity
import co.dalleno.feed.data.source.local.model.entity.UserEntryEntity

/**
 * Product and label may be null and must be checked; the other three fields are never null.
 */
@Keep
data class ContentEntryView(
    val entry: Entry,
    val contentEntryEntity: ContentEntryEntity,
    val userEntryEntity: UserEntryEntity,
    val productEntryEntity: ProductEntryEntity?,
    val labelEntryEntity: LabelEntryEntity?,
)
