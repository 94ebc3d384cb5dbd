/*
 * A callback that runs the block-user use case for the seller. On completion, doOnComplete first
 * publishes a pair through UserInfoPublishAction, and then the subscriber runs
 * ErrorMessageAction's toast, while errors go to the presenter.
 */
package app.main.navigation

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.kotlin.addTo

class StoryListSubscribeAction(val presenter: UserActionViewModel, val sellerId: String, val storyId: String) :
    () -> Unit {
    override fun invoke() {
        val sellerUseCase = presenter.blockUser
        val completable: Completable = sellerUseCase.execute(sellerId)
        completable.doOnComplete(UserInfoPublishAction(presenter, sellerId, storyId))
            .subscribe(
                ErrorMessageAction(presenter, storyId),
                presenter::showActionError
            )
            .addTo(presenter.disposables)
    }
}
