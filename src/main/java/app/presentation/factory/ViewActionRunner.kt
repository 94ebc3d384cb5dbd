/*
 * Picks one of twenty view-layer tasks by integer action code and runs it against target, first
 * casting target to the type that task expects. Some branches build and return a helper such as a
 * navigation holder, binder, router or view model. Others return an existing binding or view. The
 * rest start Rx chains whose observers are added to the owner's disposables, and those branches
 * return Unit. Nothing is cached, so each invoke() runs its branch again. A target of the wrong
 * type throws ClassCastException at the cast, and any code outside 0–18 falls through to the
 * MyContentsViewModel branch.
 */
package app.presentation.factory

import android.content.Context
import android.opengl.GLES20
import auth.EmailAuthAdapter
import app.ui.binding.MultiSectionBinding
import chat.ChatHost
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.media.ui.jaltetix.view.JalteTixFragment
import co.dalleno.media.ui.jaltetix.viewmodel.JalteTixViewModel
import co.dalleno.rtmp.rtplibraryV2.view.OpenGlView
import co.dalleno.sign.ui.signin.view.fragment.InviteAlmeLiaFragment
import co.dalleno.sign.ui.signin.view.viewmodel.AlmeLiaNavigatorViewModel
import co.dalleno.walk.through.ui.view.fragment.InviteDrawWalkThroughDialogFragment
import co.dalleno.walk.through.ui.view.viewmodel.InviteDrawWalkThroughSharedViewModel
import common.SubscriptionHook
import app.common2.hideOnUserStayPauseFragmentManager
import completable.FinallyCompletable
import completable.HookedCompletable
import app.booster.repository.ErrorConsumer
import consumers.ValueConsumer
import contentsactions.MyContentsFinallyAction
import contextprovider.ContextProvider
import disposables.DisposableUtils
import errors.ErrorConsumerAdapter
import followinguser.FollowingUsersErrorHandler
import function.Provider
import handlers.ThrowableHandler
import live.grip.presentation.signin.select.view.GripLiveSignInSelectDialogFragment
import live.grip.presentation.signup.view.GripLiveSignUpBrowserFragment
import liveconsumers.LiveViewModelConsumer
import live.viewmodel2.LiveViewModel
import timber.log.Timber
import app.routing2.MainNavigator
import mapping.FunctionMapper
import maybe.FlatMappedSource
import maybe.SubscriberWrapper
import mycontents.MyContentsCallback
import navhelpers.findNavController
import notificationdialog.NotificationDialogLoader
import observers.CallbackObserver
import rxfunctions.Schedulers
import app.convert.addToDisposables
import media.shorts.lambdas.JalteTixRouter
import show.grip.presentation.MainActivity
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.contentplay.roulette.LiveRouletteCouponFragment
import show.grip.presentation.contents.my.MyContentsViewModel
import show.grip.presentation.editprofle.EditProfileNavDestFragment
import show.grip.presentation.followinguserlist.FollowingUserListViewModel
import show.grip.presentation.producerreviews.ProducerReviewsNavDestFragment
import show.grip.presentation.settings.SettingsNavDestFragment
import app.navigation.NavControllerHolder
import almelia.view.AlmeLiaEventHandler
import signupnavigation.SignUpNavControllerHolder
import story.carousel.StoryCarouselParams
import subscriptions.SubscribeConsumer
import toolbar.AppToolbar
import uievents.UiEventObserver
import userlist.UserListCallback
import app.usecase.UserListUseCase
import app.walkthrough.binder.InviteDrawBinder

/**
 * Both fields are fixed at construction and exposed as plain JVM fields; action selects the
 * branch, and target must be an instance of the type that branch casts to.
 */
