/*
 * Implements a no-argument function that, on each invoke, switches on requireDescription and casts
 * building to the type that branch needs. It then either builds a value from it or performs a side
 * effect and returns Unit. Selectors 0 through 15 have their own branches, every other value falls
 * to the streaming dialog branch, and a building of another type throws ClassCastException.
 * Builder branches mostly gather a fragment's view models and fields into a dependency or factory
 * object. Context, nav controller, fragment managers and bindings are passed as bound references
 * so they are resolved when called. Nothing is cached, so each call repeats its branch's work,
 * including the side effects of branches 5, 8, 14 and 15.
 */
package app.factory

import androidx.activity.result.PickVisualMediaRequest
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import args.ArgsHolder
import co.dalleno.feed.ui.recommend.fragment.FeedRecommendListFragment
import co.dalleno.feed.ui.storylist.fragment.FeedStoryListFragment
import co.dalleno.media.ui.clip.view.fragment.MediaTransformFragment
import co.dalleno.profile.ui.profile.edit.view.ProfileEditFragment
import co.dalleno.profile.ui.profile.store.view.fragment.ProfileFragment
import co.dalleno.shorts.ui.listplay.promotion.fragment.PromotionShortsListPlayFragment
import connection.ConnectionHolder
import contentaction.UserContentsAction
import contentcallback.UserContentsCallback
import editdialog.ProfileEditDialogCreator
import f.g_2
import fragments.editHandle
import fragments.hideOnUserStayPauseOrPipPauseFragmentManager
import app.common2.removeOnPauseFragmentManager
import live.grip.presentation.streamer.update.view.fragment.GripLiveUpdateStreamingDialogFragment
import navaction.NavAction
import profileaction.ProfileActionHandler
import profileevent.ProfileEvent
import app.profile.callbacks.ProfileScreenDependencies
import recommend.RecommendListDependencies
import recommendcallback.RecommendFragmentCallback
import app.rentenix.viewmodel.ConsumerFunctionAdapter
import rxconsumer.FunctionConsumer
import show.grip.domain.model.Referrer
import show.grip.presentation.activity.NoticeListFragment
import show.grip.presentation.contents.user.UserContentsViewModel
import show.grip.presentation.shared.view.LiveCouponView
import show.grip.presentation.web.fullscreen.GripWebFragment
import shortsbinding.ShortsListPlayBindingHolder
import feed.storylist.viewmodel.FeedStoryListViewModel
import storylist.FeedStoryListViewModelFactory
import app.image2.StreamController
import streamingdialog.StreamingDialogDependencies
import transform.TransformDependencies
import app.usecase.FollowUserUseCase

/**
 * Produces one of several lazily created values, selected by [requireDescription],
 * from the object held in [building].
 */
