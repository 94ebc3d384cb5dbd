/*
 * Pairs an Entry with a CategoryEntryEntity in one value that @Keep protects from shrinking.
 */
package co.dalleno.feed.data.source.local.model.view

import androidx.annotation.Keep
import co.dalleno.feed.data.source.local.model.entity.CategoryEntryEntity
import co.dalleno.feed.data.source.local.model.entity.Entry

@Keep
data class CategoryEntryView(
    val entry: Entry,
    val categoryEntryEntity: CategoryEntryEntity,
)
