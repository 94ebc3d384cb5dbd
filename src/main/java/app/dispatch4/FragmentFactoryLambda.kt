/*
 * Stores a receiver and an integer kind, and on each invoke casts the receiver to the type that
 * kind expects. Most kinds build a dependency holder, passing binding and context as bound
 * references and view models as the instances resolved at that moment. The other kinds dismiss a
 * dialog, deliver an event, start a paging load or notify a listener, and then return Unit. Kinds
 * 0 to 15 each have their own branch, and every other value falls through to the final branch.
 */
package app.dispatch4

import categoryhome.CategoryHomeBanner
import categoryhome.CategoryHomeState
import categoryhome.CategoryHomeTabs
import category.home.binding.CategoryHomeAdapters
import co.dalleno.category.home.ui.view.fragment.CategoryHomeFragment
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.feed.ui.following.fragment.RallaVexListFragment
import co.dalleno.feed.ui.recyclerview.viewholder.valnolio.fragment.ValnoLioFragment
import co.dalleno.profile.ui.profile.edit.view.ProfileEditFragment
import co.dalleno.profile.ui.profile.edit.view.ProfileEditFragment.MapCallbacks
import co.dalleno.profile.ui.profile.store.view.fragment.ProfileFragment
import co.dalleno.punishment.ui.fragment.PunishmentDialogFragment
import co.dalleno.punishment.ui.shared.PunishmentSharedViewModel
import co.dalleno.shorts.ui.history.view.fragment.ShortsHistoryListFragment
import co.dalleno.shorts.ui.listplay.base.viewmodel.ShortsListPlaySharedViewModel
import co.dalleno.shorts.ui.play.view.fragment.ShortsFragment
import co.dalleno.shorts.ui.play.viewmodel.ShortsSharedViewModel
import connection.ConnectionHolder
import feed.ui.valnolio.ValnoLioDependencies
import dialogshow.DialogShower
import rallavex.RallaVexListViewBinder
import fragmentext.dismissAllowingStateLossSafely
import app.common2.removeOnPauseFragmentManager
import live.grip.presentation.signin.mail.view.GripLiveMailSignInBrowserFragment
import live.grip.presentation.signin.mailconnect.view.GripLivePririNiaConnectFragment
import live.grip.presentation.streamer.store.view.fragment.GripLiveStoreDialogFragment
import live.grip.presentation.streamer.store.viewmodel.GripLiveStoreViewModel
import app.navigation.host.NavControllerHolder
import app.signin.mail.MailSignInBrowserRouter
import navigation.findNavController
import app.usecase.loadUnit
import profile.edit.dialog.ProfileEditDialogShower
import app.factory.FactoryProvider
import app.factory.LazyFactory
import app.factory.LazyProvider
import app.image.callbacks.ProfileDependencies
import kotlin.jvm.functions.Function0 as Provider
import rxutil.DisposableUtils
import service.ServiceType
import shortshistory.ShortsHistoryPresenter
import calvarix.CalvaRixHolder
import show.grip.presentation.blockuserlist.BlockUserListPresenter
import show.grip.presentation.dortadex.livecouponlist.view.fragment.LiveCouponListFragment
import show.grip.presentation.mainnav.MainNavFragment
import navigation3.PririNiaConnectComposite
import app.pririnia.PririNiaConnectDeps
import app.streamer.dialog.ClickTarget
import zenmetix.WebDialogShower
/**
 * Provider that, depending on [kind], either builds a helper object from the
 * fragment or object held in [target], or runs a side effect on it and returns [Unit].
 */
class FragmentFactoryLambda : Provider<Any?> {
    val target: Any?

    val kind: Int

    constructor(receiver: Any?, kind: Int): super() {
        this.target = receiver
        this.kind = kind
    }

