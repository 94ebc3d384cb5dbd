/*
 * Holds one story as a local record tied to an entry id. fromResponse builds it from a network
 * StoryResponse. It copies each field and rebuilds the nested user, product and reservation parts
 * as attribute types. It also renames several fields: images becomes imageUrls, like becomes
 * isLike, allowComment becomes isAllowComment, and the product's name becomes productName. toData
 * then turns the entity into StoryData and converts each nested attribute through its own toData.
 */
package co.dalleno.story.data.source.local.database.model

import co.dalleno.story.data.source.remote.api.model.StoryResponse
import app.story.model.StoryData

import androidx.annotation.Keep

/**
 * 스토리 엔티티.
 */
@Keep
data class StoryEntity(
    val entryId: Long,
    val storyId: String,
    val user: StoryUserAttribute,
    val imageUrls: List<String>,
    val product: StoryProductAttribute?,
    val productIdList: List<String>,
    val likeCount: Int,
    val commentCount: Int,
    val isLike: Boolean,
    val description: String,
    val publishType: String,
    val isAllowComment: Boolean,
    val createdAt: Long,
    val tags: List<String>,
    val reservation: StoryReservationAttribute?,
) {
    /**
     * Arguments are passed by position, so their order must match StoryData's constructor. entryId
     * is not carried over. A null product or reservation stays null, while user is always
     * converted.
     */
    fun toData(): StoryData = StoryData(
        storyId,
        user.toData(),
        imageUrls,
        product?.toData(),
        productIdList,
        likeCount,
        commentCount,
        isLike,
        description,
        publishType,
        isAllowComment,
        createdAt,
        tags,
        reservation?.toData(),
    )

    companion object {
        // entryId is supplied by the caller, not read from the response. A null product or
        // reservation in the response gives a null attribute. User and reservation fields are
        // passed by position, so their order must match those attribute constructors.
        fun fromResponse(
            entryId: Long,
            response: StoryResponse,
        ): StoryEntity = StoryEntity(
            entryId = entryId,
            storyId = response.storyId,
            user = StoryUserAttribute(
                response.user.userId,
                response.user.userName,
                response.user.profileUrl,
                response.user.sellerGrade,
                response.user.followed,
                response.user.live,
            ),
            imageUrls = response.images,
            product = response.product?.let { product ->
                StoryProductAttribute(
                    productId = product.productId,
                    productName = product.name,
                    imageUrl = product.imageUrl,
                    price = product.price,
                    discountRate = product.discountRate,
                )
            },
            productIdList = response.productIdList,
            likeCount = response.likeCount,
            commentCount = response.commentCount,
            isLike = response.like,
            description = response.description,
            publishType = response.publishType,
            isAllowComment = response.allowComment,
            createdAt = response.createdAt,
            tags = response.tags,
            reservation = response.reservation?.let { reservation ->
                StoryReservationAttribute(
                    reservation.reservationId,
                    reservation.hasContent,
                    reservation.contentId,
                    reservation.contentType,
                    reservation.scheduledAt,
                    reservation.formattedScheduledTime,
                    reservation.formattedScheduledDay,
                )
            },
        )
    }
}
