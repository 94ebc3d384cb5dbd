/*
 * Wraps one receiver object and an integer kind as a no-argument function whose invoke result
 * depends only on that pair. Invoke casts the receiver to the type that the kind expects. It then
 * does one of two things: it builds a collaborator from the receiver's view models, its function
 * references and its binding, or it starts work or fires a signal on the receiver and returns
 * Unit. A receiver that does not match its kind fails with a cast exception when invoke runs, not
 * when the object is constructed.
 */
package app.dispatch4

import actions.DeferredUiAction
import actions.SwitchHandler
import notilist.ActionHandler
import callbacks.IndexedCallback
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.feed.ui.following.fragment.RallaVexListFragment
import co.dalleno.feed.ui.recommend.fragment.FeedRecommendListFragment
import co.dalleno.feed.ui.viewmodel.FeedListNavigatorViewModel
import co.dalleno.feed.ui.viewmodel.FeedSharedViewModel
import co.dalleno.profile.ui.profile.store.view.fragment.ProfileFragment
import co.dalleno.punishment.ui.fragment.PunishmentDialogFragment
import co.dalleno.shorts.ui.history.view.fragment.ShortsHistoryListFragment
import co.dalleno.shorts.ui.play.view.fragment.ShortsFragment
import connection.ConnectionHolder
import rallavex.RallaVexListPresenter
import fragmentext.dismissAllowingStateLossSafely
import app.recycler.scroll.VisibleItemImpressionTracker
import live.grip.presentation.streamer.store.view.fragment.GripLiveStoreDialogFragment
import navigation.findNavController
import app.usecase.loadUnit
import profile.actions.ProfileActionsHolder
import kotlin.jvm.functions.Function0 as Provider
import io.reactivex.rxjava3.core.Completable
import reactivefunctions.Schedulers
import reactiveobservers.Disposable
import reactiveoperators.FinallyCompletable
import reactiveoperators.PeekCompletable
import rxutil.DisposableUtils
import app.scheme.viewmodel.SchemeViewModel
import app.raldanix.SearchCallbackAdapter
import shortshistory.ShortsHistoryPresenter
import shorts.history.deps.ShortsHistoryDependencies
import shorts.ui.observer.ShortsUiStateContainer
import show.grip.presentation.blockuserlist.BlockUserListPresenter
import show.grip.presentation.contents.my.MyContentsViewModel
import show.grip.presentation.contents.user.UserContentsFragment
import show.grip.presentation.myhistory.productlist.HistoryOfProductListViewModel
import store.dialog.binding.StoreDialogBindings
import story.dialog.StoryDialogNavigator
import app.dispatch2.SwitchCallback

/**
 * Provider that, depending on [kind], either builds a helper object from the
 * fragment or object held in [target], or runs a side effect on it and returns [Unit].
 */
class FragmentActionLambda : Provider<Any?> {
    /**
     * Held untyped because each kind expects a different class. Only the branch selected by kind
     * gives it a concrete type.
     */
    val target: Any?

    val kind: Int

    /**
     * Stores both values without checking them. A mismatch between receiver and kind only shows up
     * later, in invoke.
     */
    constructor(receiver: Any?, kind: Int): super() {
        this.target = receiver
        this.kind = kind
    }

