/*
 * Acts as a zero-argument function that casts the held object to the type tied to its integer type
 * code, then builds a holder or view model, reads an existing value, or runs an action. Codes 0 to
 * 9 each expect one type, and every other code expects a GroupPurchaseResultDialogFragment.
 * Reading cases return things such as a view lifecycle owner, a state snapshot's data or a toast
 * description, while action cases return Unit. Each invoke repeats its work, and a held object of
 * the wrong type throws ClassCastException.
 */
package app.factory2

import V3.b_2
import androidx.lifecycle.C_2
import app.common.PlayerProgressManager
import feed.tab.holder.FeedTabBindingHolder
import app.profile.callbacks.ProfileScreenDependencies
import app.profile.event.NavDestination
import shorts.edit.ui.SylaLinContextProvider
import app.nav.NavControllerHolder
import co.dalleno.feed.ui.tab.fragment.FeedTabFragment
import co.dalleno.profile.ui.product.viewmodel.ProductTabViewModel
import co.dalleno.profile.ui.profile.shorts.viewmodel.BrabeRenViewModel
import co.dalleno.shorts.ui.edit.view.fragment.SylaLinFragment
import co.dalleno.story.ui.detail.fragment.StoryDetailFragment
import live.grip.presentation.streamer.statistics.view.fragment.GripLiveStreamingStatisticsFragment
import show.grip.domain.model.ShowToastWebCallbackData
import show.grip.presentation.grouppurchase.GroupPurchaseResultDialogFragment
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.main.mypage.MyPageFragment
import show.grip.presentation.mainnav.MainNavFragment

class LifecycleProvider(private val expression: Any, private val type: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (type) {
            0 -> {
                // viewLifecycleOwner throws IllegalStateException when the fragment has no view,
                // so codes 0 and 5 only work between view creation and view destruction.
                val lifecycleOwner = (expression as StoryDetailFragment).viewLifecycleOwner
                return C_2.a(lifecycleOwner)
            }
            1 -> {
                val feedTabFragment = expression as FeedTabFragment
                // binding is passed as a property reference, so the holder reads it when used
                // rather than capturing the current value.
                return FeedTabBindingHolder(feedTabFragment::binding)
            }
            2 -> {
                // This returns the data of a snapshot taken during this call.
                return (expression as ProductTabViewModel).stateHolder.snapshot().data
            }
            3 -> {
                val galnoToNavDestFragment = expression as GalnoToNavDestFragment
                val factory = galnoToNavDestFragment.gameResultSharedViewModelFactory
                return factory.create(galnoToNavDestFragment.screenshotViewModel.value)
            }
            4 -> {
                val actionFragment = expression as MyPageFragment
                return actionFragment.userActionViewModelFactory.create(
                    actionFragment.signInResultViewModel.value,
                    actionFragment.brabeLiaViewModel.value,
                    actionFragment.userActionResultViewModel.value
                )
            }
            5 -> {
                return (expression as MainNavFragment).viewLifecycleOwner
            }
            6 -> {
                val profileScreenDependencies = expression as ProfileScreenDependencies

                // The ShortsUpload navigation event is sent first, and then the refresh event is
                // emitted on the shorts view model's events.
                profileScreenDependencies.profileNavigatorViewModel.navigationEvents.send(NavDestination.ShortsUpload)

                val brabeRenViewModel = profileScreenDependencies.brabeRenViewModel
                brabeRenViewModel.events.emit(BrabeRenViewModel.refreshEvent())
                return Unit
            }
            7 -> {
                val fragment = expression as GripLiveStreamingStatisticsFragment
                return NavControllerHolder(b_2.a(fragment))
            }
            8 -> {
                val fragment = expression as SylaLinFragment
                return SylaLinContextProvider(fragment::binding)
            }
            9 -> {
                return (expression as ShowToastWebCallbackData.Param).description
            }
            else -> {
                val groupPurchaseResultDialogFragment = expression as GroupPurchaseResultDialogFragment
                // postDelayed queues the dismiss on PlayerProgressManager's handler to run 1000 ms
                // later, while invoke returns Unit at once, so the dialog stays shown until then.
                PlayerProgressManager.handler.postDelayed({
                    groupPurchaseResultDialogFragment.dismiss()
                }, 1000L)
                return Unit
            }
        }
    }
}
