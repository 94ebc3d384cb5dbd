/*
 * Pairs an Entry with its BannerEntryEntity; neither field may be null.
 */
package show.grip.data.database.views

import androidx.annotation.Keep
import show.grip.data.database.entities.BannerEntryEntity
import show.grip.data.database.entities.Entry

@Keep
data class BannerEntryView(
    val entry: Entry,
    val bannerEntryEntity: BannerEntryEntity
)