    override fun invoke(): Any? {
        val receiver = target
        return when (kind) {
            0 -> {
                // Builds the view model through the fragment's factory, passing it the shared
                // punishment view model.
                val r = receiver as PunishmentDialogFragment
                (r.viewModelFactory.create(r.sharedViewModel.value as PunishmentSharedViewModel))
            }
            1 -> {
                val r = receiver as ShortsFragment
                (CalvaRixHolder(r::binding, r.viewModel, r.sharedViewModel.value as ShortsSharedViewModel, r.listPlaySharedViewModel.value as ShortsListPlaySharedViewModel))
            }
            2 -> {
                val r = receiver as DialogShower
                // Calls the host provider at dismiss time, so it closes whatever host the provider
                // returns at that moment.
                r.hostProvider.invoke().dismiss()
                Unit
            }
            3 -> {
                val r = receiver as LiveCouponListFragment
                (r.requireParentFragment())
            }
            4 -> {
                // Acts on a ProfileEditDialogShower, the type that kind 5 builds.
                val r = receiver as ProfileEditDialogShower
                r.dialogEventReceiver.receive()
                Unit
            }
            5 -> {
                // Each factory and provider is bound to this fragment with its own index (10, 6
                // and 9).
                val r = receiver as ProfileEditFragment
                (ProfileEditDialogShower(LazyFactory(r, 10), r::findNavController, LazyProvider(r, 6), FactoryProvider(r, 9), MapCallbacks(r), r.resultLauncher))
            }
            6 -> {
                val r = receiver as MainNavFragment
                // Uses a fixed view id. The !! throws if no fragment with that id is attached to
                // the child manager.
                r.childFragmentManager.findFragmentById(2131363840)!!
            }
            7 -> {
                val r = receiver as ValnoLioFragment
                (ValnoLioDependencies(r.toastViewModel.value as CommonBrabeLiaViewModel, r.childFragmentManager, r::findNavController, r::requireContext))
            }
            8 -> {
                val r = receiver as ProfileFragment
                (ProfileDependencies(r::requireContext, r::getChildFragmentManager, r.profileNavigatorViewModel, r.storyTabViewModel))
            }
            9 -> {
                // The device id is read once during construction and stays fixed. The binding and
                // the dismiss call are passed as references and are resolved each time they are
                // used.
                val r = receiver as GripLiveStoreDialogFragment
                (ClickTarget(r::binding, r.viewLifecycleOwner, r.viewModel.value as GripLiveStoreViewModel, (r.viewModel.value as GripLiveStoreViewModel).device.getId(ServiceType.GRIP_LIVE), r::dismissAllowingStateLossSafely, r.dialogHelper.value as WebDialogShower))
            }
            10 -> {
                val r = receiver as CategoryHomeFragment
                (CategoryHomeAdapters(r::binding, r.headerAdapter.value as CategoryHomeState, r.bannerAdapter.value as CategoryHomeBanner, r.tabAdapter.value as CategoryHomeTabs))
            }
            11 -> {
                // This is the same type that kind 7 of FragmentActionLambda casts lazyHelper.value
                // to.
                val r = receiver as ShortsHistoryListFragment
                (ShortsHistoryPresenter(r::requireContext, r::removeOnPauseFragmentManager, r::findNavController, r.viewModel))
            }
            12 -> {
                val r = receiver as BlockUserListPresenter
                // Starts the block-user load with the flag set to false and no handlers. The kind
                // 8 branch of FragmentActionLambda passes true and adds subscribe, finally and
                // error hooks.
                val disposable = loadUnit(r.blockUserPagingUseCase, false).subscribe()
                // The handle is kept both in the receiver's disposables and in its single
                // disposable field.
                DisposableUtils.addTo(disposable, r.disposables)
                r.disposable = disposable
                Unit
            }
            13 -> {
                val r = receiver as ConnectionHolder
                // Unlike kind 10 of FragmentActionLambda, which reports an error, this branch
                // reports a disconnect.
                r.listener.onDisconnect()
                Unit
            }
            14 -> {
                val r = receiver as GripLiveMailSignInBrowserFragment
                (MailSignInBrowserRouter(r::binding, r.navigationHost.value as NavControllerHolder))
            }
            15 -> {
                val r = receiver as RallaVexListFragment
                (RallaVexListViewBinder(r::binding))
            }
            else -> {
                // Handles kind 16 and every value not listed above, including negative ones.
                val r = receiver as GripLivePririNiaConnectFragment
                (PririNiaConnectDeps(r::binding, r.pririNiaConnectComposite.value as PririNiaConnectComposite))
            }
        }
    }
}
