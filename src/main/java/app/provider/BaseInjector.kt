/*
 * Builds or runs a per-screen helper chosen by `kind`, casting `target` to the screen type that
 * branch expects. Branches 1 to 4, 7, 10 and the fallback each create a new object from members of
 * the screen, while kind 0 hands back `target` unchanged. Kinds 6, 8 and 9 run side effects and
 * yield Unit: subscribing to live events, launching a coroutine, or logging and switching a
 * profile tab. The pair of `target` and `kind` is the only state, and a mismatch between them
 * fails with ClassCastException at the cast.
 */
package app.provider

import android.content.Context
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.common2.dismissAllowingStateLossSafely
import app.disposable.DisposableUtils
import app.domain.ProfileTabType
import app.hometab.log.HomeTabLogType
import signin.initiator.InviteAlmeLiaDependencies
import app.lifecycle.ViewModelDestroyer
import app.liveplay.LivePlayConsumer
import app.loading.LoadCallback
import loginmanage.FacebookConnectContinuation
import app.mainnav.MainNavDelegate
import app.profile.callbacks.ProfileScreenDependencies
import app.signin.SignInSelectHandler
import zenmetix.WebDialogShower
import app.storage.PreferenceFileResolver
import app.ui.bottomdrawer.BottomDrawerViewBinder
import co.dalleno.sign.ui.signin.view.fragment.InviteAlmeLiaFragment
import kotlinx.coroutines.launch
import live.grip.presentation.signin.select.view.GripLiveSignInSelectDialogFragment
import live.grip.presentation.signup.view.GripLiveSignUpBrowserFragment
import presentation.torvadex.ContentNotificationFragmentArgs
import presentation.torvadex.ContentNotificationViewModel
import show.grip.presentation.contentnotification.ContentNotificationFragment
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.leave.dialog.LeaveCheckedDialogFragment
import show.grip.presentation.loginmanage.LoginManageFragment
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.garteto.fragment.GarteToFragment
import show.grip.presentation.shared.presentation.commondialog.bottom.view.GripShowBottomDrawerDialogFragment

// One provider class shared by several screens; kind selects which value is produced.
class BaseInjector(@JvmField val target: Any, @JvmField val kind: Int) : Function0<Any?> {
    /**
     * Kinds 0 through 10 each name one screen type; any other value, negatives included, takes the
     * Context branch, so kind 11 with an Activity target resolves the badge preference file.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> base((target as GarteToFragment))
        1 -> base((target as GripLiveSignInSelectDialogFragment))
        2 -> base((target as GripShowBottomDrawerDialogFragment))
        3 -> base((target as ContentNotificationFragment))
        4 -> base((target as GripLiveSignUpBrowserFragment))
        5 -> base((target as LeaveCheckedDialogFragment))
        6 -> base((target as LiveFragment))
        7 -> base((target as MainNavFragment))
        8 -> base((target as LoginManageFragment))
        9 -> base((target as ProfileScreenDependencies))
        10 -> base((target as InviteAlmeLiaFragment))
        else -> base((target as Context))
    }

    private fun base(widget: GarteToFragment): GarteToFragment = widget

    /**
     * requireContext throws IllegalStateException when the dialog is not attached, so this kind
     * must only be invoked while the fragment has a context.
     */
    private fun base(widget: GripLiveSignInSelectDialogFragment): SignInSelectHandler {
        val context = widget.requireContext()
        val childFragmentManager = widget.childFragmentManager
        val viewModel = widget.viewModel
        return SignInSelectHandler(context, childFragmentManager, viewModel)
    }

    private fun base(widget: GripShowBottomDrawerDialogFragment): BottomDrawerViewBinder {
        // A bound property reference and a bound method reference are passed instead of values, so
        // each use inside the binder reads the fragment's current binding or dismisses the live
        // fragment.
        val binding = widget::binding
        val dismiss = widget::dismissAllowingStateLossSafely
        return BottomDrawerViewBinder(binding, dismiss)
    }

