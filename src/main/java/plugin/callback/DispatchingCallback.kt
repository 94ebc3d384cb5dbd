/*
 * Implements several callback interfaces in one class; each entry point casts target to the type
 * its kind selects and hands the argument to it. call and accept switch on kind, and their else
 * branches catch every kind not listed, so an unlisted kind runs that branch and its casts. The
 * error-function call and c ignore kind. A target or argument of the wrong type for a kind fails
 * with ClassCastException at the cast.
 */
package plugin.callback

import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.network.ApiCaller
import com.dordavel.channel.plugin.android.network.RetrofitException
import com.dordavel.channel.plugin.android.selector.GlobalSelector
import com.dordavel.channel.plugin.android.util.message.MessageParser
import com.annimon.stream.function.Consumer
import rx.functions.Action1
import rx.functions.Action2

import io.channel.plugin.android.feature.follow_up_contact_settings.FollowUpContactSettingsPresenter
import io.channel.plugin.android.view.video.PopupMediaView

import review.ReviewItemBinder
import app.discover.sellers.HorizontalSellersCard
import show.grip.domain.model.ReviewFilter
import show.grip.presentation.beltefen.enroll.BelteFenEnroll
import show.grip.presentation.gameresult.auction.AuctionResultScreen
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel
import show.grip.presentation.main.review.ReviewFilters
import app.ui.contract.ClickableItem
/**
 * Shared callback whose behaviour is selected by [kind]; [target] is the object it acts on.
 */
class DispatchingCallback(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Callbacks.Listener, N2.p_2.a_2<Any?>, Py.g_2<Any?>, b3.s_2.f_2<Any?>, Consumer<Any?>, ApiCaller.ErrorFunction, Action1<Any?> {
    /**
     * Runs for any kind, passing the presenter and the possibly null error on.
     */
    override fun call(e: RetrofitException?) {
        FollowUpContactSettingsPresenter.d(target as FollowUpContactSettingsPresenter, e)
    }

    override fun call(o: Any?) {
        // Kind 9 routes to the media view; every other kind treats target as an Action2 and o as a
        // nullable User.
        when (kind) {
            9 -> {
                PopupMediaView.c(target as PopupMediaView, o)
            }
            else -> {
                GlobalSelector.a(target as Action2<*, *>, o as User?)
            }
        }
    }

    override fun accept(o: Any?) {
        when (kind) {
            2 -> {
                val viewModel = target as MyShoppingViewModel
                // The click log is sent before navigation, so it is recorded even if opening the
                // screen fails.
                MyShoppingViewModel.sendClickLog(viewModel, "list", "shipping_management", null)
                viewModel.navigator.openShippingManagement()
            }
            3 -> {
                // Saves the chosen filter in the store's savedState under the key
                // userSelectedReviewFilter.
                val filter = o as ReviewFilter
                (target as ReviewFilters.SelectedFilterStore).savedState.put(filter, "userSelectedReviewFilter")
            }
            4 -> {
                // Focus moves to the product name field only when the value is true; false does
                // nothing.
                if (o as Boolean) {
                    (target as BelteFenEnroll.FocusHandler).focusEvents
                        .accept(BelteFenEnroll.InputField.PRODUCT_NAME)
                }
            }
            6 -> {
                MessageParser.d(target as MessageParser, o as MessageParser.Tag?)
            }
            7 -> {
                (target as AuctionResultScreen).onButtonClick()
            }
            11 -> {
                // The argument is ignored; the item clicked is the one held by target.
                val clickable = target as ClickableItem
                clickable.onClick.invoke(clickable.item)
            }
            12 -> {
                (target as HorizontalSellersCard).onSellerClick.invoke(o as Int)
            }
            else -> {
                // Catches every kind other than 2, 3, 4, 6, 7, 11 and 12, passing the bound item
                // and its review.
                val binder = target as ReviewItemBinder
                val item = binder.item
                binder.onReviewClick.invoke(item, item.review)
            }
        }
    }

    /**
     * Returns 1 or 0 without checking kind: target must be the format and o the info object.
     */
    override fun c(o: Any?): Int {
        val info = o as b3.l_2
        val format = target as androidx.media3.common.a_2
        val sampleMimeType = format.m
        val mimeType = info.b
        // A match with either m or the value b3.s_2.b derives from format is enough.
        val mimeTypeMatches = mimeType == sampleMimeType || mimeType == b3.s_2.b(format)
        // If the types differ, the result is 0 and info.c is never called, since ||
        // short-circuits.
        return if (!mimeTypeMatches || !info.c(format, false)) {
            0
        } else {
            1
        }
    }

    override fun invoke(o: Any?) {
        (o as K2.A_2.c_2).a0(target as K2.c_2)
    }
}
