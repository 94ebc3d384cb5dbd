/*
 * Picks one lazily requested value for a host object, based on the integer kind fixed at
 * construction. Each branch casts target to the one type it expects. It then either builds a
 * collaborator from that host's fields or starts work on the host and returns Unit. Nothing is
 * cached, so every invoke call runs its branch again. A target of the wrong type for its kind
 * fails at the cast with ClassCastException, before any side effect. Kinds 0 to 11 have their own
 * branches, and every other value reaches the final branch.
 */
package app.provider

import actions.ConsumerBridge
import app.fragment.FragmentAction
import android.net.Uri
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import boosterbinding.ArgsHolder
import app.booster.ranking.BoosterRankingViewHolder
import bridges.ResultConsumerBridge
import co.dalleno.booster.ui.ranking.view.BoosterRankingDialogFragment
import co.dalleno.sign.ui.signin.view.fragment.InviteAlmeLiaFragment
import completables.FinallyCompletable
import completables.LifecyclePeek
import consumers.ErrorCallbackAdapter
import consumers.ThemeCallback
import disposables.addTo
import domain.LiveStreams
import errors.ThemeErrorCallback
import app.telterio.AiRecommendVisibilityController
import functions.RxFunctions
import gamestart.injection.InitialQuizStartDialogFragmentArgs
import ui.widget.KeyboardDetector
import live.grip.presentation.streamer.product.view.fragment.GripLiveSelectProductFragment
import livecallbacks.LiveActionCallback
import liveplay.LivePlayCallback
import liveresults.LiveResultHandler
import navwrapper.NavControllerWrapper
import observers.CallbackObserver
import reservation.ReservationListArgs
import app.presentation.reservation.ReservationListFactory
import reservation.ReservationListViewModel
import selectors.LiveSelectors
import show.grip.presentation.MainActivity
import show.grip.presentation.activity.NoticeListViewModel
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.editprofle.EditProfileNavDestFragment
import show.grip.presentation.editprofle.background.ProfileThemeSelectViewModel
import show.grip.presentation.beltefen.enroll.EnrollBelteFenFragment
import show.grip.presentation.gamestart.initial.InitialQuizStartDialogFragment
import show.grip.presentation.garteto.fragment.GarteToFragment
import show.grip.presentation.reservationlist.ReservationListFragment
import streambridges.ConditionBridge
import streambridges.SelectorBridge
import streambridges.TransformBridge
import streamoperators.FilteredStream
import streamoperators.MappedStream
import streams.ChainedStream
import streams.SubscribingStream
import themeactions.ThemeFinallyAction
import app.fragment.provider.FragmentProviderHolder
import uploadprogress.UploadEventReceivers

/**
 * Acts as a no-argument supplier returning Any?, so each caller must cast the result to the type
 * its kind produces, or ignore it for the Unit branches.
 */
