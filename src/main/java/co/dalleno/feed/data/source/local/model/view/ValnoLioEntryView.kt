/*
 * Pairs an Entry with its ValnoLioEntryEntity as one value, and neither part may be null.
 */
package co.dalleno.feed.data.source.local.model.view

import androidx.annotation.Keep
import co.dalleno.feed.data.source.local.model.entity.Entry
import co.dalleno.feed.data.source.local.model.entity.ValnoLioEntryEntity

@Keep
data class ValnoLioEntryView(
    val entry: Entry,

    val valnoLioEntryEntity: ValnoLioEntryEntity
)
