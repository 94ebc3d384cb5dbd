/*
 * Builds or runs a fragment- or view-model-specific action, chosen by the integer kind fixed at
 * construction, and exposes it through Provider.invoke(). The class keeps no state beyond target
 * and kind, so each call reads target's members again and computes its result from them. Kinds 1,
 * 3 and 4 perform side effects and return Unit. Kind 7 returns the parent fragment, and the other
 * kinds return an object assembled from the target's members. Kinds 3 and 4 each subscribe an
 * observer, add it to the view model's disposables and also keep it in a field on the view model.
 */
package app.dispatch4

import app.ui.actions.PageActions
import bottomsheet.AlertMessageBinder
import app.mapping.SwitchingCallback
import app.handlers.DelayedRunnable
import castcallbacks.SearchRecentBinding
import app.ui.callbacks2.UiCallback
import categorytabs.CategoryHomeTabs
import app.dispatch.ChoiceAdapter
import co.dalleno.category.home.ui.view.fragment.CategoryHomeFragment
import co.dalleno.common.dialog.alert.view.CommonAlertDialogFragment
import co.dalleno.feed.ui.following.fragment.RallaVexListFragment
import co.dalleno.feed.ui.recyclerview.viewholder.valnolio.fragment.ValnoLioFragment
import co.dalleno.punishment.ui.fragment.PunishmentDialogFragment
import completion.CombinedSubscription
import completion.Entity
import consumers.SwitchConsumer
import app.dispatch2.CoverImageResultHandler
import defaults.DefaultCallbacks
import disposables.DisposableUtils
import app.following.feed.FollowingFeedAdapter
import followinglist.FollowingListUiBinder
import functional.Provider
import app.inject.apppush.FunctionAdapter
import live.grip.presentation.signin.id.view.GripLiveIdSignInBrowserFragment
import live.grip.presentation.signin.mail.view.GripLiveMailSignInBrowserFragment
import live.grip.presentation.signin.mail.viewmodel.GripLiveMailSignInBrowserViewModel
import live.grip.presentation.signin.mailconnect.view.GripLivePririNiaConnectFragment
import live.grip.presentation.signin.mailconnect.viewmodel.GripLivePririNiaConnectViewModel
import app.signin.mail.MailSignInBrowserHolder
import app.dispatch8.MappingFunction2
import app.navigation10.NavControllerHolder
import observers.CallbackObserver
import app.analytics.PagingType
import app.info3.GripLiveType
import punishment.PunishmentViewModel
import reactive.EventStream
import recommend.ui.ValnoLioPresenter
import valnolio.ValnoLioViewModel
import app.recycler.scroll.VisibleItemImpressionTracker
import searchcontent.SearchContentHandler
import show.grip.presentation.contentplayproducts.FeedProductListFragment
import show.grip.presentation.editprofle.EditProfileNavDestFragment
import show.grip.presentation.beltefen.BelteFenViewModel
import show.grip.presentation.beltefen.start.StartBelteFenFragment
import show.grip.presentation.galnoto.GalnoToViewModel
import show.grip.presentation.search.result.content.SearchContentViewModel
import app.streaming.marker.SignInBrowserParams
import app.pririnia.PririNiaConnectSetup
import streams.CallbackStream
import streams.ChainedStream
import streams.MappedStream
import subscribers.CompletionObserver
import app.feature.adapters.SwitchConsumerAdapter
import app.feature.adapters.SwitchFunctionAdapter
import app.compose.TextMapper
import app.callbacks.DelegatingAdapter
import app.callbacks.ValueTransformFunction
import app.usecase.ContentListUseCase
import zenmetix.WebDialogShower
import java.util.Optional
import java.util.concurrent.TimeUnit

