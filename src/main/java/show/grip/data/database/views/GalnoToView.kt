/*
 * Groups a GalnoToEntity with a non-null UserEntity and a nullable FollowingEntity and
 * BlockingEntity into one data class.
 */
package show.grip.data.database.views

import androidx.annotation.Keep
import show.grip.data.database.entities.BlockingEntity
import show.grip.data.database.entities.FollowingEntity
import show.grip.data.database.entities.GalnoToEntity
import show.grip.data.database.entities.UserEntity

@Keep
data class GalnoToView(
        val galnoToEntity: GalnoToEntity,
        val userEntity: UserEntity,
        val followingEntity: FollowingEntity?,
        val blockingEntity: BlockingEntity?
)