class LazyProvider(val building: Any, val requireDescription: Int) : () -> Any? {
    override operator fun invoke(): Any? {
        when (this.requireDescription) {
            0 -> {
                val holder = this.building as BindingViewHolder<*>
                // Yields the same value as BindingViewHolder.lifecycleLazy by going through
                // viewLazy. It throws if the item view has no view tree lifecycle owner, and this
                // class does not keep the result.
                return (holder.viewLazy.value as LifecycleOwner).lifecycle
            }
            1 -> return (this.building as ArgsHolder).resolve()
            2 -> {
                val fragment = this.building as MediaTransformFragment
                // Context and nav controller are looked up on each use through the bound
                // references, while viewModel and both launchers are read once, when this branch
                // runs.
                return TransformDependencies(
                    fragment::requireContext,
                    fragment::findNavController,
                    fragment.viewModel,
                    fragment.pickMediaLauncher,
                    fragment.pickMoreMediaLauncher,
                )
            }
            3 -> {
                val fragment = this.building as FeedRecommendListFragment
                // The two fragment-manager functions are extensions referenced on this fragment
                // and are evaluated only when called. RecommendFragmentCallback receives the
                // fragment itself with 0 as given.
                return RecommendListDependencies(
                    fragment::requireContext,
                    fragment::findNavController,
                    fragment.viewModel,
                    fragment.feedProductListAndCartDialogCreator,
                    fragment::removeOnPauseFragmentManager,
                    fragment::hideOnUserStayPauseOrPipPauseFragmentManager,
                    RecommendFragmentCallback(fragment, 0),
                )
            }
            4 -> {
                // Same mapping as the coupon offset elsewhere: the function in building is called
                // on each invoke, and first becomes x and second becomes y.
                val it: Pair<Float, Float> = (this.building as () -> Pair<Float, Float>).invoke()
                val x: Float = it.first
                val y: Float = it.second
                return LiveCouponView.Offset(x, y)
            }
            // Launches the media picker as a side effect every time invoke runs, then returns
            // Unit. The request argument is passed as given.
            5 -> {
                (this.building as ProfileEditDialogCreator).mediaPickerLauncher.launch(
                    PickVisualMediaRequest(g_2.c_2.a)
                )
                return Unit
            }
            6 -> return editHandle(this.building as ProfileEditFragment)
            7 -> return (this.building as StreamController).current
            8 -> {
                val handler = this.building as ProfileActionHandler
                // Refresh is sent to eventSink before Dismiss goes to the navigator's actions, so
                // both calls happen in this order on every invoke.
                handler.eventSink.send(ProfileEvent.Refresh)
                handler.navigator.actions.send(NavAction.Dismiss)
                return Unit
            }
            9 -> {
                val fragment = this.building as ProfileFragment
                // The sign-in dialog, child fragment manager and context are passed as bound
                // references resolved when called. The view model fields are read now, once per
                // invoke.
                return ProfileScreenDependencies(
                    fragment.viewModel,
                    fragment.toastViewModel,
                    fragment.navigatorViewModel,
                    fragment::showSignInDialog,
                    fragment::getChildFragmentManager,
                    fragment::requireContext,
                    fragment.tabViewModel,
                    fragment.shareViewModel,
                )
            }
            10 -> return (this.building as GripWebFragment).args.destParam
            11 -> {
                val fragment = this.building as NoticeListFragment
                val factory = fragment.noticeListViewModelFactory
                // Referrer.Activity is fixed for every notice list view model built here, while
                // type and id come from the fragment's args.
                return factory.create(
                    fragment.noticePagingUseCase,
                    fragment.userActionViewModel,
                    fragment.toastViewModel,
                    fragment.activityNavigatorViewModel,
                    fragment.noticeStateViewModel,
                    fragment.args.type,
                    fragment.args.id,
                    Referrer.Activity,
                )
            }
            12 -> {
                val fragment = this.building as PromotionShortsListPlayFragment
                return ShortsListPlayBindingHolder(fragment::binding)
            }
            13 -> {
                val fragment = this.building as FeedStoryListFragment
                // arguments is null when the fragment has no bundle, and getString returns null
                // for a missing key, so storyId may be null and is passed on as is.
                val storyId = fragment.arguments?.getString("storyId")
                val factory = fragment.viewModelFactory
                // Each dependency is fetched from its provider and then handed to requireArgument
                // with its position, 1 through 10, matching its place in the constructor call
                // below. storyId, the eleventh argument, skips that step. Every provider is called
                // once per invoke, in this order.
                val context = factory.contextProvider.get()
                FeedStoryListViewModelFactory.requireArgument(1, context)
                val feedActions = factory.feedActionsProvider.get()
                FeedStoryListViewModelFactory.requireArgument(2, feedActions)
                val errorMessageConverter = factory.errorMessageConverterProvider.get()
                FeedStoryListViewModelFactory.requireArgument(3, errorMessageConverter)
                val argumentStore = factory.argumentStoreProvider.get()
                FeedStoryListViewModelFactory.requireArgument(4, argumentStore)
                val logger = factory.loggerProvider.get()
                FeedStoryListViewModelFactory.requireArgument(5, logger)
                val liveActivatedInfoUseCase = factory.liveActivatedInfoUseCaseProvider.get()
                FeedStoryListViewModelFactory.requireArgument(6, liveActivatedInfoUseCase)
                val getContentKeyWithCover = factory.getContentKeyWithCoverProvider.get()
                FeedStoryListViewModelFactory.requireArgument(7, getContentKeyWithCover)
                val blockAndReviewUseCase = factory.blockAndReviewUseCaseProvider.get()
                FeedStoryListViewModelFactory.requireArgument(8, blockAndReviewUseCase)
                val selectedTagsUseCase = factory.selectedTagsUseCaseProvider.get()
                FeedStoryListViewModelFactory.requireArgument(9, selectedTagsUseCase)
                val storyEventTracker = factory.storyEventTrackerProvider.get()
                FeedStoryListViewModelFactory.requireArgument(10, storyEventTracker)
                // The view model is constructed directly here, using only the factory's providers
                // rather than a create method on the factory.
                return FeedStoryListViewModel(
                    context,
                    feedActions,
                    errorMessageConverter,
                    argumentStore,
                    logger,
                    liveActivatedInfoUseCase,
                    getContentKeyWithCover,
                    blockAndReviewUseCase,
                    selectedTagsUseCase,
                    storyEventTracker,
                    storyId,
                )
            }
            // Calls disconnect on the held connection and returns Unit, and repeated invokes call
            // it again.
            14 -> {
                (this.building as ConnectionHolder).connection.disconnect()
                return Unit
            }
            15 -> {
                val viewModel = this.building as UserContentsViewModel
                val followUserUseCase = viewModel.followUserUseCase
                val userId = viewModel.userId
                // Params carries the view model's userId and the flag true as given. The result of
                // execute is the source that the following steps wrap.
                val source: Zy.n_2 = followUserUseCase.execute(FollowUserUseCase.Params(userId, true))
                // UserContentsCallback(viewModel, 8) is wrapped in FunctionConsumer and passed
                // into the next step together with fixed actions. UserContentsAction(viewModel, 4)
                // is attached in the step after that.
                val onSubscribe = FunctionConsumer(10, UserContentsCallback(viewModel, 8))
                val emptyAction = Ry.a_2.c
                val peek = Uy.s_2(source, onSubscribe, Ry.a_2.d, emptyAction, emptyAction, emptyAction)
                val completable: Jy.b_2 = Uy.e_2(peek, UserContentsAction(viewModel, 4))
                // Errors are routed to viewModel::handleError through ConsumerFunctionAdapter. The
                // same observer object is then passed with viewModel.disposables to jz.a_2.a and
                // stored in followDisposable, so the view model keeps a reference to it.
                val observer = Ty.i_2(ConsumerFunctionAdapter(29, viewModel::handleError), emptyAction)
                completable.a(observer)
                jz.a_2.a(observer, viewModel.disposables)
                viewModel.followDisposable = observer
                return Unit
            }
            else -> {
                // Any selector other than 0 to 15 lands here, and binding is passed as a reference
                // so it is read only when called.
                val fragment = this.building as GripLiveUpdateStreamingDialogFragment
                return StreamingDialogDependencies(
                    fragment::binding,
                    fragment.streamerUpdateViewModel,
                    fragment.toastMessageSender,
                    fragment.toastViewModel,
                )
            }
        }
    }
}
