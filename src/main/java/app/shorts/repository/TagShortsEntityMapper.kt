/*
 * Converts one cached tag shorts entity into a TagShortsData, copying its fields one to one and
 * nesting the activated product when there is one.
 */
package app.shorts.repository

import app.shorts.history.TagShortsData
import app.shorts.history.TagShortsProductData
import co.dalleno.shorts.data.source.local.model.TagShortsEntity

class TagShortsEntityMapper {
    fun map(item: TagShortsEntity): TagShortsData {
        return with(item) {
            TagShortsData(
                shortsId = shortsId,
                title = title,
                coverUrl = coverUrl,
                playbackUrl = playbackUrl,
                product = activatedProduct?.run {
                    TagShortsProductData(productId, name, imageUrl, price)
                },
                userName = userName,
                profileUrl = profileUrl
            )
        }
    }
}
