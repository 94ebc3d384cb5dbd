/*
 * Holds a stored banner linked to an entry by entryId, with its scheme, media type, image URL and
 * size.
 */
package co.dalleno.recommended.content.data.source.local.database.model

import androidx.annotation.Keep

@Keep
data class BannerEntity(
    val entryId: Long,
    val bannerId: String,
    val scheme: String,
    val mediaType: Int,
    val imageUrl: String,
    val width: Int,
    val height: Int,
) {
    companion object {}
}
