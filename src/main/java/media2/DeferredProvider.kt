/*
 * Runs one of several deferred actions chosen by kind, each casting target to the type that action
 * needs. Each action either has a side effect or builds and returns an object. Kinds 0, 10 and 12
 * return Unit, and the rest return what they build. A target of the wrong type makes the cast
 * throw ClassCastException.
 */
package media2

import actions.IndexedAction
import android.view.View
import androidx.navigation.fragment.navArgs
import binding.provider.ContextBindingProvider
import app.booster2.BillingFlowLauncher
import co.dalleno.content.tutorial.ui.gripper.tutorial.SellerTutorialView
import co.dalleno.inapp.billing.InAppBilling
import co.dalleno.notification.ui.dialog.bottom.MarketingPushBottomDialogFragment
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity
import app.dialog.binding.DialogHost
import app.common2.hideOnUserStayPauseFragmentManager
import app.spans.ArgsHolder
import live.grip.presentation.streamer.streaming.view.fragment.GripLiveStreamingFragment
import notify.settings.MarketingPushSurveyPresenter
import app.cart.putin.PutInCartDialogArgs
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.MainActivity
import show.grip.presentation.contentplay.rentenix.view.fragment.RenteNixFragment
import show.grip.presentation.contentplayproducts.ProductListFragment
import show.grip.presentation.gameresult.handsup.HandsUpResultFragment
import show.grip.presentation.dortadex.liveuserprofile.LiveUserProfileFragment
import show.grip.presentation.map.MapNavDestFragment
import show.grip.presentation.personalinfo.optional.OptionalPersonalInfoViewModel
import show.grip.presentation.putincart.PutInCartDialogFragment
import tasks.IndexedRunnable
import threading.HandlerHolder
import app.listeners.SellerTutorialForwarder

// Each kind selects one deferred action that is run against target
class DeferredProvider(val target: Any, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            // Passes the target's current averageBitrate to its bitrateChecker.
            0 -> {
                (target as BitrateManager).let {
                    it.bitrateChecker.check(it.averageBitrate)
                }
                return Unit
            }

            1 -> {
                return (target as PutInCartDialogFragment).run {
                    // The put-in-cart argument comes from the fragment's navigation arguments and
                    // is handed to its view model factory.
                    viewModelFactory.create(navArgs<PutInCartDialogArgs>().value.putInCart)
                }
            }

            2 -> {
                return (target as RenteNixFragment).run {
                    // requireContext is passed as a function reference, not called, so no context
                    // is fetched while the provider is built.
                    ContextBindingProvider(IndexedAction(this, 2), ::requireContext)
                }
            }

            3 -> {
                return (target as LiveUserProfileFragment).requireParentFragment()
            }

            4 -> {
                return (target as ArgsHolder).get()
            }

            5 -> {
                // Wraps the mapParam from the fragment's args2 in a MapWeb destination.
                return (target as MapNavDestFragment).args2.value.let {
                    WebDestinationType.MapWeb(it.mapParam)
                }
            }

            6 -> {
                return ChatActivity.r(target as ChatActivity)
            }

            7 -> {
                return (target as MainActivity).run {
                    // The billing object also queues an IndexedRunnable with this activity and
                    // itself at zero delay, so that step runs after this call rather than inline.
                    boosterPurchaseSharedViewModelFactory.create(
                        InAppBilling(this).apply { HandlerHolder.handler.postDelayed(IndexedRunnable(3, this@run, this), 0L) },
                        commonToastViewModel.value,
                        BillingFlowLauncher(this)
                    )
                }
            }

            8 -> {
                return (target as ProductListFragment).requireParentFragment()
            }

            9 -> {
                return (target as HandsUpResultFragment).run {
                    // The factory gets the current values of the three shared view models, in this
                    // order.
                    handsUpResultViewModelFactory.create(gameResultViewModel.value, handsUpViewModel.value, toastViewModel.value)
                }
            }

            10 -> {
                (target as OptionalPersonalInfoViewModel).navigator.navigateBack()
                return Unit
            }

            11 -> {
                return (target as GripLiveStreamingFragment).run {
                    // The dialog host gets this fragment's context, its child fragment manager,
                    // the manager from hideOnUserStayPauseFragmentManager and its streaming view
                    // model.
                    DialogHost(requireContext(), childFragmentManager, hideOnUserStayPauseFragmentManager(), streamingViewModel)
                }
            }

            12 -> {
                (target as SellerTutorialView).run {
                    // The view is hidden first, and the owner is closed only when a listener is
                    // set; that listener must be a SellerTutorialForwarder.
                    visibility = View.GONE
                    listener?.let { (it as SellerTutorialForwarder).owner.close() }
                }
                return Unit
            }

            else -> {
                // Every kind not matched above, negative ones included, falls through to building
                // the marketing push survey presenter.
                return (target as MarketingPushBottomDialogFragment).run {
                    MarketingPushSurveyPresenter(requireContext())
                }
            }
        }
    }
}
