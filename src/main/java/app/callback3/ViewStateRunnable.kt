/*
 * Wraps two unrelated deferred actions in one Runnable: taskType 0 sends a coupon-not-usable toast
 * naming the profile's user and then a close event through the coupon view model's channel, while
 * any other value deletes an entry by string key through the repository's DAO.
 */
package app.callback3

import action.Runnable
import app.feed3.BlockRepositoryImpl
import app.model7.Profile2
import coupon.ui.CouponListEvent
import show.grip.R

// Runs one of two deferred actions on owner, selected by taskType.
class ViewStateRunnable(val taskType: Int, val owner: Any, val argument: Any) : Runnable {
    override fun run() {
        when (taskType) {
            0 -> {
                // owner and argument are cast unchecked, so a pairing that does not match taskType
                // throws ClassCastException when run.
                with(owner as LiveCouponListViewModel) {
                    sendingChannel.send(
                        CouponListEvent.ShowSecondaryToast(
                            requireContext().getString(R.string.coupon_list_coupon_not_usable, (argument as Profile2).userName)
                        )
                    )
                    // Sent after the toast, so the close event arrives second.
                    sendingChannel.send(CouponListEvent.CloseCouponList)
                }
            }
            else -> {
                with(owner as BlockRepositoryImpl) {
                    blockingDao.delete(argument as String)
                }
            }
        }
    }
}
