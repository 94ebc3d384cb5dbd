/*
 * Combines an Entry with its ShortsEntryEntity, a UserEntryEntity and an optional
 * ProductEntryEntity into one immutable value.
 */
package co.dalleno.feed.data.source.local.model.view

import androidx.annotation.Keep
import co.dalleno.feed.data.source.local.model.entity.Entry
import co.dalleno.feed.data.source.local.model.entity.ProductEntryEntity
import co.dalleno.feed.data.source.local.model.entity.ShortsEntryEntity
import co.dalleno.feed.data.source.local.model.entity.UserEntryEntity

/**
 * Callers must handle a null productEntryEntity, and data-class equality compares all four
 * properties.
 */
@Keep
data class ShortsEntryView(
    val entry: Entry,

    val shortsEntryEntity: ShortsEntryEntity,

    val userEntryEntity: UserEntryEntity,

    val productEntryEntity: ProductEntryEntity?
)
