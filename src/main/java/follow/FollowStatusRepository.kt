package follow

import io.reactivex.rxjava3.core.Flowable

/**
 * Whether the signed-in user follows a profile, as a stream per user id (read by the profile
 * product tab, which collects it as a flow).
 */
interface FollowStatusRepository {
    fun observeFollowing(userId: String): Flowable<Boolean>
}
