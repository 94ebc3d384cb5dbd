/*
 * Holds a short listed under a tag, copied from a list response and extended with the caller's
 * cursor and tagSeq; the nullable activated product keeps its remote response type.
 */
package co.dalleno.shorts.data.source.local.model

import androidx.annotation.Keep
import co.dalleno.shorts.data.source.remote.model.ActivatedProductResponse
import co.dalleno.shorts.data.source.remote.model.ShortsListItemResponse

@Keep
data class TagShortsEntity(
    val shortsId: String,
    val title: String,
    val coverUrl: String,
    val playbackUrl: String,
    val activatedProduct: ActivatedProductResponse?,
    val profileUrl: String,
    val userName: String,
    val cursor: Int,
    val tagSeq: Int
) {
    companion object {
        /**
         * Copies each response field as is; data class equality includes tagSeq, so one response
         * mapped with two tagSeq values gives unequal entities.
         */
        fun fromResponse(response: ShortsListItemResponse, cursor: Int, tagSeq: Int) =
            TagShortsEntity(
                shortsId = response.shortsId,
                title = response.title,
                coverUrl = response.coverUrl,
                playbackUrl = response.playbackUrl,
                activatedProduct = response.activatedProduct,
                profileUrl = response.profileUrl,
                userName = response.userName,
                cursor = cursor,
                tagSeq = tagSeq
            )
    }
}
