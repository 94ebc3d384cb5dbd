/*
 * Bundles one recommended item's content, author and optional product, and converts database rows
 * into that shape. The Mapper reads a ContentEntity, either directly or from inside a
 * ContentEntryView, and builds the nested ContentData, UserData and ProductData. Equality then
 * cascades into the nested classes' own equals.
 */
package recommended.content

import co.dalleno.recommended.content.data.source.local.database.model.ContentEntity
import co.dalleno.recommended.content.data.source.local.database.view.ContentEntryView

class RecommendedContentData(
    val content: ContentData,
    val user: UserData,
    val product: ProductData?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendedContentData) return false

        if (content != other.content) return false
        if (user != other.user) return false
        if (product != other.product) return false

        return true
    }

    /**
     * A missing product adds 0 to the hash, consistent with equals treating two null products as
     * equal.
     */
    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + user.hashCode()
        result = 31 * result + (product?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "RecommendedContentData(content=$content, user=$user, product=$product)"

    /**
     * These are stateless converters from storage models. userAttribute is always dereferenced, so
     * each result carries a UserData, while label and product may be null.
     */
    object Mapper {
        /**
         * Unwraps the view and reuses fromEntity, so both entry points give equal objects for the
         * same row.
         */
        fun fromEntryView(contentEntryView: ContentEntryView) = fromEntity(contentEntryView.contentEntity)

        /** One content row as ContentRepository.observeEntryList gives it (the popular list). */
        fun fromEntity(contentEntity: ContentEntity) =
            RecommendedContentData(
                content = ContentData(
                    contentId = contentEntity.contentId,
                    contentType = contentEntity.contentType,
                    coverUrl = contentEntity.coverUrl,
                    title = contentEntity.title,
                    overlayUrl = contentEntity.overlayUrl,
                    viewCount = contentEntity.viewCount,
                    label = contentEntity.labelAttribute?.let {
                        // A label is built only when the row has a labelAttribute; labelTitle and
                        // labelImageUrl become text and imageUrl.
                        LabelData(
                            text = it.labelTitle,
                            imageUrl = it.labelImageUrl
                        )
                    },
                    dateString = contentEntity.dateString,
                    eventType = contentEntity.eventType
                ),
                user = UserData(
                    userId = contentEntity.userAttribute.userId,
                    userName = contentEntity.userAttribute.userName,
                    profileUrl = contentEntity.userAttribute.profileUrl,
                    isMonthlySeller = contentEntity.userAttribute.isMonthlySeller
                ),
                product = contentEntity.productAttribute?.let {
                    // The product stays null when the row has no productAttribute. productName and
                    // productImageUrl map to name and imageUrl, and price passes through
                    // unchanged.
                    ProductData(
                        productId = it.productId,
                        name = it.productName,
                        imageUrl = it.productImageUrl,
                        price = it.price
                    )
                }
            )
    }
}
