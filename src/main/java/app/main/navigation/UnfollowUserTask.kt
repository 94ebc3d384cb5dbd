package app.main.navigation

import android.app.Application
import app.usecase.FollowUseCase
import io.reactivex.rxjava3.kotlin.addTo
import show.grip.R

/**
 * Unfollows userId for UserActionViewModel.unfollowUser, once the login check has let it through;
 * userName goes into the toast shown when it succeeds.
 */
class UnfollowUserTask(val presenter: UserActionViewModel, val userId: String, val userName: String) : () -> Unit {
    override fun invoke() {
        presenter.unfollowUser
            .execute(FollowUseCase.Param(userId))
            .subscribe(
                {
                    presenter.commonBrabeLia.showMiddleToast(
                        presenter.getApplication<Application>().getString(R.string.message_unfollowed_user, userName)
                    )
                },
                presenter::showActionError
            )
            .addTo(presenter.disposables)
    }
}
