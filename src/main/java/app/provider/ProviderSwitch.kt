/*
 * Maps an integer code to one of seventeen branches, each of which casts the stored base object to
 * the type that branch expects. Some branches build and return a dependency holder or helper. The
 * others run a side effect right away, such as a subscription, navigation, logging or a toast, and
 * return VoidResult.INSTANCE. Nothing runs at construction; the work happens on every call to
 * invoke, so a second call repeats the side effects or builds a new object. Codes 0 to 15 each
 * have their own branch, and any other code, including a negative one, falls into the
 * MyContentsFragment branch.
 */
package app.provider

import answer.input.nav.MultiActionFunction
import adapter.FunctionAdapter
import analytics.AnalyticsEvent
import analytics.LogEvent
import android.content.Context
import android.widget.Toast
import app.backpress.TimeMachineBackHandler
import app.ui.binding.FormBinding5
import app.presenter.tasks.RankingViewModel
import app.info3.GripLiveType
import callback.ErrorConsumerAdapter
import callbacks.RankingDialogDependencies
import co.dalleno.booster.ui.ranking.view.BoosterRankingDialogFragment
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel
import app.common2.ChildFragmentKt
import app.common2.DialogFragmentKt
import app.common2.EventUtils
import consumer.ValueConsumerAdapter
import conversion.SingleConverter
import app.dispatch2.ActionLambda
import app.dispatch2.PredicateFunction
import app.convert.addToDisposables
import app.zalvofen.NavigationTargetRefAdapter
import app.zalvofen.ThrowableConsumerRefAlt
import app.zalvofen.ViewModelRefAdapter
import app.rentenix.viewmodel.ForwardingFilter
import function.Provider
import lang.Tuple
import lang.VoidResult
import live.grip.presentation.streamer.product.view.fragment.GripLiveSelectProductFragment
import live.grip.presentation.streamer.product.viewmodel.GripLiveSelectProductViewModel
import timber.log.Timber as Logger
import app.mapping.DelegatingMapAdapter
import app.model7.SocialShareTarget
import app.mycontents.MyContentsDialogHelper
import navigation.NavControllerFinder
import prefs.SharedPreferencesHelper
import presenter.WebViewPresenter
import app.profile.callbacks.ProfileScreenDependencies
import app.grip.callbacks.DeferredSetEnabledRunnable
import rxcompletable.CompletableSource2
import rxcompletable.Entity
import rxcompletable.ObservedCompletable
import rxfunctions.Defaults
import rxmaybe.MappedSource
import rxmaybe.SubscriberWrapper
import rxobserver.ActionSubscriber
import rxsingle.ChainedSingle
import rxutil.addToComposite
import share.ui2.ShareViewModel
import functional.adapters.CallbackAdapter
import sharing.ShareAdapter
import functional.adapters.StringMapAltFlow
import show.grip.domain.model.ShareData
import show.grip.presentation.MainActivity
import show.grip.presentation.UserActionResultSharedViewModel
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.contentplay.live.view.navigator.LiveNavigatorViewModel
import show.grip.presentation.contents.my.MyContentsFragment
import show.grip.presentation.contents.my.MyContentsViewModel
import show.grip.presentation.zalvofen.ZalvoFenDialogFragment
import show.grip.presentation.editprofle.EditProfileNavDestFragment
import show.grip.presentation.beltefen.enroll.EnrollBelteFenFragment
import show.grip.presentation.followinguserlist.FollowingUserListViewModel
import show.grip.presentation.gamestart.EditGameInfoDialogFragment
import show.grip.presentation.gamestart.initial.InitialQuizStartDialogFragment
import show.grip.presentation.myhistory.contentlist.HistoryOfContentListViewModel
import show.grip.presentation.garteto.fragment.GarteToFragment
import show.grip.presentation.garteto.viewmodel.GarteToViewModel
import show.grip.presentation.reservationlist.ReservationListFragment
import app.adapter2.LiveStreamingCallbackAdapter
import text.StringConcat
import upload.UploadDependencies
import app.usecase.UserListUseCase
import app.usecase.loadUnit
import zenmetix.WebDialogShower
import ui.widget.KeyboardDetector

