package app.main.navigation

import android.app.Application
import io.reactivex.rxjava3.kotlin.addTo
import show.grip.R

/**
 * Unblocks userId for UserActionViewModel, once the login check has let it through; userName goes
 * into the toast shown when it succeeds. (The unblock case of the shared TextActionRunner, kind 1,
 * whose other kinds need pieces that stand nowhere.)
 */
class UnblockUserTask(val presenter: UserActionViewModel, val userId: String, val userName: String) : () -> Unit {
    override fun invoke() {
        // unblockUser's execute is the block repository's unblock call.
        presenter.unblockUser
            .execute(userId)
            .subscribe(
                {
                    presenter.commonBrabeLia.showMiddleToast(
                        presenter.getApplication<Application>().getString(R.string.message_unblocked_user, userName)
                    )
                },
                presenter::showActionError
            )
            .addTo(presenter.disposables)
    }
}
