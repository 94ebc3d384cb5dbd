package app.domain.entry

import app.feed.entry.ContentEntryData
import app.feed.entry.LabelEntryData
import app.feed.entry.ProductEntryData
import app.feed.entry.UserEntryData
import show.grip.domain.model.ContentType

data class ContentEntryDomain(
    val contentId: String,
    val title: String,
    val contentType: ContentType,
    val coverUrl: String,
    val duration: Long,
    val highlightDuration: Long,
    val isHighlight: Boolean,
    val isNewMark: Boolean,
    val dateStr: String,
    val createdAt: Long,
    val eventType: Int,
    val videoUrl: String,
    val viewCount: Int,
    val likeCount: Int,
    val user: UserEntryDomain,
    val product: ProductEntryDomain?,
    val productCount: Int,
    val label: LabelEntryDomain?,
) {
    companion object {
        /**
         * Builds a new instance on each call. productCount is copied apart from product, so a
         * count above zero can sit beside a null product preview; nothing here checks that they
         * agree.
         */
        fun toDomain(data: ContentEntryData): ContentEntryDomain {
            return ContentEntryDomain(
                contentId = data.contentId,
                title = data.title,
                contentType = ContentType.fromCode(data.contentType),
                coverUrl = data.coverUrl,
                duration = data.duration,
                highlightDuration = data.highlightDuration,
                isHighlight = data.isHighlight,
                isNewMark = data.isNewMark,
                dateStr = data.dateStr,
                createdAt = data.createdAt,
                eventType = data.eventType,
                videoUrl = data.videoUrl,
                viewCount = data.viewCount,
                likeCount = data.likeCount,
                user = data.user.toDomain(),
                product = data.product?.toDomain(),
                productCount = data.productCount,
                label = data.label?.toDomain()
            )
        }
    }
}

private fun UserEntryData.toDomain() = UserEntryDomain(
    userId = userId,
    userTag = userTag,
    userName = userName,
    profileUrl = profileUrl,
    isMonthlySeller = isMonthlySeller,
    isLive = isLive,
    followerCount = followerCount,
    categoryName = categoryName,
    sellerGrade = sellerGrade,
    introduceText = introduceText,
    isNewbie = isNewbie,
    isFollowed = isFollowed,
)

private fun ProductEntryData.toDomain() = ProductEntryDomain(
    productId = productId,
    name = name,
    imageUrl = imageUrl,
    price = price,
    discountRate = discountRate,
)

private fun LabelEntryData.toDomain() = LabelEntryDomain(
    labelBgColor1 = labelBgColor1,
    labelBgColor2 = labelBgColor2,
    labelImage = labelImage,
    labelText = labelText,
    labelTextColor = labelTextColor,
)
