/*
 * Holds an EntryEntity together with a ContentEntity as one read-only value.
 */
package co.dalleno.recommended.content.data.source.local.database.view

import androidx.annotation.Keep

import co.dalleno.recommended.content.data.source.local.database.model.ContentEntity
import co.dalleno.recommended.content.data.source.local.database.model.EntryEntity

/**
 * Keep protects the class and its members from being stripped or renamed by shrinking.
 */
@Keep
data class ContentEntryView(
    val entryEntity: EntryEntity,
    val contentEntity: ContentEntity
)
