/*
 * Gathers a user with its following, blocking and schedule data. The user is always present, while
 * each of the other three parts may be null.
 */
package show.grip.data.database.views

import androidx.annotation.Keep
import show.grip.data.database.entities.BlockingEntity
import show.grip.data.database.entities.FollowingEntity
import show.grip.data.database.entities.UserEntity

@Keep
data class ProfileView(
    val userEntity: UserEntity,
    val followingEntity: FollowingEntity?,
    val blockingEntity: BlockingEntity?,
    val scheduleView: ScheduleView?
)