class FragmentDependencyProvider(val target: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val t = target
        return when (kind) {
            0 -> {
                val fragment = t as GarteToFragment
                // The injector takes the fragment plus selector 0, and the holder wraps it, so the
                // caller gets the holder rather than the injector.
                val deps = BaseInjector(fragment, 0)
                FragmentProviderHolder(deps)
            }

            1 -> {
                // setProfileImageUri(EMPTY)
                (t as EditProfileNavDestFragment).editProfileViewModel.setProfileImageUri(Uri.EMPTY)
                // Returns Unit instead of a built object; this branch exists only for the image
                // reset above.
                Unit
            }

            2 -> {
                val vm = t as ProfileThemeSelectViewModel
                // Starts from the repository update called with true; kind 2 of
                // FragmentStateProvider builds the same chain with false.
                val request = vm.themeUseCase.repository.update(true)
                val onSubscribe = ConsumerBridge(10, ThemeCallback(vm, 3))
                val emptyConsumer = RxFunctions.emptyConsumer
                val emptyAction = RxFunctions.emptyAction
                // Only the first hook gets a real handler, which is the theme callback behind the
                // bridge; the other four slots get the shared no-op consumer and actions.
                val peeked = LifecyclePeek(request, onSubscribe, emptyConsumer, emptyAction, emptyAction, emptyAction)
                val finallyAction = ThemeFinallyAction(vm)
                // The finally action wraps the peeked completable, so it sits outside the
                // subscribe hook in the chain.
                val completable = FinallyCompletable(peeked, finallyAction)
                val errorCallback = ThemeErrorCallback(vm, 1)
                val onError = ErrorCallbackAdapter(6, errorCallback)
                // Errors go through the adapter to the view model's error callback; the completion
                // slot is the no-op action.
                val observer = CallbackObserver(onError, emptyAction)
                completable.subscribe(observer)
                // The observer is subscribed first, then tracked in the view model's shared
                // disposables, and is also stored on its own in the line below.
                observer.addTo(vm.disposables)
                // Kept so the running update can be disposed later.
                vm.disposable = observer
                Unit
            }

            3 -> {
                val fragment = t as BoosterRankingDialogFragment
                // The binding is passed as a bound property reference, so the holder reads the
                // fragment's current binding each time it calls it.
                BoosterRankingViewHolder(fragment::binding, fragment.rankingAdapter)
            }

            4 -> {
                // Calls the binding provider now and keeps only its root view, which the detector
                // is built around.
                val root = (t as ArgsHolder).bindingProvider().root
                KeyboardDetector(root)
            }

            5 -> {
                val vm = (t as LiveFragment).livePlayViewModel
                // Data flows in order: live state changes, mapped through selector 13, filtered by
                // the view model condition, transformed by the action, then consumed by the result
                // handler.
                val changes = LiveStreams.observe(vm.liveState).toObservable()
                val selector = LiveSelectors(13)
                val mapped = MappedStream(changes, SelectorBridge(25, selector))
                val condition = LivePlayCallback(vm, 0)
                val filtered = FilteredStream(mapped, ConditionBridge(21, condition))
                val action = LiveActionCallback(vm, 13)
                val chained = ChainedStream(filtered, TransformBridge(27, action))
                val resultHandler = LiveResultHandler(vm)
                // subscribe() starts the chain at once; the returned handle is added to the view
                // model's disposables so it is disposed along with them.
                val subscription = SubscribingStream(chained, ResultConsumerBridge(20, resultHandler)).subscribe()
                subscription.addTo(vm.disposables)
                Unit
            }

            6 -> {
                val provider = t as ReservationListFragment
                // navArgs gives a lazy holder; the fragment's arguments are read only at .value
                // below, and that access throws if the fragment has no arguments.
                val navArgs = provider.navArgs<ReservationListArgs>()
                val factory = provider.viewModelFactory
                val args = navArgs.value
                val toastViewModel = provider.toastViewModel
                val sharedViewModel = provider.reservationSharedViewModel

                // Each dependency is fetched from its provider and passed to
                // ReservationListFactory.checkNotNull with its own index, 1 to 6, before the next
                // one is fetched.
                val app = factory.applicationProvider.get()
                ReservationListFactory.checkNotNull(1, app)
                val uprofile = factory.userProvider.get()
                ReservationListFactory.checkNotNull(2, uprofile)
                val profile = factory.dataProvider.get()
                ReservationListFactory.checkNotNull(3, profile)
                val cache = factory.cacheProvider.get()
                ReservationListFactory.checkNotNull(4, cache)
                val userEvent = factory.sessionProvider.get()
                ReservationListFactory.checkNotNull(5, userEvent)
                val analytics = factory.analyticsProvider.get()
                ReservationListFactory.checkNotNull(6, analytics)
                // Indexes 7 to 9 cover the values that don't come from the factory: the
                // reservation type from the navigation arguments, and the two view models from the
                // fragment.
                val reservationType = args.reservationType
                ReservationListFactory.checkNotNull(7, reservationType)
                ReservationListFactory.checkNotNull(8, toastViewModel)
                ReservationListFactory.checkNotNull(9, sharedViewModel)

                // The constructor argument order matches the check indexes 1 to 9.
                ReservationListViewModel(
                    app,
                    uprofile,
                    profile,
                    cache,
                    userEvent,
                    analytics,
                    reservationType,
                    toastViewModel,
                    sharedViewModel,
                )
            }

            7 -> {
                val fragment = t as EnrollBelteFenFragment
                // requireDataBinding is passed as a function reference, so the binding is looked
                // up when the controller calls it, not while this branch runs.
                val bindingDelegate = fragment::requireDataBinding
                val vm = fragment.enrollViewModel
                val flashVM = fragment.belteFenViewModel
                val adapter = fragment.recommendedAdapter
                // A new FragmentAction with selector 6 is built for each controller and passed in
                // the deps slot.
                val deps = FragmentAction(fragment, 6)
                val toastVM = fragment.toastViewModel
                val keyboard = fragment.dataHolder
                val scrollListener = fragment.scrollListener
                AiRecommendVisibilityController(
                    bindingDelegate,
                    vm,
                    flashVM,
                    adapter,
                    deps,
                    toastVM,
                    keyboard,
                    scrollListener,
                )
            }

            8 -> {
                val finder = t as GripLiveSelectProductFragment
                // findNavController runs at invoke time, so the fragment must already sit in a
                // navigation host, or the call throws.
                val probe = finder.findNavController()
                NavControllerWrapper(probe)
            }

            9 -> {
                val fragment = t as InviteAlmeLiaFragment
                // inviteCode is null when the fragment has no arguments or no entry for that key,
                // and that null goes to the factory unchanged.
                val inviteCode = fragment.arguments?.getString("inviteCode")
                val factory = fragment.almeLiaViewModelFactory
                factory.create(
                    fragment.inviteViewModel,
                    fragment.sharedViewModel,
                    inviteCode,
                    "",
                    null,
                )
            }

            10 -> {
                val activity = t as MainActivity
                // Passes the activity's fragment manager together with its shorts upload and
                // zendeTec view models to the receivers.
                val fm = activity.supportFragmentManager
                val shortsNavWrapper = activity.shortsUploadViewModel
                val storyNavWrapper = activity.zendeTecViewModel
                UploadEventReceivers(fm, shortsNavWrapper, storyNavWrapper)
            }

            11 -> {
                (t as NoticeListViewModel.Item).value
            }

            else -> {
                // Reached for kind 12 and above and for negative kinds too, so any kind without
                // its own branch is treated as the quiz start dialog.
                val fragment = t as InitialQuizStartDialogFragment
                val navArgs = fragment.navArgs<InitialQuizStartDialogFragmentArgs>()
                val factory = fragment.viewModelFactory
                val vm = fragment.toastViewModel
                val args = navArgs.value
                // Only contentId is read from the arguments, and the factory receives it along
                // with the toast view model.
                factory.create(vm, args.contentId)
            }
        }
    }
}
