/*
 * Holds a review's rating, text, seller reply, media, and like and comment counts, with a nested
 * type pairing each media's type and URL.
 */
package show.grip.domain.model

import androidx.annotation.Keep
import co.dalleno.common.type.MediaType

@Keep
data class ReviewEntry(val reviewSeq: Long, val ratio: Float, val options: String?, val review: String?, val sellerComment: String?, val medias: List<ReviewMedia>, val isLike: Boolean, val likeCount: Long, val commentCount: Long, val likedUserProfiles: List<String>) {

  data class ReviewMedia(val contentMediaType: MediaType, val url: String) {
    /**
     * The no-argument constructor defaults to MediaType.IMAGE with an empty url.
     */
    constructor() : this(MediaType.IMAGE, "")
  }

}
