/*
 * Describes one banner entry by its IDs, image URL, optional video URL, banner type, width and
 * height; scheme may be null.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep
import co.dalleno.common.type.BannerType

@Keep
data class BannerEntryEntity(
    val entryId: Long,
    val bannerId: String,
    val scheme: String?,
    val imageUrl: String,
    val videoUrl: String?,
    val bannerType: BannerType,
    val width: Int,
    val height: Int,
)
