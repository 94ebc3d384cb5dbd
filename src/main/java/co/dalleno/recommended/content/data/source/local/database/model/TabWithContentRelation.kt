/*
 * Bundles one TabEntity with two separate read-only lists: its content entry views and its banner
 * entry views.
 */
package co.dalleno.recommended.content.data.source.local.database.model

import androidx.annotation.Keep

import co.dalleno.recommended.content.data.source.local.database.view.BannerEntryView
import co.dalleno.recommended.content.data.source.local.database.view.ContentEntryView

@Keep
data class TabWithContentRelation(
    val tabEntity: TabEntity,

    val contentEntryViews: List<ContentEntryView>,
    val bannerEntryViews: List<BannerEntryView>,
)
