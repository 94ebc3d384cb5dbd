/*
 * Turns one object into many different callbacks: the integer kind fixed at construction picks a
 * branch in invoke, and that branch decides what owner and arg must be. Each branch casts owner,
 * and usually arg, to the types it expects and then acts on them: it logs analytics, sets up or
 * shows dialogs, emits refresh or retry signals, navigates, starts or stops a timer, or maps data.
 * Most branches return Unit. Kinds 11, 14, 15, 17, 18, 23, 24 and 27 return a computed value that
 * the caller uses, and kind 5 returns whatever playArrivalAnimation returns.
 */
package app.factory2

import android.net.Uri
import app.adapter.newSelectorDialog
import analytics.AnalyticsEvent
import app.analytics.AnalyticsProperties
import app.badge.BadgeKind
import app.badge.sink.BadgeSink
import app.clicks.ClickHandlerAdapter
import app.common2.consume
import app.common2.dismissSafely
import app.common2.safeFragmentManager
import app.common2.setOrPostValue
import app.common2.toBufferedFlowable
import app.convert.toOptional
import app.autoplay.domain.AutoPlayCombiner
import app.content.ContentTagClickHandler
import app.content.ContentTagListener
import app.content.IndexedMapper
import app.content.mapping.ContentsPlayViewModel
import app.convert.addToDisposables
import app.cover.UriCover
import dialog.ConfirmDialogBuilder
import app.dispatch5.ColorIdSupplier
import app.dispatch5.ThemeIdSupplier
import app.feed.items.ContentItemBinding
import app.feed3.ConsumerWrapper
import app.feed3.FunctionWrapper
import app.feed3.ProductRepositoryImpl
import app.feed3.ProfileRepositoryImpl
import app.feed3.SwitchFunctionWrapper
import app.game.GameFlagMapper
import app.game.GameResultMapper
import app.highlight.HighlightTimerCallback
import app.imagepicker.FragmentViewEventHolder
import app.imagepicker.ResourceSupplier
import app.imagepicker.ViewEventFunction
import app.mapping.LambdaMapper
import app.model7.CommentEntry
import app.model7.ContentAndUserEntry
import app.nav.history.MyHistoryNavDestFragmentArgs
import navigation.NavControllerFinder
import app.common2.navigateSafely
import app.player.control.ContentPlayerControlViewInitiator
import app.review.actions.OtherReviewAction
import app.review.actions.OwnReviewAction
import app.schedulers.SchedulerProvider
import app.search.MyHistoryNavAction
import app.seekbar.SeekBarController
import app.feed3.DelegatingCallback
import app.ui.actions2.OwnReviewDispatchAction
import app.ui.actions2.ReviewDispatchAction
import app.ui.actions3.CreateStreamingViewModel
import app.util.BooleanUtils
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.story.ui.detail.fragment.StoryDetailFragment
import comment.list.CommentColorScheme
import java.util.Optional
import java.util.concurrent.TimeUnit
import live.viewmodel2.LiveViewModel
import show.grip.data.api.responses.PrepareBelteFenResponse
import show.grip.domain.model.Game
import show.grip.domain.model.InquiryNewMarkCount
import show.grip.domain.model.ReviewEntry
import show.grip.domain.model.SetFollowingWebCallbackData
import show.grip.domain.model.UserEntry
import show.grip.presentation.activity.NoticeListViewModel
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel
import show.grip.presentation.beltefen.detailimages.DetailImagesViewModel
import show.grip.presentation.followeruserlist.FollowerUserListNavDestFragment
import show.grip.presentation.game.GameViewModel
import show.grip.presentation.join.JoinViewModel
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.makeHighlight.MakeHighlightNavDestFragment
import show.grip.presentation.myhistory.contentlist.HistoryOfContentListViewModel
import show.grip.presentation.recommenduserlist.RecommendUserListNavDestFragment
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment
import show.grip.presentation.reviewhistory.ReviewHistoryViewModel
import show.grip.presentation.search.SearchNavDestFragment
import show.grip.presentation.shared.view.LiveCouponView
import show.grip.presentation.story.product.StoryProductDialogFragment
import show.grip.presentation.tagcontents.TagContentsViewModel
import show.grip.presentation.web.fullscreen.WebFlowViewModel
import story.model.StoryDetailAndSuggestionListItem

