/*
 * Combines one review detail entity with the user entities and the product entity related to it.
 */
package show.grip.data.database.model

import androidx.annotation.Keep
import show.grip.data.database.entities.ProductEntity
import show.grip.data.database.entities.ReviewDetailEntity
import show.grip.data.database.entities.UserEntity

/**
 * consumer is non-null, so it must always be supplied, while producer and product are nullable and
 * may be absent.
 */
@Keep
data class ReviewDetailEntityWithRelation(

    val reviewDetailEntity: ReviewDetailEntity,

    val consumer: UserEntity,

    val producer: UserEntity?,

    val product: ProductEntity?

)