    private fun base(widget: ContentNotificationFragment): ContentNotificationViewModel {
        // navArgs returns a lazy holder; both reads below go through the same holder, so the
        // content id and the viewing type come from one arguments object.
        val args = widget.navArgs<ContentNotificationFragmentArgs>()
        val factory = widget.viewModelFactory

        val garviLio = args.value
        val viewingTypeArgs = args.value
        val brabeLiaViewModel = widget.brabeLiaViewModel

        // Every provider is queried at build time, so the view model keeps the instances returned
        // now; the arguments follow the constructor's parameter order, which must stay aligned.
        val application = factory.applicationProvider.get()
        val contentRepository = factory.contentRepositoryProvider.get()
        val userRepository = factory.userRepositoryProvider.get()
        val notificationRepository = factory.notificationRepositoryProvider.get()
        val settingRepository = factory.settingRepositoryProvider.get()
        val dispatcher = factory.dispatcherProvider.get()
        val logger = factory.loggerProvider.get()
        val contentId = garviLio.contentId
        val viewingType = viewingTypeArgs.viewingType
        return ContentNotificationViewModel(
            application,
            contentRepository,
            userRepository,
            notificationRepository,
            settingRepository,
            dispatcher,
            logger,
            contentId,
            viewingType,
            brabeLiaViewModel,
        )
    }

    private fun base(widget: GripLiveSignUpBrowserFragment): WebDialogShower {
        val parentFragmentManager = widget.parentFragmentManager
        return WebDialogShower(parentFragmentManager)
    }

    /**
     * The return type is whatever the fragment's factory produces from the fragment's own
     * arguments.
     */
    private fun base(widget: LeaveCheckedDialogFragment) =
        widget.leaveCheckedDialogViewModelFactory.create(widget.args)

    /**
     * Returns Unit; the subscription is passed with the view model's disposables to
     * DisposableUtils.add rather than kept here.
     */
    private fun base(widget: LiveFragment) {
        val viewModel = widget.getLivePlayViewModel()
        val disposable = viewModel.liveEvents.w().subscribe(LivePlayConsumer(viewModel, 1))
        DisposableUtils.add(disposable, viewModel.disposables)
    }

    private fun base(widget: MainNavFragment): MainNavDelegate {
        val screenViewModel = widget.screenViewModel
        val viewModelDestroyer = ViewModelDestroyer(widget, 10)
        val loadCallback = LoadCallback(widget, 5)
        return MainNavDelegate(screenViewModel, viewModelDestroyer, loadCallback)
    }

    /**
     * Returns as soon as the coroutine is launched; the coroutine runs in lifecycleScope, so it is
     * cancelled when the fragment's lifecycle is destroyed.
     */
    private fun base(widget: LoginManageFragment) {
        val scope = widget.lifecycleScope
        val facebookConnectContinuation = FacebookConnectContinuation(widget, null)
        scope.launch(widget.launchContext, block = facebookConnectContinuation)
    }

    /**
     * Order matters: the log is sent first, then the profile switches to the LIVE tab.
     */
    private fun base(widget: ProfileScreenDependencies) {
        widget.homeTabViewModel.sendLog(HomeTabLogType.ContentLogType.ContentItemMoreLogType)
        widget.profileViewModel.selectTab(ProfileTabType.LIVE)
    }

    /**
     * The binding is passed as a property reference, so it is read at use time, not here.
     */
    private fun base(widget: InviteAlmeLiaFragment): InviteAlmeLiaDependencies {
        val binding = widget::binding
        val context = widget.requireContext()
        val scope = widget.lifecycleScope
        val snsAuth = widget.snsAuth
        val inviteViewModel = widget.getViewModel()
        return InviteAlmeLiaDependencies(binding, widget, context, scope, snsAuth, inviteViewModel)
    }

    private fun base(widget: Context) = PreferenceFileResolver.resolve(widget, "co.dalleno.notification.data.badge.count.xml")
}