/**
 * The caller must pair kind with a matching owner and arg. The casts are unchecked, so a mismatch
 * throws ClassCastException on the first invoke, not at construction. Any kind outside 0 to 28
 * falls through to the last branch, which expects a ContentPlayProductsViewModel.
 */
class CallbackDispatcher(val owner: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val (item, position) = arg as Pair<StoryDetailAndSuggestionListItem?, Int>
            // Position 0 and null items are never logged. Logged positions are shifted down by
            // one, so position 3 logs index 2.
            if (position != 0 && item != null) {
                val model = (owner as StoryDetailFragment).viewModel
                val story = item.story
                val storyId = story.id
                val index = position - 1
                val userId = story.user.id
                // The tag property only marks that the story has at least one tag; the tag values
                // themselves are not sent.
                val tagMarker = if (story.tags.isNotEmpty()) "story.has_tag" else null
                val properties = AnalyticsProperties(
                    index = index,
                    userId = userId,
                    tag = tagMarker,
                    storyId = storyId,
                    referrer = model.referrer
                )
                model.tracker.log(AnalyticsEvent("story", "list", "story", properties))
            }
            Unit
        }
        1 -> {
            (owner as StoryProductDialogFragment).dismissSafely()
            Unit
        }
        2 -> {
            val builder = arg as ConfirmDialogBuilder
            builder.addResource(ResourceSupplier(0))
            builder.addThemeId(ThemeIdSupplier(0))
            builder.addColorId(ColorIdSupplier(0), false)
            // The holder's view event receiver must be a CreateStreamingViewModel, because view
            // events from the built dialog are sent to it.
            val viewModel = (owner as FragmentViewEventHolder).viewEventReceiver as CreateStreamingViewModel
            builder.addViewEvent(ViewEventFunction(viewModel))
            Unit
        }
        3 -> {
            (owner as ContentsPlayViewModel).refreshTrigger.emitBlocking(true)
            Unit
        }
        4 -> {
            val relay = (owner as JoinViewModel).olderThan14Years
            // Toggles the flag by feeding the relay the negation of BooleanUtils.isTrue on its
            // current value. A current value of true produces false.
            relay.accept(!BooleanUtils.isTrue(relay.value as Boolean?))
            Unit
        }
        5 -> LiveCouponView.playArrivalAnimation(owner as LiveCouponView)
        6 -> {
            (owner as SeekBarController).setProgress(arg as Float)
            Unit
        }
        7 -> {
            NavControllerFinder.find(owner as RecommendUserListNavDestFragment).r()
            Unit
        }
        8 -> {
            val (review, userId, colorScheme) = arg as Triple<CommentEntry, String, CommentColorScheme>
            val fragment = owner as ReviewDetailNavDestFragment
            val dialog = SelectorDialogFragment.newSelectorDialog()
            // This first item is added for every review. The later items depend on whether the
            // current user wrote the review, so your own review shows three items and someone
            // else's shows two, in the order they are added.
            dialog.addItem(fragment.getString(2132017682), ReviewDispatchAction(fragment, review, colorScheme, 1))
            // Ownership is decided by comparing the writer's user id with the userId passed in the
            // Triple.
            val isOwnReview = review.writer.userId == userId
            if (isOwnReview) {
                dialog.addItem(fragment.getString(2132017673), OwnReviewDispatchAction(fragment, review, colorScheme, 1))
            }
            if (!isOwnReview) {
                dialog.addItem(fragment.getString(2132019003), OtherReviewAction(1, fragment, review))
            }
            if (isOwnReview) {
                dialog.addItem(fragment.getString(2132017795), OwnReviewAction(2, fragment, review))
            }
            dialog.show(fragment.safeFragmentManager(), null)
            Unit
        }
        9 -> {
            val entry = arg as ReviewEntry
            val viewModel = owner as ReviewHistoryViewModel
            // Opens the review by its sequence number, together with the writer id held by the
            // view model rather than anything taken from the entry.
            viewModel.navigator.openReview(entry.reviewSeq, viewModel.reviewWriterId)
            Unit
        }
        10 -> {
            (owner as LiveViewModel).pendingEvent.consume()
            Unit
        }
        11 -> {
            // Typed as Collection so that the fallback single-cover list can replace the incoming
            // list.
            var covers: Collection<*> = arg as List<*>
            // Without covers, the default drawable is used as the only cover
            if (covers.isEmpty()) {
                val resources = (owner as LiveViewModel.LiveInteractionBindingModel).liveViewModel.application().resources!!
                // Builds an android.resource Uri from the resource's package, type and entry
                // names, so the bundled drawable can be used like any other Uri cover.
                val uri = Uri.Builder().scheme("android.resource")
                    .authority(resources.getResourcePackageName(2131231998))
                    .appendPath(resources.getResourceTypeName(2131231998))
                    .appendPath(resources.getResourceEntryName(2131231998)).build()
                covers = listOf(UriCover(uri))
            }
            // A non-empty input is returned as it is.
            covers
        }
        12 -> {
            val args = arg as MyHistoryNavDestFragmentArgs
            val navController = NavControllerFinder.find(owner as SearchNavDestFragment)
            // Only the tab type from the arguments is carried into the navigation action.
            navController.navigate(MyHistoryNavAction(args.myHistoryPageTabType))
            Unit
        }
        13 -> {
            (owner as ContentPlayerControlViewInitiator).viewEventReceiver.onClick()
            Unit
        }
        14 -> {
            val state = owner as TagContentsViewModel.ContentsState
            // One item binding per entry; entries with an already seen stable id are dropped
            (arg as List<ContentAndUserEntry>).mapIndexed { index, entry ->
                val viewModel = state.viewModel
                // Everything below is looked up again for each entry, including the current
                // autoPlayOnData value, so every binding gets its own flows.
                val application = viewModel.application()
                val autoPlay = viewModel.autoPlayOnData.get()
                val pagingState = state.pagingState.toBufferedFlowable()
                // The index is the entry's position in the input list, counted before duplicates
                // are removed. If entries 1 and 4 share a stable id, only the binding for entry 1
                // is kept, so the remaining bindings can skip index values.
                val pageMapper = LambdaMapper(25, IndexedMapper(index))
                val itemPage = Vy.P_2(pagingState, pageMapper)
                val autoPlayFlow = Jy.h_2.j(autoPlay, itemPage, AutoPlayCombiner())
                // The tag handler and the item handler both receive the view model and the paging
                // state, so clicks can act on this list.
                val tagClickListener = ClickHandlerAdapter(ContentTagClickHandler(viewModel, state))
                val itemClickListener = ClickHandlerAdapter(ContentTagListener(0, viewModel, state))
                val callback = DelegatingCallback(3, state, viewModel)
                ContentItemBinding(
                    application,
                    viewModel.lifecycleHandle,
                    autoPlayFlow,
                    viewModel.disposables,
                    entry,
                    null,
                    tagClickListener,
                    itemClickListener,
                    callback
                )
            }.distinctBy { it.stableId() }
        }
        // Builds a one-based counter, so arg 0 with 5 images gives "1/5".
        15 -> "${(arg as Int) + 1}/${(owner as DetailImagesViewModel.DetailImageState).images.size}"
        16 -> {
            // Only the enum constant's name is logged.
            val badgeKind = arg as BadgeKind
            (owner as BadgeSink).tracker.log(badgeKind.name)
            Unit
        }
        17 -> (owner as ProductRepositoryImpl).belteFenMapper.map(arg as PrepareBelteFenResponse)
        18 -> (owner as ProfileRepositoryImpl).markCountStore.updateInquiryNewMarkCount(arg as InquiryNewMarkCount)
        19 -> {
            val viewModel = (owner as MainNavFragment).viewModel
            // The picture-in-picture params are rebuilt from whatever content is playing at the
            // moment of the call.
            val params = viewModel.buildPipParams(viewModel.currentContentPlayingInfo)
            viewModel.pictureInPictureParams.setOrPostValue(params)
            Unit
        }
        20 -> {
            val isRecording = arg as Boolean
            val fragment = owner as MakeHighlightNavDestFragment
            // The new subscription is stored in fragment.disposable so that a later false can stop
            // this timer. Adding it to fragment.disposables also ties it to that container.
            if (isRecording) {
                val disposable = Jy.r_2.intervalRange(0L, 10L, 0L, 2L, TimeUnit.SECONDS, SchedulerProvider.scheduler())
                    .subscribe(ConsumerWrapper(7, HighlightTimerCallback(fragment, 15)))
                disposable.addToDisposables(fragment.disposables)
                fragment.disposable = disposable
            } else {
                fragment.disposable.dispose()
            }
            Unit
        }
        21 -> {
            // Navigation goes through navigateSafely with the nav controller found for the main
            // tab fragment.
            navigateSafely(2131361966, NavControllerFinder.find(owner as MainTabNavDestFragment))
            Unit
        }
        22 -> {
            NavControllerFinder.find(owner as FollowerUserListNavDestFragment).r()
            Unit
        }
        23 -> {
            val state = owner as GameViewModel.GameSourceState
            // Both inputs get a seed value, no game and a false flag, so a combined result exists
            // before either source has emitted.
            val games = state.gameUpdates.startWith(Optional.empty())
            val flags = state.stateUpdates.map(SwitchFunctionWrapper(15, GameFlagMapper(19))).startWith(false)
            Jy.r_2.combineLatest(games, flags, jz.j_2.a)
                .map(FunctionWrapper(9, GameResultMapper(23)))
                .toBufferedFlowable()
        }
        24 -> {
            // Only a Draw gets a drawable; every other game passes null to toOptional.
            val game = arg as Game
            (if (game is Game.Draw) T1.b_2.getDrawable((owner as GameViewModel).application(), 2131231388) else null).toOptional()
        }
        25 -> {
            (owner as HistoryOfContentListViewModel.ContentListState).retryEvents.emitBlocking(true)
            Unit
        }
        26 -> {
            val param = arg as SetFollowingWebCallbackData.Param
            // Nothing is shown when the callback reports an unfollow.
            if (param.follow) {
                val viewModel = owner as WebFlowViewModel
                val brabeLia = viewModel.commonBrabeLia
                // With more than one id, the message also carries the count of the other users, so
                // 3 ids give "2". With one id, only the user name is used.
                val message = if (param.userIds.size > 1) {
                    viewModel.application().getString(2132017910, param.userName, (param.userIds.size - 1).toString())
                } else {
                    viewModel.application().getString(2132017912, param.userName)
                }
                brabeLia.showMiddleToast(message!!)
            }
            Unit
        }
        // Returns true only when arg has the same characters as owner, the string this dispatcher
        // was built with.
        27 -> (arg as String) == (owner as String)
        // Opens the profile of the user in the tapped entry, identified by its user id.
        28 -> {
            (owner as NoticeListViewModel).navigator.openUser((arg as UserEntry).userId)
            Unit
        }
        else -> {
            (owner as ContentPlayProductsViewModel).refreshSignal.consume()
            Unit
        }
    }
}