// Runs one of several fragment / view-model callbacks, selected by [kind], against [target].
class CallbackInvoker(@JvmField val target: Any, @JvmField val kind: Int) : Provider {
    /**
     * Each branch casts target to the type that branch expects. A kind paired with a target of the
     * wrong class throws ClassCastException at that cast. Any kind outside 0 to 11 falls to the
     * else branch, which expects a GripLivePririNiaConnectFragment.
     */
    override fun invoke(): Any {
        // Every branch ends in a return, so the when is the last step of invoke.
        when (kind) {
            // The dialog view model is read through value and cast, so a holder yielding another
            // type fails here with ClassCastException.
            0 -> { return PageActions((target as PunishmentDialogFragment).dialogViewModel.value as PunishmentViewModel) }
            1 -> { val viewModel = (target as EditProfileNavDestFragment).editProfileViewModel
                // The event is logged before the location is cleared. An empty Optional is then
                // pushed to locationSubject to signal that no location is set.
                viewModel.logEditEvent("delete.location")
                viewModel.locationSubject.accept(Optional.empty())
                return Unit }
            2 -> { return AlertMessageBinder(target as CommonAlertDialogFragment) }
            3 -> { val viewModel = target as GalnoToViewModel
                // cancelTicker runs before a new timer subscription is built and stored in
                // tickerDisposable at the end of this branch.
                viewModel.cancelTicker()
                // The source is a single timer event after 25 milliseconds. It is mapped, chained
                // and mapped again, then wrapped with two empty consumers and a DelayedRunnable
                // bound to the view model.
                val tickerStream = CallbackStream(
                    MappedStream(
                        ChainedStream(
                            MappedStream(EventStream.timer(25L, TimeUnit.MILLISECONDS), CoverImageResultHandler(11, MappingFunction2(9))),
                            DelegatingAdapter(14, TextMapper(7))
                        ),
                        SwitchFunctionAdapter(20, ValueTransformFunction(8))
                    ),
                    DefaultCallbacks.emptyConsumer, DefaultCallbacks.emptyConsumer, DelayedRunnable(viewModel, 0)
                )
                // Results go to SearchRecentBinding on the view model through the switch adapter,
                // and errors go to the default error consumer.
                val timerDisposable = CallbackObserver(SwitchConsumerAdapter(20, SearchRecentBinding(viewModel, 0)), DefaultCallbacks.errorConsumer)
                // The observer is subscribed first, then added to viewModel.disposables so that
                // clearing that container disposes it. It is also kept in tickerDisposable so a
                // later call can reach this subscription.
                tickerStream.subscribe(timerDisposable)
                DisposableUtils.add(timerDisposable, viewModel.disposables)
                viewModel.tickerDisposable = timerDisposable
                return Unit }
            4 -> { val viewModel = target as SearchContentViewModel
                // Loads the initial page of search content for the current query. SwitchConsumer
                // on the view model is attached as a callback, and the result is then passed
                // through SearchContentHandler.
                val searchCompletion = Entity(
                    CombinedSubscription(
                        viewModel.loadSearchContent.execute(ContentListUseCase.ContentListParam(viewModel.query, PagingType.INITIAL)),
                        ChoiceAdapter(29, SwitchConsumer(viewModel, 13)), DefaultCallbacks.emptyConsumer, DefaultCallbacks.emptyAction, DefaultCallbacks.emptyAction, DefaultCallbacks.emptyAction
                    ),
                    SearchContentHandler(viewModel)
                )
                // Completion is routed through FunctionAdapter to SwitchingCallback on the view
                // model, with an empty action as the second callback.
                val searchDisposable = CompletionObserver(FunctionAdapter(27, SwitchingCallback(viewModel, 23)), DefaultCallbacks.emptyAction)
                searchCompletion.subscribe(searchDisposable)
                DisposableUtils.add(searchDisposable, viewModel.disposables)
                // The observer lives both in disposables and in viewModel.disposable, so it can be
                // disposed either with the container or on its own.
                viewModel.disposable = searchDisposable
                return Unit }
            5 -> { val fragment = target as ValnoLioFragment
                // fragment::binding is a bound property reference, so the presenter reads binding
                // each time it invokes it rather than once here.
                return ValnoLioPresenter(fragment::binding, fragment.recommendViewModel.value as ValnoLioViewModel) }
            6 -> { val fragment = target as StartBelteFenFragment
                // The shared BelteFenViewModel goes through the fragment's factory, so the result
                // is whatever that factory creates.
                return fragment.viewModelFactory.create(fragment.navSharedViewModel.value as BelteFenViewModel) }
            // requireParentFragment throws IllegalStateException when the fragment has no parent
            // fragment.
            7 -> { return (target as FeedProductListFragment).requireParentFragment() }
            8 -> { return CategoryHomeTabs(UiCallback(target as CategoryHomeFragment, 0)) }
            9 -> { val fragment = target as GripLiveIdSignInBrowserFragment
                // Uses the same bound binding reference as kind 5, paired with the fragment's
                // navigation controller holder.
                return SignInBrowserParams(fragment::binding, fragment.navControllerHolder.value as NavControllerHolder) }
            10 -> { val fragment = target as GripLiveMailSignInBrowserFragment
                // requireActivity throws if the fragment is detached, and viewLifecycleOwner
                // throws if its view does not exist. This kind therefore only works while the
                // fragment's view is alive. The user agent comes from the same view model's device
                // for GRIP_LIVE.
                return MailSignInBrowserHolder(fragment::binding,
                    fragment.requireActivity().window,
                    fragment.viewLifecycleOwner,
                    fragment.viewModel.value as GripLiveMailSignInBrowserViewModel,
                    fragment,
                    (fragment.viewModel.value as GripLiveMailSignInBrowserViewModel).device.userAgent(GripLiveType.GRIP_LIVE),
                    fragment.presenterFactory.value as WebDialogShower) }
            11 -> { val fragment = target as RallaVexListFragment
                // Combines the binding reference, two listener fields read directly, a viewModel()
                // call and two holder values cast to their expected types.
                return FollowingListUiBinder(fragment::binding,
                    fragment.followingFeedAdapter.value as FollowingFeedAdapter,
                    fragment.scrollToBottomListener,
                    fragment.viewModel(),
                    fragment.visibleRangeScrollListener,
                    fragment.impressionTracker.value as VisibleItemImpressionTracker
                ) }
            else -> { val fragment = target as GripLivePririNiaConnectFragment
                // Follows the same argument layout and lifecycle requirements as kind 10, but with
                // this fragment's view model type and webDialogShower in the last position.
                return PririNiaConnectSetup(fragment::binding,
                    fragment.requireActivity().window,
                    fragment.viewLifecycleOwner,
                    fragment.viewModel.value as GripLivePririNiaConnectViewModel,
                    fragment,
                    (fragment.viewModel.value as GripLivePririNiaConnectViewModel).device.userAgent(GripLiveType.GRIP_LIVE),
                    fragment.webDialogShower.value as WebDialogShower) }
        }
    }
}
