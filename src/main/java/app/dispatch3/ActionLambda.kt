/*
 * Runs one of ten actions chosen by kind: comment submission, game selection logging, three
 * confirm dialog setups, schedule loading, comment cache update, content pages, discover search,
 * user card clicks and product tag loading. The constructor captures receiver and argument, and
 * invoke casts them, and the call-time input p1, to the types its branch expects, so a kind paired
 * with the wrong objects fails with a cast exception. Kinds 0 to 8 each have their own branch, and
 * every other value runs the last one. Kinds 3 and 5 and the last branch return what they build,
 * and all others return Unit.
 */
package app.dispatch3

import android.os.Bundle
import android.os.Parcelable
import app.auction.FunctionConsumerAdapter
import app.bridge2.ResourceIdProvider
import app.callback5.ContentsPlayViewModel
import app.common2.EventUtils
import app.common2.toBufferedFlowable
import app.consumer.PredicateFunctionAdapter
import app.dispatch10.MultiTypeLambdaAdapter
import app.dispatch5.ColorIdSupplier
import app.dispatch5.DimenIdSupplier
import app.dispatch5.ThemeIdSupplier
import app.dispatch8.LambdaDispatcher
import app.dispatch8.MultiCaseMapper
import app.feed.items.UserCardViewModel
import app.feed3.CommentRepositoryImpl
import app.lazy.factory.HintResSupplier
import app.lazy.factory.LabelResSupplier
import app.lazy.factory.MultiActionFunction
import app.lazy.factory.ProfileCommentLambda
import app.lazy.factory.ProfileContentActions
import app.galnoto.rx.ValueMapperAdapter
import app.model7.UserWithContentAndUsersEntry
import app.presentation.schedule.DelayedEventRunnable
import app.resources.ResourceActionFunction
import app.rx.adapter.ConsumerFunctionAdapter
import app.usecase.executeUnit
import co.dalleno.common.grip.logger.model.PageLogReferrer
import co.dalleno.common.type.GameType
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import dialog.ConfirmDialogBuilder
import discover2.DiscoverActionHandler
import emailAuth.EmailAuthCancelListener
import java.io.Serializable
import live.streaming.usecase.StreamingFilter
import live.streaming.usecase.StreamingMapper
import logging.LogData
import analytics.LogEvent
import profile.live.ProfileLiveContentItem
import show.grip.data.api.responses.CommentEntryResponse
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.PlayType
import show.grip.domain.model.ProductSortType
import show.grip.domain.model.SearchType
import show.grip.presentation.contentplay.ContentFragment
import show.grip.presentation.contentplay.ContentParam
import show.grip.presentation.inputtext.inputComment.CommentInputDialogViewModel
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputViewModel
import show.grip.presentation.loginmanage.LoginManageFragment
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import show.grip.presentation.main.discover.schedule.ScheduleViewModel
import show.grip.presentation.producttagnav.producttag.ProductTagNavViewModel
import sns.domain.AddSnsDomain
import wrapper.DispatchWrapper

/**
 * Holds no state beyond the three constructor values, so one instance gives the same branch on
 * every call and only p1 varies.
 */
