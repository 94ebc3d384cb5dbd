package recommended.content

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

    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + user.hashCode()
        result = 31 * result + (product?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "RecommendedContentData(content=$content, user=$user, product=$product)"

    object Mapper {
        fun fromEntryView(contentEntryView: ContentEntryView) =
            RecommendedContentData(
                content = ContentData(
                    contentId = contentEntryView.contentEntity.contentId,
                    contentType = contentEntryView.contentEntity.contentType,
                    coverUrl = contentEntryView.contentEntity.coverUrl,
                    title = contentEntryView.contentEntity.title,
                    overlayUrl = contentEntryView.contentEntity.overlayUrl,
                    viewCount = contentEntryView.contentEntity.viewCount,
                    label = contentEntryView.contentEntity.labelAttribute?.let {
                        LabelData(
                            text = it.labelTitle,
                            imageUrl = it.labelImageUrl
                        )
                    },
                    dateString = contentEntryView.contentEntity.dateString,
                    eventType = contentEntryView.contentEntity.eventType
                ),
                user = UserData(
                    userId = contentEntryView.contentEntity.userAttribute.userId,
                    userName = contentEntryView.contentEntity.userAttribute.userName,
                    profileUrl = contentEntryView.contentEntity.userAttribute.profileUrl,
                    isMonthlySeller = contentEntryView.contentEntity.userAttribute.isMonthlySeller
                ),
                product = contentEntryView.contentEntity.productAttribute?.let {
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
