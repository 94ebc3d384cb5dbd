/*
 * Holds one review as parsed by Gson, with its nested media list. The no-argument constructors
 * give Gson starting values, so fields absent from the JSON keep zeros, nulls and empty lists.
 */
package show.grip.data.api.responses

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import co.dalleno.common.type.MediaType

@Keep
data class ReviewEntryResponse(
    val reviewSeq: Long,
    val ratio: Float,
    val options: String?,
    val review: String?,
    val sellerComment: String?,

    val createdAt: Long,
    val like: Boolean,
    val likeCount: Long,
    val commentCount: Long,

    val likedUserProfileUrls: List<String>,
    val attachedMedias: List<ReviewMediaResponse>,

    val user: UserEntryResponse?,
    val product: ProductEntryResponse?
) {
    /**
     * Serves both Gson and INVALID, the shared placeholder review.
     */
    constructor() : this(
        0, 0f, null, null, null,
        0, false, 0, 0,
        emptyList(), emptyList(),
        null, null
    )

    @Keep
    data class ReviewMediaResponse(
        val contentMediaType: MediaType,

        @SerializedName("path")
        val url: String
    ) {
        // Media defaults to an image with an empty path.
        constructor() : this(MediaType.IMAGE, "")
    }

    companion object {
        internal val INVALID: ReviewEntryResponse = ReviewEntryResponse()
    }
}
