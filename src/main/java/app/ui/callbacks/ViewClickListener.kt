/*
 * Routes a click to one of four targets by action code: a coupon view's reactive chain, a dormant
 * account holder's listener, the channel popup's content-click handler, or a channel error view's
 * action handler with the captured function.
 */
package app.ui.callbacks

import android.view.View
import app.callbacks.TabCallback
import app.convert.addToDisposables
import app.dispatch8.MultiCaseMapper
import app.dispatch8.MultiCasePredicate
import app.dormant.DormantAccountAuthHolder
import io.channel.plugin.android.presentation.feature.popup.view.FullScreenPopupView
import io.channel.plugin.android.view.error.ChannelErrorView
import java.util.Optional
import show.grip.presentation.shared.view.LiveCouponView

class ViewClickListener(val target: Any?, val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val view = target as LiveCouponView
                // Takes the subject's first value, or an empty Optional if it completes without
                // one, then maps, filters and maps again before subscribing.
                view.couponSubject.first(Optional.empty())
                    .map(MultiCaseMapper(3))
                    .filter(MultiCasePredicate(5))
                    .map(TabCallback(view, 7))
                    .subscribe()
                    .also {
                        // The subscription is kept both in the view's disposable collection and in
                        // its single disposable field.
                        it.addToDisposables(view.disposables)
                        view.disposable = it
                    }
            }
            1 -> {
                // listener
                val manager = target as DormantAccountAuthHolder
                manager.listener.onButtonClick()
            }
            2 -> {
                // The clicked view is passed along with the popup to its static content-click
                // handler.
                FullScreenPopupView.onContentClicked(target as FullScreenPopupView, v)
            }
            else -> {
                // action
                ChannelErrorView.onActionClick(target as () -> Unit, v)
            }
        }
    }
}
