/*
 * Produces a value on demand for a kind, casting the one target to whatever type that kind needs.
 * Several branches build holders, navigators or view models from a fragment. Others run an action
 * and return Unit: dismissing a dialog, launching the media picker or calling an optional
 * callback. Every kind other than 0 to 6 reaches the product tag branch, and each call runs its
 * branch again.
 */
package app.feed.listener

import androidx.activity.result.PickVisualMediaRequest
import app.common2.dismissSafely
import app.media.VisualMediaTypes
import app.nav.args2.LazyViewModel
import navigation.NavControllerFinder
import profile.media.ProfileMediaPickerHost
import shorts.edit.ui.SylaLinNavigator
import app.stats.model.StreamingStatisticsViewModel
import app.stats.presentation.StatisticsFragmentHolder
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.feed.ui.tab.fragment.FeedTabFragment
import co.dalleno.feed.ui.tab.fragment.FeedTabFragment.BindingGetterTwo
import co.dalleno.shorts.ui.edit.view.fragment.SylaLinFragment
import co.dalleno.shorts.ui.edit.view.fragment.SylaLinFragment.ReceiverFragmentFunction
import co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel
import feed.tab.holder.FeedTabBindingHolder
import live.grip.presentation.streamer.statistics.view.fragment.GripLiveStreamingStatisticsFragment
import live.grip.presentation.streamer.statistics.view.fragment.GripLiveStreamingStatisticsFragment.BindingGetter
import show.grip.presentation.UserActionResultSharedViewModel
import show.grip.presentation.contentplay.clip.ClipFragment
import show.grip.presentation.inputtext.inputqna.QnAInputDialogFragment
import show.grip.presentation.producttagnav.producttag.ProductTagNavDestFragment
import show.grip.presentation.createreservation.FragmentArgumentsSupplier
import show.grip.presentation.producttagnav.producttag.ProductTagNavDestFragmentArgs
import show.grip.presentation.producttagnav.producttag.ProductTagNavigatorViewModel

class LazyFactoryFunction(
    val target: Any?,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 ->  {
            val fragment = target as FeedTabFragment
            // The holder receives a function reference to the fragment's getBinding rather than a
            // binding instance.
            val bindingReference = BindingGetterTwo(fragment, FeedTabFragment::class.java, "binding", "getBinding()Lco/dalleno/feed/ui/databinding/FeedTabViewBinding;", 0)
            FeedTabBindingHolder(bindingReference)
        }
        1 -> {
            val fragment = target as QnAInputDialogFragment
            fragment.dismissSafely()
            Unit
        }
        2 -> {
            val fragment = target as ClipFragment
            val factory = fragment.userActionViewModelFactory
            // The factory gets the sign-in result, brabeLia and user action result view models in
            // that order, as in DelegateFactoryFunction kind 7.
            factory.create(fragment.signInResultViewModel.value as SignInResultSharedViewModel, fragment.brabeLiaViewModel.value as CommonBrabeLiaViewModel, fragment.userActionResultViewModel.value as UserActionResultSharedViewModel)
        }
        3 -> {
            val fragment = target as GripLiveStreamingStatisticsFragment
            val bindingReference = BindingGetter(fragment, GripLiveStreamingStatisticsFragment::class.java, "binding", "getBinding()Landroidx/viewbinding/ViewBinding;", 0)
            // The holder pairs the binding getter with the statistics view model resolved from the
            // fragment.
            StatisticsFragmentHolder(bindingReference, fragment.statisticsViewModel.value as StreamingStatisticsViewModel)
        }
        4 -> {
            val fragment = target as SylaLinFragment
            val context = fragment.requireContext()
            val brabeLia = fragment.toastViewModel.value as CommonBrabeLiaViewModel
            // The navigator gets a function bound to this fragment that calls
            // NavControllerFinder.findNavController, so the controller is looked up only when that
            // function is called.
            val navControllerFunction = ReceiverFragmentFunction(0, fragment, NavControllerFinder::class.java, "findNavController", "findNavController(Landroidx/fragment/app/Fragment;)Landroidx/navigation/NavController;", 1)
            SylaLinNavigator(context, brabeLia, navControllerFunction)
        }
        5 -> {
            val host = target as ProfileMediaPickerHost
            // Launches the picker with the VisualMediaTypes.Selected filter; the picked media goes
            // to the launcher's own result callback.
            host.mediaPickerLauncher.launch(PickVisualMediaRequest(VisualMediaTypes.Selected))
            Unit
        }
        6 -> {
            // the callback may be absent
            val callback = target as (() -> Any?)?
            callback?.invoke()
            Unit
        }
        else -> {
            val argsClass = ProductTagNavDestFragmentArgs::class
            val fragment = target as ProductTagNavDestFragment
            // The nav args are read through a LazyViewModel over the fragment's arguments, and
            // both seq values come from its param.
            val navArgs = LazyViewModel(argsClass, FragmentArgumentsSupplier(fragment))
            val parentTagSeq = (navArgs.value as ProductTagNavDestFragmentArgs).param.parentTagSeq
            val tagSeq = (navArgs.value as ProductTagNavDestFragmentArgs).param.tagSeq
            val factory = fragment.productTagViewModelFactory
            // The factory gets brabeLia, the navigator view model, parentTagSeq and tagSeq in that
            // order.
            factory.create(fragment.commonBrabeLia.value as CommonBrabeLiaViewModel, fragment.navigatorViewModel.value as ProductTagNavigatorViewModel, parentTagSeq, tagSeq)
        }
    }
}
