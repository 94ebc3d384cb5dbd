/*
 * Maps two local entity types onto one TagShortsData model through overloaded of factories in the
 * companion object. Both copy the same six scalar fields by name inside with(entity). An entity's
 * nullable activatedProduct becomes a TagShortsProductData of its id, name, image and price, and
 * becomes null when it is absent.
 */
package app.shorts.history

import co.dalleno.shorts.data.source.local.model.HashtagShortsEntity
import co.dalleno.shorts.data.source.local.model.TagShortsEntity

data class TagShortsData(
    val shortsId: String,
    val title: String,
    val coverUrl: String,
    val playbackUrl: String,
    val product: TagShortsProductData?,
    val userName: String,
    val profileUrl: String
) {
    companion object {
        fun of(entity: TagShortsEntity): TagShortsData = with(entity) {
            TagShortsData(
                shortsId = shortsId,
                title = title,
                coverUrl = coverUrl,
                playbackUrl = playbackUrl,
                product = activatedProduct?.run { TagShortsProductData(productId, name, imageUrl, price) },
                userName = userName,
                profileUrl = profileUrl
            )
        }

        /**
         * Internal overload for HashtagShortsEntity, visible only within this module; Kotlin picks
         * between the two of functions by the argument's static type.
         */
        internal fun of(entity: HashtagShortsEntity): TagShortsData = with(entity) {
            TagShortsData(
                shortsId = shortsId,
                title = title,
                coverUrl = coverUrl,
                playbackUrl = playbackUrl,
                product = activatedProduct?.run { TagShortsProductData(productId, name, imageUrl, price) },
                userName = userName,
                profileUrl = profileUrl
            )
        }
    }
}