class ViewActionRunner(
    @JvmField val target: Any,
    @JvmField val action: Int
) : Provider<Any?> {
    /**
     * Returns what the chosen branch yields: a newly built helper, an existing binding or view,
     * the loader's result, null for code 6, or Unit for branches run only for their side effects.
     */
    override fun invoke(): Any? {
        return when (action) {
            0 -> {
                NavControllerHolder(
                    (target as GripLiveSignInSelectDialogFragment).findNavController()
                )
            }

            1 -> {
                val fragment = target as EditProfileNavDestFragment
                val pickedImage = fragment.imagePicker.pickImage()
                // Pairs the picker's source with fragment::cropImage in a FlatMappedSource, and
                // the subscriber built below subscribes to that combined source.
                val croppedImage = FlatMappedSource(pickedImage, FunctionMapper(9, fragment::cropImage))
                val onImageSelected = ValueConsumer(7, fragment.viewModel::onNewProfileImageSelected)
                val logger = Timber
                // The tag is set on the shared logger instance right when each error is logged, so
                // the error is always logged with this tag.
                val logError: (Throwable) -> Unit = { error ->
                    logger.tag("EditProfileNavDestFragment").e(error)
                }
                val onError = ErrorConsumer(8, logError)
                // Values go to the view model's onNewProfileImageSelected, errors go to the tagged
                // logger, and completion goes to the shared empty action.
                val observer = SubscriberWrapper(onImageSelected, onError, Schedulers.emptyAction)
                croppedImage.subscribe(observer)
                // The observer is registered in fragment.disposables, and the branch returns Unit
                // without waiting for an image.
                observer.addToDisposables(fragment.disposables)
                Unit
            }

            2 -> {
                val signUpBrowserFragment = target as GripLiveSignUpBrowserFragment
                val navController = signUpBrowserFragment.findNavController()
                SignUpNavControllerHolder(navController)
            }

            3 -> {
                val fragment = target as InviteDrawWalkThroughDialogFragment
                // Both arguments use safe calls: with no arguments bundle, the title and
                // gameCondition are passed as null, and with a bundle that lacks gameCondition,
                // getInt yields 0.
                InviteDrawBinder(
                    fragment::binding,
                    fragment.arguments?.getString("titleHtmlMessage"),
                    fragment.arguments?.getInt("gameCondition"),
                    fragment.viewModel.value as InviteDrawWalkThroughSharedViewModel,
                    fragment::dismiss
                )
            }

            4 -> {
                val liveFragment = target as LiveFragment
                // The view model's liveEvents feed a LiveViewModelConsumer bound to that same view
                // model, and the disposable is stored in the view model's set rather than the
                // fragment's; errors go to the shared error consumer.
                liveFragment.getLivePlayViewModel().let { viewModel ->
                    val subscription = viewModel.liveEvents.toFlowable()
                        .subscribe(LiveViewModelConsumer(viewModel, 3), Schedulers.errorConsumer)
                    DisposableUtils.addTo(subscription, viewModel.disposables)
                }
                Unit
            }

            5 -> {
                val fragment = target as JalteTixFragment
                JalteTixRouter(
                    fragment.findNavController(),
                    fragment.viewModel.value as JalteTixViewModel
                )
            }

            6 -> {
                // Stops the render loop and releases the GL surfaces and programs.
                val glView = target as OpenGlView
                val renderThread = glView.renderThread
                // The thread's flag and job are cleared before any surface is released, so the
                // render loop is told to stop first.
                renderThread.running = false
                renderThread.job?.cancel(null)
                renderThread.initialized = false
                glView.surfaceManager.release()
                glView.encoderSurfaceManager.release()
                glView.photoSurfaceManager.release()
                glView.previewSurfaceManager.release()
                val renderer = glView.renderer
                renderer.running.set(false)
                renderer.baseRender.release()
                val filterRenders = renderer.filterRenders
                // Each filter render is released before the list is cleared, so no released render
                // remains in it.
                for (filterRender in filterRenders) {
                    filterRender.release()
                }
                filterRenders.clear()
                // The screen render's program is deleted directly rather than through a release
                // call; GLES20 calls act on the GL context current on the calling thread.
                GLES20.glDeleteProgram(renderer.screenRender.programId)
                null
            }

            7 -> {
                val params = target as StoryCarouselParams
                // Passes the story's contentKey to the onMoreClicked callback stored in the
                // params.
                params.onMoreClicked.invoke(params.story.contentKey)
                Unit
            }

            8 -> {
                (target as MultiSectionBinding).contentPlayerControlViewBinding
            }

            9 -> {
                val chatHost = target as ChatHost
                // binding() is called on every invoke, and only its root view is returned.
                chatHost.binding().root
            }

            10 -> {
                val viewModel = target as FollowingUserListViewModel
                val loadFollowingUsers = viewModel.loadFollowingUsers
                val contextId = viewModel.contextId
                val targetUserId = viewModel.targetUserId
                val users = loadFollowingUsers.getUsers(UserListUseCase.UserListParam(targetUserId, contextId, true))
                val onSubscribe = SubscribeConsumer(13, UserListCallback(viewModel, 21))
                // Only the subscribe hook does work, handing the subscription to UserListCallback;
                // the remaining hooks are the shared empty consumer and actions.
                val hooked = HookedCompletable(
                    users, onSubscribe, Schedulers.emptyConsumer,
                    Schedulers.emptyAction, Schedulers.emptyAction, Schedulers.emptyAction
                )
                // EmailAuthAdapter(viewModel, 2) is attached as the finally step, and failures are
                // routed to FollowingUsersErrorHandler.
                val completable = FinallyCompletable(hooked, EmailAuthAdapter(viewModel, 2))
                val onError = ErrorConsumerAdapter(17, FollowingUsersErrorHandler(viewModel))
                val observer = CallbackObserver(onError, Schedulers.emptyAction)
                completable.subscribe(observer)
                DisposableUtils.addTo(observer, viewModel.disposables)
                // The observer is kept both in viewModel.disposables and as viewModel.disposable,
                // and each run of this branch replaces viewModel.disposable.
                viewModel.disposable = observer
                Unit
            }

            11 -> {
                val fragment = target as SettingsNavDestFragment
                // The bound reference defers requireContext until the provider is used, so the
                // fragment need not be attached when this branch runs.
                ContextProvider(fragment::requireContext)
            }

            12 -> {
                val fragment = target as LiveRouletteCouponFragment
                // requireArguments throws if the fragment has no arguments, the !! throws if
                // CONTENT_ID is absent, and the next cast throws if the stored Parcelable is
                // another type.
                val parcelable = fragment.requireArguments().getParcelable<android.os.Parcelable>("CONTENT_ID")!!
                val param = parcelable as LiveRouletteCouponFragment.Param
                val vmf = fragment.viewModelFactory
                // The view model is built from the lazily held CommonBrabeLiaViewModel plus the
                // param's contentId and couponId.
                vmf.create(
                    fragment.commonBrabeLiaViewModel.value as CommonBrabeLiaViewModel,
                    param.contentId,
                    param.couponId
                )
            }

            13 -> {
                val fragment = target as InviteAlmeLiaFragment
                // requireActivity and findNavController are passed as references, so they run only
                // when the handler calls them; the two view models are resolved now.
                AlmeLiaEventHandler(
                    fragment::requireActivity,
                    fragment.navigatorViewModel.value as AlmeLiaNavigatorViewModel,
                    fragment.toastViewModel.value as CommonBrabeLiaViewModel,
                    fragment::findNavController,
                    fragment.hideOnUserStayPauseFragmentManager
                )
            }

            14 -> {
                val defaultFlags = MainActivity.DEFAULT_FLAGS
                val activity = target as MainActivity
                MainNavigator(
                    activity.supportFragmentManager,
                    activity.liveViewModel.value as LiveViewModel,
                    activity
                )
            }

            15 -> {
                val observer = target as UiEventObserver
                // The session view provider is invoked immediately, and a runnable holding
                // commentMessage is posted on that same view to run 200 ms later.
                val commentMessage = observer.playingItemSessionViewProvider.invoke().commentMessage
                commentMessage.postDelayed(AppToolbar(commentMessage, 4), 200L)
                Unit
            }

            16 -> {
                val context = target as Context
                NotificationDialogLoader.load(context, "co.dalleno.notification.data.dialog.xml")
            }

            17 -> {
                val provider = target as Provider<*>
                // The provider's own result is dropped, so this branch always returns Unit.
                provider.invoke()
                Unit
            }

            18 -> {
                val fragment = target as ProducerReviewsNavDestFragment
                val factory = fragment.reviewActionViewModelFactory
                factory.create(fragment.toastViewModel.value as CommonBrabeLiaViewModel)
            }

            else -> {
                // Every code outside 0–18 lands here and requires target to be a
                // MyContentsViewModel.
                val viewModel = target as MyContentsViewModel
                val repository = viewModel.loadContents.repository
                // Follows the same shape as the following-users branch: load(true) gets a
                // subscribe hook and a finally action, errors go to viewModel.handleError, and the
                // observer is stored in both disposables and disposable.
                val contents = repository.load(true)
                val onSubscribe = SubscriptionHook(6, MyContentsCallback(viewModel, 27))
                val hooked = HookedCompletable(
                    contents, onSubscribe, Schedulers.emptyConsumer,
                    Schedulers.emptyAction, Schedulers.emptyAction, Schedulers.emptyAction
                )
                val completable = FinallyCompletable(hooked, MyContentsFinallyAction(viewModel, 1))
                val onError = ThrowableHandler(1, viewModel::handleError)
                val observer = CallbackObserver(onError, Schedulers.emptyAction)
                completable.subscribe(observer)
                DisposableUtils.addTo(observer, viewModel.disposables)
                viewModel.disposable = observer
                Unit
            }
        }
    }
}