    override fun invoke(): Any? {
        val receiver = target
        return when (kind) {
            0 -> {
                // Returns the receiver itself, so this branch only checks the type of the stored
                // object.
                val r = receiver as PunishmentDialogFragment
                (r)
            }
            1 -> {
                // Passes bound function references rather than their current values, so each later
                // read of binding or the lifecycle owner is resolved when it is called.
                val r = receiver as ShortsFragment
                (ShortsUiStateContainer(r::binding, r::getViewLifecycleOwner))
            }
            2 -> {
                // Both callbacks are bound to this same fragment; only their index arguments
                // differ (2 and 6).
                val r = receiver as FeedRecommendListFragment
                (VisibleItemImpressionTracker(FeedRecommendListFragment.REFRESH_DELAY, DiscoverItemModel(r, 2), SwitchCallback(r, 6)))
            }
            3 -> {
                val r = receiver as SelectorDialogFragment
                // Dismisses the selector and yields Unit instead of an object.
                r.dismissAllowingStateLossSafely()
                Unit
            }
            4 -> {
                // Context and child fragment manager are passed as references, while the three
                // view models are passed as the instances held right now.
                val r = receiver as ProfileFragment
                (ProfileActionsHolder(r::requireContext, r::getChildFragmentManager, r.profileNavigatorViewModel, r.brabeRenViewModel, r.profileSharedViewModel))
            }
            5 -> {
                // Starts the product paging load with the flag set to false. It subscribes with no
                // handlers, so errors are not routed anywhere in this branch.
                val r = receiver as HistoryOfProductListViewModel
                val disposable = loadUnit(r.myHistoryProductsPagingUseCase, false).subscribe()
                // The handle is added to the receiver's disposables and also kept in its single
                // disposable field, so either can cancel the load.
                DisposableUtils.addTo(disposable, r.disposables)
                r.disposable = disposable
                Unit
            }
            6 -> {
                val r = receiver as GripLiveStoreDialogFragment
                (StoreDialogBindings(r::binding, r::dismissAllowingStateLossSafely))
            }
            7 -> {
                val r = receiver as ShortsHistoryListFragment
                (ShortsHistoryDependencies(r::requireContext, r.toastViewModel.value as CommonBrabeLiaViewModel, r.lazyHelper.value as ShortsHistoryPresenter, r::findNavController))
            }
            8 -> {
                val r = receiver as BlockUserListPresenter
                // Same loader as in the plain paging branches, but with the flag set to true.
                val source = loadUnit(r.blockUserPagingUseCase, true)
                val actionHandler = ActionHandler(r, 4)
                // Runs ActionHandler(r, 4) at subscribe time through SwitchHandler with index 0.
                val onSubscribe = SwitchHandler(0, actionHandler)
                val emptyConsumer = Schedulers.emptyConsumer
                val emptyAction = Schedulers.emptyAction
                // Hook on subscribe, then run the deferred action when the work ends either way.
                val peek = PeekCompletable(source, onSubscribe, emptyConsumer, emptyAction, emptyAction, emptyAction)
                val deferredUiAction = DeferredUiAction(r, 0)
                val completable: Completable = FinallyCompletable(peek, deferredUiAction)
                val searchCallback = SearchCallbackAdapter(r, 4)
                // Errors go to the search callback adapter with index 4. Completion uses the empty
                // action.
                val onError = IndexedCallback(2, searchCallback)
                val disposable = Disposable(onError, emptyAction)
                // Subscribing here starts the chain immediately, during invoke.
                completable.subscribe(disposable)
                // Registered twice, in the same way as kind 5.
                DisposableUtils.addTo(disposable, r.disposables)
                r.disposable = disposable
                Unit
            }
            9 -> {
                val r = receiver as MyContentsViewModel
                // The Boolean result of tryEmit is discarded, so a signal that is not accepted at
                // once is not retried here.
                r.actionChannel.tryEmit(Unit)
                Unit
            }
            10 -> {
                val r = receiver as ConnectionHolder
                // Reports a fixed message through the error path of the listener.
                r.listener.onError("No response from server")
                Unit
            }
            11 -> {
                val r = receiver as UserContentsFragment
                (r.contentActionViewModelFactory.create(r.toastViewModel.value as CommonBrabeLiaViewModel))
            }
            else -> {
                // Also handles any kind not listed above, including negative values.
                val r = receiver as RallaVexListFragment
                RallaVexListPresenter(
                    r::binding,
                    r::requireContext,
                    r::findNavController,
                    r.schemeViewModel.value as SchemeViewModel,
                    r.toastViewModel.value as CommonBrabeLiaViewModel,
                    r.feedSharedViewModel.value as FeedSharedViewModel,
                    r.feedListNavigatorViewModel.value as FeedListNavigatorViewModel,
                    r.storyDialogNavigator.value as StoryDialogNavigator
                )
            }
        }
    }
}
