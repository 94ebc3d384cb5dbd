/*
 * Pairs an EntryEntity with its ProductEntity in one immutable value, and @Keep stops code
 * shrinking from removing it.
 */
package co.dalleno.profile.data.source.local.model.view

import androidx.annotation.Keep

import co.dalleno.profile.data.source.local.model.EntryEntity
import co.dalleno.profile.data.source.local.model.ProductEntity

@Keep
data class ProductEntryView(
    val entry: EntryEntity,

    val productEntity: ProductEntity,
)
