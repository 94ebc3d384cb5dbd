/*
 * Callbacks for LiveViewModel's usable coupon flow: kind 0 tests whether a triple's first element
 * equals the view model's contentId, and any other kind posts a coupon dialog event for that
 * contentId.
 */
package live.viewmodel2

import app.coupon.ui.UsableCouponDialogFragmentArgs

// kind selects which of the two handled callbacks runs
class EventDispatcher2(val owner: LiveViewModel, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val usableCoupon = p1 as Triple<*, *, *>
                return (usableCoupon.first as String?) == this.owner.contentId
            }
            else -> {
                this.owner.usableCouponEvent.postValue(UsableCouponDialogFragmentArgs(this.owner.contentId))
                return Unit
            }
        }
    }
}
