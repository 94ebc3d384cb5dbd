/*
 * Room result type that embeds a VodEntity and resolves its related rows through two of its
 * columns, user_id and activated_product_id.
 */
package show.grip.data.database.views

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Relation
import show.grip.data.database.entities.ActivatedProductEntity
import show.grip.data.database.entities.BlockingEntity
import show.grip.data.database.entities.FollowingEntity
import show.grip.data.database.entities.UserEntity
import show.grip.data.database.entities.VodEntity

/**
 * user_id is matched to the user's id, to following_id and to blocking_id. Only the user field is
 * non-null, so a null follow or block field means no such row. A null activated_product_id, or one
 * that matches no product, leaves activatedProduct null.
 */
@Keep
data class VodView(
    @Embedded
    val vodEntity: VodEntity,

    @Relation(
        parentColumn = "user_id",
        entityColumn = "id",
        entity = UserEntity::class
    )
    val userEntity: UserEntity,

    @Relation(
        parentColumn = "user_id",
        entityColumn = "following_id",
        entity = FollowingEntity::class,
    )
    val followingEntity: FollowingEntity?,

    @Relation(
        parentColumn = "user_id",
        entityColumn = "blocking_id",
        entity = BlockingEntity::class,
    )
    val blockingEntity: BlockingEntity?,

    @Relation(
        parentColumn = "activated_product_id",
        entityColumn = "id",
        entity = ActivatedProductEntity::class
    )
    val activatedProduct: ActivatedProductEntity?
)
