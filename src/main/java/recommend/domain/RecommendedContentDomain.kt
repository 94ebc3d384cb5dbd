/*
 * Converts a RecommendedContentData into domain objects for the content, its user and an optional
 * product. The enum codes in the data are matched against the domain enums by code. Nested data is
 * copied field by field, so the domain side does not keep references to the data classes.
 */
package recommend.domain

import show.grip.domain.model.ContentType
import show.grip.domain.model.EventType

import recommended.content.RecommendedContentData

data class RecommendedContentDomain(
    val content: ContentDomain,
    val user: UserDomain,
    val product: ProductDomain?
) {
    companion object Factory {
        /**
         * Builds every part from the fields of data and assembles them at the end. If product or
         * label is absent, the matching domain field is null.
         */
        fun create(data: RecommendedContentData) = with(data) {
            val contentDomain = with(content) {
                // Each type is chosen by the first enum entry whose code equals the incoming code.
                // For example, a code present in neither enum yields ContentType.UNKNOWN and
                // EventType.INVALID rather than an exception.
                ContentDomain(
                    contentId = contentId,
                    contentType = ContentType.values()
                        .find { it.code == contentType.code }
                        ?: ContentType.UNKNOWN,
                    coverUrl = coverUrl,
                    title = title,
                    overlayUrl = overlayUrl,
                    viewCount = viewCount,
                    label = label?.let { LabelDomain(it.text, it.imageUrl) },
                    dateString = dateString,
                    eventType = EventType.values()
                        .find { it.code == eventType.code }
                        ?: EventType.INVALID
                )
            }

            val userDomain = with(user) {
                UserDomain(
                    userId = userId,
                    userName = userName,
                    profileUrl = profileUrl,
                    isMonthlySeller = isMonthlySeller
                )}

            // A null product stays null, so RecommendedContentDomain.product is null for content
            // without a product.
            val productDomain = product?.let {
                ProductDomain(
                    productId = it.productId,
                    name = it.name,
                    imageUrl = it.imageUrl,
                    price = it.price
                )
            }

            RecommendedContentDomain(
                content = contentDomain,
                user = userDomain,
                product = productDomain
            )
        }
    }
}