class ActionLambda(val kind: Int, val receiver: Any?, val argument: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Does nothing when commentText.e() yields null or only whitespace, so neither the
            // send nor the emitted event happens for blank input.
            0 -> {
                (receiver as CommentInputDialogViewModel.Inputs).let { viewModel ->
                    viewModel.commentText.e()?.trim()?.let { string ->
                        if (string.isNotEmpty()) {
                            // The text is already trimmed, so "  hi " is sent as "hi".
                            viewModel.sendComment(string.trim().toString())
                            with(argument as CommentInputDialogViewModel) {
                                // Emitted only after sendComment has been called, and only for
                                // non-blank text.
                                EventUtils.emit(commentSubmitted)
                            }
                        }
                    }
                }
                Unit
            }
            // Logs first and then posts to exactly one of two events, so the log entry is written
            // whichever event follows.
            1 -> {
                val optionContentVisibility = p1 as Boolean
                with(receiver as GameAndChatInputViewModel) {
                    // Maps the captured GameType to the gameName field of the log data; types not
                    // listed fall to the else case.
                    val gameName = when ((argument as GameType)) {
                        GameType.FIRST_COME_FIRST_SERVE -> "game.first"
                        GameType.DRAW -> "game.draw"
                        GameType.AUCTION -> "game.auction"
                        GameType.DICE -> "game.dice"
                        GameType.OX_QUIZ -> "game.ox"
                        GameType.FIRST_QUIZ -> "game.initialquiz"
                        else -> ""
                    }
                    // The log source depends only on isBroadcast, not on p1.
                    val source = if (isBroadcast) "broadcast" else "content"
                    val logEvent = LogEvent(source, "bottom", "game",
                        LogData(
                            gameName = gameName,
                            contentId = contentId,
                        )
                    )
                    eventLogger.log(logEvent)
                    // With p1 false the game type goes to gameGuideEvent; with true it goes to
                    // gameSelectEvent.
                    if (!optionContentVisibility) {
                        gameGuideEvent.postValue((argument as GameType))
                    } else {
                        gameSelectEvent.postValue((argument as GameType))
                    }
                }
                Unit
            }
            // Mutates the builder passed as p1 in place through apply; confirming runs a
            // MultiActionFunction of kind 0 that holds the receiver's actions and the argument's
            // item.
            2 -> {
                (p1 as ConfirmDialogBuilder).apply {
                    setTitle(LabelResSupplier(0))
                    setMessage(HintResSupplier(0))
                    setCancelText(ThemeIdSupplier(0))
                    setConfirmText(ColorIdSupplier(0), false)
                    val actions = receiver as ProfileContentActions
                    val item = argument as ProfileLiveContentItem
                    val confirmAction = MultiActionFunction(0, actions, item)
                    setOnConfirm(confirmAction)
                }
                Unit
            }
            // Unlike most branches, this returns what Uy.r_2 yields rather than Unit. The captured
            // pages object is handed to two of the callbacks and the view model to a third.
            3 -> {
                val viewModel = receiver as ScheduleViewModel
                val loading = viewModel.loadScheduleDays.executeUnit()
                val pages = argument as ScheduleViewModel.SchedulePages
                val onSubscribe = DispatchWrapper(9, BoundLambda(pages, 8))
                val peek = Uy.s_2(loading, onSubscribe, Ry.a_2.d, Ry.a_2.c, Ry.a_2.c, Ry.a_2.c)
                val chained: Jy.b_2 = Uy.e_2(peek, DelayedEventRunnable(pages, 0))
                val next = chained.j(MultiTypeLambdaAdapter(13, LambdaDispatcher(viewModel, 9)))
                Uy.r_2(next, Ry.a_2.g)
            }
            4 -> {
                // A null p1 throws NullPointerException here, before the cache is touched.
                val response = (p1 as CommentEntryResponse?)!!
                (receiver as CommentRepositoryImpl).let { repository ->
                    repository.entryCache.update(ProfileCommentLambda(repository, argument as PlayType, response, 2))
                }
                Unit
            }
            // Maps each list item to a FragmentInfo in the same order. For a list [A, B] where A
            // is the initial content, A gets the view model's referrer and position, and B gets a
            // Swipe referrer with its own id and a null position.
            5 -> {
                (p1 as List<*>).mapIndexed { index, item ->
                    item as ContentKeyWithCover
                    (receiver as ContentsPlayViewModel).let { viewModel ->
                        val referrer = if (index != 0) {
                            PageLogReferrer.Swipe(item.contentId)
                        } else {
                            // Only index 0 keeps the view model's referrer. Every later page is
                            // tagged as reached by swiping.
                            viewModel.referrer
                        }
                        // Position is matched by content id, not by index, so the initial content
                        // keeps its position even when it is not first.
                        val position = if (viewModel.initialContent.contentId == item.contentId) {
                            viewModel.position
                        } else null
                        val param = ContentParam(item, position, referrer, true)
                        // Fragment arguments carrying the content param
                        val bundle = Bundle()
                        // The check is made on the class, not on the value, so every item takes
                        // the same path. A class that is neither Parcelable nor Serializable makes
                        // the first item throw.
                        if (Parcelable::class.java.isAssignableFrom(ContentParam::class.java)) {
                            bundle.putParcelable("contentParam", param)
                        } else {
                            if (!Serializable::class.java.isAssignableFrom(ContentParam::class.java)) {
                                throw UnsupportedOperationException(
                                    ContentParam::class.java.name
                                        .plus(" must implement Parcelable or Serializable or must be an Enum.")
                                )
                            }
                            bundle.putSerializable("contentParam", param as Serializable)
                        }
                        // The id is the item's hashCode widened to Long, so two items with equal
                        // hash codes get equal ids.
                        FragmentInfo(
                            item.hashCode().toLong(),
                            null,
                            ContentFragment::class.java,
                            bundle
                        )
                    }
                }
            }
            // Sets up the dialog in place; confirming runs a ResourceActionFunction of kind 4
            // holding the fragment and the SNS domain.
            6 -> {
                (p1 as ConfirmDialogBuilder).apply {
                    setTitle(ResourceIdProvider(7))
                    setMessage(DimenIdSupplier(5))
                    setCancelText(ThemeIdSupplier(0))
                    setConfirmText(EmailAuthCancelListener(0), false)
                    setOnConfirm(ResourceActionFunction(4, (receiver as LoginManageFragment), (argument as AddSnsDomain)))
                }
                Unit
            }
            // Ignores p1; the click is logged before search opens, always with SearchType.UNKNOWN.
            7 -> {
                with(receiver as DiscoverViewModel.DiscoverStreams) {
                    logClick("top", "search", null)
                }
                with(argument as DiscoverViewModel) {
                    navigator.openSearch(SearchType.UNKNOWN)
                }
                Unit
            }
            // Uses only the first entry of contents; an empty list skips the call, and a null p1
            // then throws only when a content exists.
            8 -> {
                val isFollowing = p1 as Boolean?
                val content = (receiver as UserWithContentAndUsersEntry).contents.getOrNull(0)
                if (content != null) {
                    (argument as UserCardViewModel).onContentClick(content, isFollowing!!)
                }
                Unit
            }
            else -> {
                // Reached by every kind outside 0 to 8, so a mistyped kind ends up here and fails
                // on this cast.
                val sortType = p1 as ProductSortType
                val viewModel = receiver as ProductTagNavViewModel
                val authUserIds = Vy.P_2(
                    viewModel.getAuthUserId.execute(Unit),
                    ValueMapperAdapter(6, StreamingFilter(27))
                )
                val store = argument as ProductTagNavViewModel.ProductTagNavStore
                val productTags = Vy.P_2(
                    store.productTagsOutput.toBufferedFlowable(),
                    ConsumerFunctionAdapter(5, StreamingMapper(25))
                )
                val relayTags = Vy.P_2(
                    store.productTagsRelay.toBufferedFlowable(),
                    PredicateFunctionAdapter(19, MultiCaseMapper(28))
                )
                // Combines the auth user id, product tags output and tag relay streams. The
                // combined stream goes to a handler holding the store, the chosen sort type and
                // the view model, and the result of n is returned.
                Jy.h_2.G(authUserIds, productTags, relayTags)
                    .n(
                        FunctionConsumerAdapter(
                            14,
                            DiscoverActionHandler(
                                store,
                                sortType,
                                viewModel,
                                1
                            )
                        )
                    )
            }
        }
    }
}
