/*
 * Describes a tag with an optional image and that image's size.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class ProductTagResponse(
    val tagSeq: Long,
    val tagName: String,
    val imageUrl: String?,
    val imageWidth: Int?,
    val imageHeight: Int?
) {
    constructor() : this(0L, "", null, null, null)

    companion object {
        // Shared placeholder tag with sequence 0 and an empty name, used as the default in the tag
        // detail response.
        internal val INVALID = ProductTagResponse()
    }
}
