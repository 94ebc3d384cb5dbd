/*
 * Holds one shorts list item as kept for a hashtag list, with its page cursor and the hashtag it
 * was fetched under.
 */
package co.dalleno.shorts.data.source.local.model

import androidx.annotation.Keep
import co.dalleno.shorts.data.source.remote.model.ActivatedProductResponse
import co.dalleno.shorts.data.source.remote.model.ShortsListItemResponse

@Keep
data class HashtagShortsEntity(
    val shortsId: String,
    val title: String,
    val coverUrl: String,
    val playbackUrl: String,
    val activatedProduct: ActivatedProductResponse?,
    val profileUrl: String,
    val userName: String,
    val cursor: Int,
    val hashtag: String
) {
    companion object {
        /**
         * Copies each response field in constructor order and adds the caller's cursor and
         * hashtag. The arguments are positional, so reordering fields on either side must be
         * matched here.
         */
        fun fromListItem(value: ShortsListItemResponse, cursor: Int, hashtag: String): HashtagShortsEntity =
            with(value) {
                HashtagShortsEntity(
                    shortsId,
                    title,
                    coverUrl,
                    playbackUrl,
                    activatedProduct,
                    profileUrl,
                    userName,
                    cursor,
                    hashtag
                )
            }
    }
}
