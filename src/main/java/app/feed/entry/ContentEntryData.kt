/*
 * Flattens a joined local view row into one immutable content entry for the feed. The companion's
 * from copies the content entity's scalar fields and builds the nested user value from the user
 * entity. It builds the product and label values only when their entities are present, so those
 * two fields stay null otherwise.
 */
package app.feed.entry

import co.dalleno.feed.data.source.local.model.view.ContentEntryView

data class ContentEntryData(
    val contentId: String,
    val title: String,
    val contentType: Int,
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
    val user: UserEntryData,
    val product: ProductEntryData?,
    val productCount: Int,
    val label: LabelEntryData?,
) {
    companion object {
        /**
         * Builds the entry field by field; no value is checked or transformed, so any empty string
         * or zero in the view passes straight through.
         */
        fun from(entryView: ContentEntryView): ContentEntryData {
            return ContentEntryData(
                contentId = entryView.contentEntryEntity.contentId,
                title = entryView.contentEntryEntity.title,
                contentType = entryView.contentEntryEntity.contentType,
                coverUrl = entryView.contentEntryEntity.coverUrl,
                duration = entryView.contentEntryEntity.duration,
                highlightDuration = entryView.contentEntryEntity.highlightDuration,
                isHighlight = entryView.contentEntryEntity.isHighlight,
                isNewMark = entryView.contentEntryEntity.isNewMark,
                dateStr = entryView.contentEntryEntity.dateStr,
                createdAt = entryView.contentEntryEntity.createdAt,
                eventType = entryView.contentEntryEntity.eventType,
                videoUrl = entryView.contentEntryEntity.videoUrl,
                viewCount = entryView.contentEntryEntity.viewCount,
                likeCount = entryView.contentEntryEntity.likeCount,
                user = entryView.userEntryEntity.let { userEntity ->
                    UserEntryData(
                        userId = userEntity.userId,
                        userTag = userEntity.userTag,
                        userName = userEntity.userName,
                        profileUrl = userEntity.profileUrl,
                        isMonthlySeller = userEntity.isMonthlySeller,
                        isLive = userEntity.isLive,
                        followerCount = userEntity.followerCount,
                        categoryName = userEntity.categoryName,
                        sellerGrade = userEntity.sellerGrade,
                        introduceText = userEntity.introduceText,
                        isNewbie = userEntity.isNewbie,
                        isFollowed = userEntity.isFollowed,
                    )
                },
                product = entryView.productEntryEntity?.let { productEntity ->
                    ProductEntryData(
                        productId = productEntity.productId,
                        name = productEntity.name,
                        imageUrl = productEntity.imageUrl,
                        price = productEntity.price,
                        discountRate = productEntity.discountRate,
                    )
                },
                productCount = entryView.contentEntryEntity.productCount,
                label = entryView.labelEntryEntity?.let { labelEntity ->
                    LabelEntryData(
                        labelBgColor1 = labelEntity.labelBgColor1,
                        labelBgColor2 = labelEntity.labelBgColor2,
                        labelImage = labelEntity.labelImage,
                        labelText = labelEntity.labelText,
                        labelTextColor = labelEntity.labelTextColor
                    )
                }
            )
        }
    }
}
