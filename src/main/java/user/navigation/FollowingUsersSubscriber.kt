/*
 * Given a streaming id, loads users through receiver.getLiveId.loadUsers, flat-maps the result to
 * a Completable through the wrapped query callable, and subscribes with an empty completion action
 * and a Timber error logger.
 */
package user.navigation

import app.data.dao.ProductExhibitionQueryCallable
import logging.Timber
import rxextensions.DisposableUtils
import rxinternal.Functions
import show.grip.presentation.followinguserlist.FollowingUserListViewModel
import wrappers.ConsumerWrapper
import app.feed3.SwitchFilterWrapper

class FollowingUsersSubscriber(private val receiver: FollowingUserListViewModel) : Function1<String, Unit> {
    override fun invoke(streamingId: String) {
        val liveMessageObserver = receiver.getLiveId.loadUsers(streamingId)
            .flatMapCompletable(SwitchFilterWrapper(11, ProductExhibitionQueryCallable(streamingId, 3, receiver)))
            .subscribe(
                Functions.EMPTY_ACTION,
                ConsumerWrapper(16, ErrorReporter(Timber.tag("FollowingUsersViewModel"))),
            )
        // Adding the subscription to the view model's disposables ties its lifetime to that
        // container.
        DisposableUtils.addTo(liveMessageObserver, receiver.disposables)
    }
}
