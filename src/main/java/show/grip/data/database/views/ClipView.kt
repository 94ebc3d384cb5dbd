/*
 * Bundles a ClipEntity with its UserEntity, both non-null, plus optional following, blocking and
 * activated-product entities that callers must null-check.
 */
package show.grip.data.database.views

import androidx.annotation.Keep
import show.grip.data.database.entities.ActivatedProductEntity
import show.grip.data.database.entities.BlockingEntity
import show.grip.data.database.entities.ClipEntity
import show.grip.data.database.entities.FollowingEntity
import show.grip.data.database.entities.UserEntity

/**
 * Data class equality compares all five fields.
 */
@Keep
data class ClipView(
    val clipEntity: ClipEntity,
    val userEntity: UserEntity,
    val followingEntity: FollowingEntity?,
    val blockingEntity: BlockingEntity?,
    val activatedProduct: ActivatedProductEntity?
)
