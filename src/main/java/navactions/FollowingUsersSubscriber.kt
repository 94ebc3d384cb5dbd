/*
 * Follows a user through the repository, then hands the result to the view model's follow state
 * update; errors are logged under a fixed tag, and the subscription is disposed with the view
 * model.
 */
package navactions

import rxextensions.disposeWith
import show.grip.presentation.followeruserlist.FollowingUsersViewModel
import timber.log.Timber

class FollowingUsersSubscriber(
    private val receiver: FollowingUsersViewModel
) : (String) -> Unit {
    override fun invoke(userId: String) {
        receiver.followRepository.follow(userId)
            .flatMapCompletable { result -> receiver.updateFollowState(userId, result) }
            .subscribe({}, ErrorReporter(Timber.tag("FollowingUsersViewModel")))
            .disposeWith(receiver.disposables)
    }

}
