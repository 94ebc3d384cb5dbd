/*
 * Bundles one EntryEntity with one BannerEntity into a single read-only value.
 */
package co.dalleno.recommended.content.data.source.local.database.view

import androidx.annotation.Keep

import co.dalleno.recommended.content.data.source.local.database.model.BannerEntity
import co.dalleno.recommended.content.data.source.local.database.model.EntryEntity

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class BannerEntryView(
    val entryEntity: EntryEntity,
    val bannerEntity: BannerEntity
)
