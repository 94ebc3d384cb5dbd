/*
 * Pairs an Entry with its UserEntryEntity as one value.
 */
package co.dalleno.feed.data.source.local.model.view

import androidx.annotation.Keep
import co.dalleno.feed.data.source.local.model.entity.Entry
import co.dalleno.feed.data.source.local.model.entity.UserEntryEntity

@Keep
data class UserEntryView(
    val entry: Entry,

    val userEntryEntity: UserEntryEntity
)
