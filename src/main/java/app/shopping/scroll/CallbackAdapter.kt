/*
 * Bundles several unrelated callbacks into one class and casts target to a different type in each
 * method. A socket status and language go to a ChatsScreenPresenter, and a four-argument call goes
 * to a function target. A Supplier's Task is attached to an emitter, and accept and apply branch
 * on caseId to update view models or call a ChatVideoManager. onPurchasesUpdated turns a
 * BillingResult into a call to either the BillingManager's onPurchased or its onError. Every
 * method assumes that target and each argument have the types its casts name, so a mismatch
 * between caseId, target and the interface used surfaces as a ClassCastException.
 */
package app.shopping.scroll

import app.billing.BillingManager
import app.billing.model.BillingError
import app.billing.model.PurchaseItem
import app.common2.sendEvent
import timber.log.Timber as Logger
import app.main.navigation.SelectUserAction
import app.model7.SearchResultCount
import app.rentenix.viewmodel.RenteNixViewModel
import app.rx.EmitterCallback
import app.tasks.SuccessListenerAdapter
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.gms.tasks.Task
import com.dordavel.channel.plugin.android.enumerate.SocketStatus
import com.dordavel.channel.plugin.android.manager.ChatVideoManager
import com.dordavel.channel.plugin.android.open.option.Language
import com.annimon.stream.function.Function
import rx.functions.Action2
import rx.functions.Action4
import io.channel.plugin.android.feature.lounge.screens.chats.ChatsScreenPresenter
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.SupportBotEntry
import java.util.function.Supplier
import show.grip.domain.model.User
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel
import show.grip.presentation.report.ContentReportViewModel
import show.grip.presentation.search.result.SearchResultViewModel

/**
 * Shared callback object; [caseId] selects which of the callbacks below runs for [target].
 */
class CallbackAdapter(
    @JvmField val target: Any,
    @JvmField val caseId: Int,
) : Py.o_2, Py.g_2, Function<Any?, Any?>, Action2<Any?, Any?>, Action4<Any?, Any?, Any?, Any?>, Jy.e_2 {

    /**
     * Casts the arguments to SocketStatus and Language and passes them, with the target presenter,
     * to ChatsScreenPresenter.j.
     */
    override fun call(o: Any?, o1: Any?) {
        val status = o as SocketStatus
        val language = o1 as Language
        ChatsScreenPresenter.j(target as ChatsScreenPresenter, status, language)
    }

    @Suppress("UNCHECKED_CAST")
    override fun call(o: Any?, o1: Any?, o2: Any?, o3: Any?) {
        val channel = o as Channel
        val entry = o1 as SupportBotEntry
        val language = o2 as Language
        val collection = o3 as Collection<*>
        // Type erasure means the cast on target only checks that it is some four-argument
        // function, not its parameter types.
        io.channel.plugin.android.selector.c(
            target as (Channel, SupportBotEntry, Language, Collection<*>) -> Unit,
            channel,
            entry,
            language,
            collection,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun a(emitter: Uy.b_2.a_2) {
        // target must be a Supplier whose get() returns a Task, and get() is called once for each
        // emitter passed in.
        val task = (target as Supplier<*>).get() as Task<Any?>
        val onSuccess = EmitterCallback(0, emitter)
        // The same emitter is handed to both the success wrapper and the failure listener, so
        // either outcome of the Task is delivered to that emitter.
        task.addOnSuccessListener(SuccessListenerAdapter(29, onSuccess))
            .addOnFailureListener(U2.H_2(emitter, 7))
    }

    override fun accept(o: Any?) {
        when (caseId) {
            // Case 2 builds a SelectUserAction from the user's id and name and dispatches it on
            // the view model's userActionViewModel.
            2 -> {
                val user = o as User
                val userActionViewModel = (target as RenteNixViewModel).userActionViewModel
                val userId = user.userId
                val userName = user.userName
                userActionViewModel.dispatch(SelectUserAction(userActionViewModel, userId, userName))
            }
            // Case 3 ignores the argument and only refreshes the shopping list.
            3 -> {
                (target as MyShoppingViewModel).shoppingList.refresh()
            }
            else -> {
                // Any other caseId picks the first non-empty category in the order products,
                // users, content, reviews and posts tab 3, 0, 1 or 2. For example, counts of 0
                // products, 0 users and 5 content post 1. When every count is zero nothing is
                // posted, so initialTab keeps its current value.
                val count = o as SearchResultCount
                val fourthTabCount = count.totalProduct
                val viewModel = target as SearchResultViewModel
                if (fourthTabCount > 0) {
                    viewModel.initialTab.postValue(3)
                } else if (count.totalUser > 0) {
                    viewModel.initialTab.postValue(0)
                } else if (count.totalContent > 0) {
                    viewModel.initialTab.postValue(1)
                } else if (count.totalReview > 0) {
                    viewModel.initialTab.postValue(2)
                }
            }
        }
    }

    override fun apply(o: Any?): Any? {
        return when (caseId) {
            // Case 0 posts a fixed value to toastMessageRes, sends the dismiss event and returns
            // false whatever o is. Other cases pass o as a String to ChatVideoManager.a and return
            // its result.
            0 -> {
                val viewModel = target as ContentReportViewModel
                viewModel.toastMessageRes.postValue(2131364460)
                viewModel.dismissEvent.sendEvent()
                false
            }
            else -> ChatVideoManager.a(target as ChatVideoManager, o as String)
        }
    }

    /**
     * Response code 0 counts as success. With a non-empty list, each Purchase is wrapped in a
     * PurchaseItem and passed to onPurchased. A success with a null or empty list reports
     * ItemUnavailable through onError.
     */
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val billingManager = target as BillingManager
        Logger.tag("InAppBilling")
        Logger.e("onPurchaseUpdate result : $billingResult")
        val isFailure = billingResult.responseCode != 0
        // The initial ItemUnavailable is what both the empty-success branch and response code 4
        // end up reporting.
        var error: BillingError? = BillingError.Availability.Unavailable.ItemUnavailable
        val onError = billingManager.onError
        if (isFailure) {
            val userCanceled = BillingError.Client.UserCanceled
            // Codes -3 to 8 map to specific errors and any other code maps to Unknown; for
            // example, code 7 yields ItemAlreadyOwned.
            error = when (billingResult.responseCode) {
                -3 -> BillingError.Service.Failure.Timeout
                -2 -> BillingError.Availability.Unavailable.FeatureNotSupported
                -1 -> BillingError.Service.Disconnected
                1 -> userCanceled
                2 -> BillingError.Service.Failure.Unavailable
                3 -> BillingError.Availability.Unavailable.BillingUnavailable
                4 -> error
                5 -> BillingError.Client.DeveloperError
                6 -> BillingError.Service.Failure.Error
                7 -> BillingError.Service.Failure.ItemAlreadyOwned
                8 -> BillingError.Service.Failure.ItemNotOwned
                else -> BillingError.Client.Unknown
            }
            // Only a user cancellation is passed on to the error callback.
            if (error != userCanceled) {
                error = null
            }
            // Only code 1 survives to this point: code 7, for example, was nulled above and
            // triggers no callback, while code 1 calls onError(UserCanceled).
            if (error != null) {
                onError(error)
            }
        } else if (purchases != null && purchases.isNotEmpty()) {
            billingManager.onPurchased(purchases.map { PurchaseItem(it) })
        } else {
            onError(error)
        }
    }
}
