package show.grip.data.database.views

import androidx.annotation.Keep
import show.grip.data.database.entities.BlockingEntity
import show.grip.data.database.entities.FollowingEntity
import show.grip.data.database.entities.LiveEntity
import show.grip.data.database.entities.UserEntity

/**
 * Same shape as GalnoToView for a live; following and blocking can be null, user cannot.
 */
@Keep
data class LiveView(
    val liveEntity: LiveEntity,
    val userEntity: UserEntity,
    val followingEntity: FollowingEntity?,
    val blockingEntity: BlockingEntity?
)
