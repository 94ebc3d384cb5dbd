/*
 * Builds a review card from a card row with joined review, user and product rows. The review is
 * required, while the user and product are optional, and each becomes a smaller review-specific
 * entry holding a subset of fields. A null card subtitle or product discount rate becomes an empty
 * string, and the background image url is copied as is.
 */
package app.mapper

import app.model7.CardEntryReview
import show.grip.data.database.model.CardEntryViewWithRelation
import show.grip.domain.model.ReviewProductEntry
import show.grip.domain.model.ReviewUserEntry
import show.grip.domain.model.ReviewWithUserAndProductEntry

/**
 * [CardEntryViewWithRelation]을 매핑하는 매퍼.
 */
class ReviewCardMapper constructor(
    private val reviewEntryEntityToReviewEntry: ReviewEntryEntityMapper
) : BaseMapper(0) {

    override fun buildCardEntry(cardId: String, from: CardEntryViewWithRelation) =
        from.run {
            val cardEntryView = from.cardEntryView
            val cardEntryEntity = cardEntryView.cardEntryEntity
            // The review row is mandatory. If it is missing, this throws NullPointerException
            // before any part of the card is built.
            val reviewEntryEntity = cardEntryView.reviewEntryEntity!!
            val userEntryEntity = cardEntryView.userEntryEntity
            // The user and product rows stay nullable and are converted further down only when
            // present.
            val productEntryEntity = cardEntryView.productEntryEntity

            val reviewEntry = from.run {
                // The review itself goes through ReviewEntryEntityMapper.toReviewEntry, and the
                // product's live flag is carried over as isLive.
                CardEntryReview(
                    cardId = cardId,
                    viewId = cardEntryView.cardEntryEntity.viewId,

                    reviewWithUserAndProductEntry = ReviewWithUserAndProductEntry(
                        review = ReviewEntryEntityMapper.toReviewEntry(reviewEntryEntity),
                        user = userEntryEntity?.let {
                            // A null user row leaves user null instead of failing the card.
                            ReviewUserEntry(
                                userId = it.userId,
                                userTag = it.userTag,
                                userName = it.userName,
                                profileUrl = it.profileUrl
                            )
                        },
                        product = productEntryEntity?.let {
                            // A null product row leaves product null.
                            ReviewProductEntry(
                                productId = it.productId,
                                name = it.name,
                                imageUrl = it.imageUrl,
                                price = it.price,
                                discountRate = it.discountRate ?: "",
                                reviewScore = it.reviewScore,
                                reviewCount = it.reviewCount,
                                isLive = it.live
                            )
                        }
                    ),
                    subtitle = cardEntryEntity.subtitle ?: "",
                    bgImageUrl = cardEntryEntity.backgroundImageUrl
                )
            }

            reviewEntry
        }
}
