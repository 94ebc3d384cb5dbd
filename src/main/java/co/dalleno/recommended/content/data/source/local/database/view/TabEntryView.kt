/*
 * Pairs an EntryEntity with a TabEntity in one immutable value.
 */
package co.dalleno.recommended.content.data.source.local.database.view

import androidx.annotation.Keep

import co.dalleno.recommended.content.data.source.local.database.model.EntryEntity
import co.dalleno.recommended.content.data.source.local.database.model.TabEntity

/**
 * Keep stops code shrinking from removing or renaming the class.
 */
@Keep
data class TabEntryView(
    val entryEntity: EntryEntity,
    val tabEntity: TabEntity
)
