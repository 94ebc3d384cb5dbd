/*
 * A no-argument callback that runs the follow use case with the story ID and referrer. On success
 * it hands off to a DispatchTask tagged 1 with the source, errors go to the presenter's
 * showActionError, and the subscription joins the presenter's disposables.
 */
package app.main.navigation

import app.usecase.DispatchTask
import app.usecase.FollowUseCase3
import io.reactivex.rxjava3.kotlin.addTo
import show.grip.domain.model.Referrer

class ReferrerSubscriptionAction(
    val presenter: UserActionViewModel,
    val storyId: String,
    val referrer: Referrer,
    val source: String
) : () -> Unit {
    override fun invoke() {
        presenter.followUser
            .execute(FollowUseCase3.Param(storyId, referrer))
            .subscribe(
                DispatchTask(1, presenter, source),
                presenter::showActionError
            )
            .addTo(presenter.disposables)
    }
}
