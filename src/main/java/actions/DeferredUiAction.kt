/*
 * Runs one of two UI follow-ups as an RxJava Action on a view model: kind 0 clears a block-list
 * loading flag, and any other kind shows a failure toast.
 */
package actions

import app.viewmodel2.BaseViewModel
import io.reactivex.rxjava3.functions.Action
import show.grip.R
import show.grip.presentation.blockuserlist.BlockUserListPresenter
import show.grip.presentation.gamestart.auction.AuctionStartViewModel

class DeferredUiAction(
    private val target: BaseViewModel,
    private val kind: Int
) : Action {

    override fun run() {
        when (kind) {
            // Kind 0 needs the target to be a BlockUserListPresenter and other kinds need an
            // AuctionStartViewModel, or the cast throws.
            0 -> target.run { (this as BlockUserListPresenter).loading.update(false) }
            else -> (target as AuctionStartViewModel).run {
                commonBrabeLia.showTopPrimaryToast(getAppContext().getString(R.string.user_sanctions_fail_resolve))
            }
        }
    }

}
