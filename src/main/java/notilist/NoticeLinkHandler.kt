/*
 * Hands each link string to the view model's navigator, first posting a coupon log event when i is
 * 0 and the link matches the coupons address.
 */
package notilist

import analytics.LogEvent
import show.grip.presentation.activity.NoticeListViewModel

class NoticeLinkHandler(val i: Int, val activity: NoticeListViewModel) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        if (this.i == 0 && p1 == "gripshow://myCoupons") {
            activity.logEvents.postValue(LogEvent(8, "activity", "list", "activity.todayCoupon", null))
        }
        activity.navigator.handleUrl(p1)
    }
}