// Each code selects one deferred factory or action bound to the given target.
class ProviderSwitch(
    val base: Any?,
    val modCode: Int
) : Provider {

    /**
     * Every branch casts base without a check, so a base of the wrong type for modCode throws
     * ClassCastException. None of the casts target a nullable type, so a null base also throws
     * rather than producing null.
     */
    override fun invoke(): Any? {
        val target = base
        return when (modCode) {
            0 -> {
                val fragment = target as GarteToFragment
                // Builds a callable reference to findNavController for this fragment instead of
                // looking up the NavController here, so the lookup happens each time the back
                // handler invokes it.
                val navControllerGetter = GarteToFragment.FragmentReceiverFunction(0, fragment, NavControllerFinder::class.java, "findNavController", "findNavController(Landroidx/fragment/app/Fragment;)Landroidx/navigation/NavController;", 1)
                // Reading value on the lazy view model holders creates both view models now if
                // they do not exist yet.
                val liveNavigatorViewModel = (fragment.liveNavigatorViewModel.value as LiveNavigatorViewModel)
                val viewModel = (fragment.viewModel.value as GarteToViewModel)
                TimeMachineBackHandler(navControllerGetter, liveNavigatorViewModel, viewModel)
            }
            1 -> {
                val fragment = target as ZalvoFenDialogFragment
                val source = fragment.presenterHelper.observable()
                val navigationAdapter = NavigationTargetRefAdapter(fragment, 0)
                val mapper = DelegatingMapAdapter(2, navigationAdapter)
                // Each item emitted by the presenter helper's observable passes through the
                // navigation adapter before it reaches the observer.
                val mapped = MappedSource(source, mapper)

                val viewModel = fragment.viewModel
                val viewModelAdapter = ViewModelRefAdapter(viewModel)

                // Mapped success values are handed to the fragment's view model through the
                // adapter.
                val onSuccess = ValueConsumerAdapter(2, viewModelAdapter)
                val logger = Logger.Forest
                logger.tag("ZalvoFenDialogFragment")
                // Errors from the mapped source are logged through Logger's e(Throwable) under the
                // ZalvoFenDialogFragment tag set just above.
                val errorReference = ThrowableConsumerRefAlt(1, logger, Logger.Tree::class.java, "e", "e(Ljava/lang/Throwable;)V", 0)
                val onError = ErrorConsumerAdapter(3, errorReference)
                // Completion of the source is ignored; only values and errors get handlers.
                val onComplete = Defaults.EMPTY_ACTION
                val observer = SubscriberWrapper(onSuccess, onError, onComplete)
                mapped.subscribe(observer)
                val disposables = fragment.disposables
                // Adding the observer to the fragment's disposables means the subscription is
                // disposed together with that container; without it the subscription would outlive
                // any clearing of the fragment's other subscriptions.
                addToDisposables(observer, disposables)
                VoidResult.INSTANCE
            }
            2 -> {
                (target as EditProfileNavDestFragment).showPhotoSourceDialog()
                VoidResult.INSTANCE
            }
            3 -> {
                val fragment = target as BoosterRankingDialogFragment
                // The binding and dismiss references are resolved each time they are called, so
                // the ranking dependencies always see the fragment's current binding and dismiss
                // through dismissAllowingStateLossSafely.
                val bindingGetter = BoosterRankingDialogFragment.ViewBindingGetter(fragment, BoosterRankingDialogFragment::class.java, "binding", "getBinding()Landroidx/viewbinding/ViewBinding;", 0)
                val dismissReference = BoosterRankingDialogFragment.DismissDialogReference(0, fragment, DialogFragmentKt::class.java, "dismissAllowingStateLossSafely", "dismissAllowingStateLossSafely(Landroidx/fragment/app/DialogFragment;)V", 1)

                val rankingAdapter = fragment.rankingAdapter
                val rankingViewModel = (fragment.rankingViewModel.value as RankingViewModel)

                RankingDialogDependencies(bindingGetter, dismissReference, rankingAdapter, rankingViewModel)
            }
            4 -> {
                val fragment = target as LiveFragment
                // When secondaryBinding is null, no log is built or sent, but the toast below is
                // still shown.
                val videoLogger = fragment.secondaryBinding
                if (videoLogger != null) {
                    val builder = StringBuilder()
                    val buffer = videoLogger.logBuffer
                    // tail is used as the number of lines to read and count as the slot where
                    // reading starts.
                    val size = buffer.tail
                    var index = 0
                    // Drain the ring buffer of player log lines, stopping at the first empty slot
                    while (index < size) {
                        // Reading wraps around the 100-slot array; for example, with count 98 and
                        // three lines, the slots read are 98, 99 and then 0.
                        val position = (buffer.count + index) % 100
                        val entry = buffer.entries[position]
                        // An empty slot ends the drain early, so no lines after the first null are
                        // sent.
                        if (entry == null) {
                            break
                        } else {
                            builder.append(entry)
                            builder.append('\n')
                            index++
                        }
                    }
                    // All three indices are reset even if the loop stopped early, which empties
                    // the buffer, so lines that were not read are discarded and the next send
                    // starts fresh.
                    buffer.count = 0
                    buffer.head = 0
                    buffer.tail = 0
                    val log = builder.toString()
                    val logger = Logger.Forest
                    logger.tag("VideoPlayerLogger")
                    // The whole drained log goes out as one error-level entry under the
                    // VideoPlayerLogger tag, prefixed with the content id.
                    logger.e(StringConcat.build(StringBuilder("send log by user contentId : "), videoLogger.contentId, " ", log))
                }
                val context = fragment.requireContext()
                // A duration of 0 is Toast.LENGTH_SHORT.
                val toast = Toast.makeText(context, "시청 정보 로그를 전송했습니다.", 0)
                toast.show()
                VoidResult.INSTANCE
            }
            5 -> {
                val fragment = target as ReservationListFragment
                val factory = fragment.userActionViewModelFactory
                // All three shared view models are created now through their lazy holders and
                // passed to the factory, whose result is what this branch returns.
                val signInResultViewModel = (fragment.signInResultViewModel.value as SignInResultSharedViewModel)

                val toastViewModel = (fragment.toastViewModel.value as CommonBrabeLiaViewModel)

                val userActionResultViewModel = (fragment.userActionResultViewModel.value as UserActionResultSharedViewModel)

                factory.create(signInResultViewModel, toastViewModel, userActionResultViewModel)
            }
            6 -> {
                val viewModel = target as ShareViewModel
                val subject = viewModel.shareItemSharedViewModel.subject
                val shareTarget = SocialShareTarget.KakaoTalk
                val platform = ShareData.Platform.KAKAO
                val pair = Tuple(shareTarget, platform)
                // The chosen target and platform are pushed to the shared subject before any
                // logging or sharing work starts.
                subject.onNext(pair)
                viewModel.logStoryShare(shareTarget)
                viewModel.logShortsShare()
                val sharer = viewModel.sharer
                val shareData = viewModel.shareData
                val user = sharer.userSource.getUser()
                val flow = StringMapAltFlow(user)
                // The current user from the sharer's user source is converted to a Single, and its
                // result is chained into the share adapter, which uses shareData and sharer.
                val converted = SingleConverter.convert(flow)
                val single = converted.toSingle()
                val shareAdapter = ShareAdapter(0, shareData, sharer)
                val callbackAdapter = CallbackAdapter(0, shareAdapter)
                val chained = ChainedSingle(single, callbackAdapter)
                val completable = CompletableSource2(chained)
                val action = ActionLambda(viewModel, 9)
                val predicate = PredicateFunction(14, action)
                // The predicate decides whether a failed share is retried. The subscription has no
                // callbacks and its disposable is not kept, so it runs until it completes or the
                // predicate stops retrying.
                completable.retry(predicate).subscribe()
                val clickEvents = viewModel.clickEvents
                EventUtils.observe(clickEvents)
                VoidResult.INSTANCE
            }
            7 -> {
                val fragment = target as EnrollBelteFenFragment
                val binding = fragment.requireBinding()
                val root = (binding as FormBinding5).root
                // The branch returns a KeyboardDetector attached to the binding's root view.
                // requireBinding throws if the binding is not available.
                KeyboardDetector(root)
            }
            8 -> {
                val fragment = target as GripLiveSelectProductFragment
                val bindingAccessor = GripLiveSelectProductFragment.BindingAccessorTwo(fragment, GripLiveSelectProductFragment::class.java, "binding", "getBinding()Landroidx/viewbinding/ViewBinding;", 0)

                val activity = fragment.requireActivity()
                val window = activity.window
                val viewLifecycleOwner = fragment.getViewLifecycleOwner()

                val viewModelLazy = fragment.selectProductViewModel
                val viewModel = (viewModelLazy.value as GripLiveSelectProductViewModel)
                // Both reads return the same view model, since they come from the same lazy
                // holder.
                val sameViewModel = (viewModelLazy.value as GripLiveSelectProductViewModel)
                val liveType = GripLiveType.GRIP_LIVE
                val device = sameViewModel.device
                // The id used by the presenter is resolved from the device for the GRIP_LIVE live
                // type.
                val resolvedId = device.resolveId(liveType)
                val webDialogShower = fragment.webDialogShower.value as WebDialogShower

                // The fragment itself is also passed to the presenter, along with the window and
                // view lifecycle owner read above, so this branch needs an attached activity and a
                // created view.
                WebViewPresenter(bindingAccessor, window, viewLifecycleOwner, viewModel, fragment, resolvedId, webDialogShower)
            }
            9 -> {
                val context = target as Context
                // Returns the SharedPreferences stored under that fixed file name for the given
                // context.
                SharedPreferencesHelper.getPreferences(context, "co.dalleno.auth.data.launch.xml")
            }
            10 -> {
                val viewModel = target as FollowingUserListViewModel
                val useCase = viewModel.loadFollowingUsers
                val contextId = viewModel.contextId
                val targetUserId = viewModel.targetUserId
                // The target user id and context id come from the view model; the true flag is
                // passed unchanged to the use case.
                val params = UserListUseCase.Params(targetUserId, contextId, true)
                val completable = useCase.getUsers(params)
                val actionFunction = MultiActionFunction(viewModel, 26)
                val subscribeHook = FunctionAdapter(28, actionFunction)
                val emptyConsumer = Defaults.EMPTY_CONSUMER
                val emptyAction = Defaults.EMPTY_ACTION
                // The subscribe hook runs when the completable is subscribed, before loading
                // starts; the other callbacks are no-ops.
                val observed = ObservedCompletable(completable, subscribeHook, emptyConsumer, emptyAction, emptyAction, emptyAction)
                val finallyRunnable = DeferredSetEnabledRunnable(viewModel, 3)
                // The runnable is attached as a finally step, so it runs whether loading completes
                // or fails.
                val withFinally = Entity(observed, finallyRunnable)
                val callbackAdapter = LiveStreamingCallbackAdapter(viewModel, 8)
                val onError = ForwardingFilter(21, callbackAdapter)
                // Errors go through the forwarding filter to the view model's callback adapter;
                // completion does nothing.
                val subscriber = ActionSubscriber(onError, emptyAction)
                withFinally.subscribe(subscriber)
                val disposables = viewModel.disposables
                addToComposite(subscriber, disposables)
                // The subscriber is stored both in the composite and in viewModel.disposable, so
                // the view model can dispose this load on its own or along with everything else.
                viewModel.disposable = subscriber
                VoidResult.INSTANCE
            }
            11 -> {
                val dependencies = target as ProfileScreenDependencies
                val navigatorViewModel = dependencies.profileNavigatorViewModel
                // Navigation to the user's profile is requested before the analytics event is
                // logged.
                navigatorViewModel.navigateToProfile(dependencies.userId)
                val infoTabViewModel = dependencies.infoTabViewModel
                // Only the fifth field is set, to "info"; every other object field is null and the
                // two trailing integers are passed as they are.
                val event = AnalyticsEvent(
                    null, null, null, null, "info", null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, -129, 4194303
                )
                // The event is wrapped with fixed category, section and action strings and logged
                // through the info tab view model's logger.
                val logEvent = LogEvent("my.store", "middle", "edit", event)
                infoTabViewModel.logger.log(logEvent)
                VoidResult.INSTANCE
            }
            12 -> {
                val viewModel = target as HistoryOfContentListViewModel
                val pagingUseCase = viewModel.contentsPagingUseCase
                // Starts a page load through the paging use case with the false flag, subscribes
                // with no callbacks, and keeps the disposable in both the composite and
                // viewModel.disposable.
                val loading = loadUnit(pagingUseCase, false)
                val disposable = loading.subscribe()
                val disposables = viewModel.disposables
                addToComposite(disposable, disposables)
                viewModel.disposable = disposable
                VoidResult.INSTANCE
            }
            13 -> {
                val activity = target as MainActivity
                val binding = activity.binding
                val shortsUploadViewModel = activity.shortsUploadViewModel
                val zendeTecViewModel = activity.zendeTecViewModel
                // Collects the activity's binding and two view models into one holder for
                // upload-related code.
                UploadDependencies(binding, shortsUploadViewModel, zendeTecViewModel)
            }
            14 -> {
                val fragment = target as EditGameInfoDialogFragment
                val view = fragment.requireView()
                // requireView throws if the dialog's view has not been created, so this branch
                // must run after view creation.
                KeyboardDetector(view)
            }
            15 -> {
                val fragment = target as InitialQuizStartDialogFragment
                val view = fragment.requireView()
                // Same as the previous branch, for the quiz start dialog's view.
                KeyboardDetector(view)
            }
            else -> {
                // Every code not matched above ends up here, so an unknown code with a base that
                // is not a MyContentsFragment fails with ClassCastException.
                val fragment = target as MyContentsFragment
                val contextGetter = MyContentsFragment.ContextGetter(0, fragment, MyContentsFragment::class.java, "requireContext", "requireContext()Landroid/content/Context;", 0)
                // Both getters are callable references that run on each call: one calls
                // requireContext on the fragment and the other calls
                // hideOnUserStayPauseOrPipPauseFragmentManager with it. The helper therefore gets
                // the current context and fragment manager rather than values captured now.
                val fragmentManagerGetter = MyContentsFragment.FragmentManagerGetter(0, fragment, ChildFragmentKt::class.java, "hideOnUserStayPauseOrPipPauseFragmentManager", "hideOnUserStayPauseOrPipPauseFragmentManager(Landroidx/fragment/app/Fragment;)Landroidx/fragment/app/FragmentManager;", 1)
                val viewModel = (fragment.myContentsViewModel.value as MyContentsViewModel)
                MyContentsDialogHelper(contextGetter, fragmentManagerGetter, viewModel)
            }
        }
    }
}
