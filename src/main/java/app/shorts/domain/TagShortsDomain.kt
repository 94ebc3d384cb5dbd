/*
 * Maps a hashtag shorts record from the data layer into an immutable domain value. Each field is
 * copied one to one, and the nested product, if present, becomes its own domain type.
 */
package app.shorts.domain

import app.shorts.history.TagShortsData

/**
 * 해시태그 숏폼 도메인 (Domain Layer)
 */
data class TagShortsDomain(
    val shortsId: String,
    val title: String,
    val coverUrl: String,
    val playbackUrl: String,
    val product: TagShortsProductDomain?,
    val userName: String,
    val profileUrl: String
) {
    companion object {
        /**
         * TagShortsData에서 도메인 객체로 변환
         */
        fun fromData(data: TagShortsData): TagShortsDomain {
            return TagShortsDomain(
                shortsId = data.shortsId,
                title = data.title,
                coverUrl = data.coverUrl,
                playbackUrl = data.playbackUrl,
                product = data.product?.let {
                    // A null product stays null. Otherwise its four fields are copied into
                    // TagShortsProductDomain, with the price kept as a string.
                    TagShortsProductDomain(
                        productId = it.productId,
                        name = it.name,
                        imageUrl = it.imageUrl,
                        price = it.price
                    )
                },
                userName = data.userName,
                profileUrl = data.profileUrl
            )
        }
    }
}
