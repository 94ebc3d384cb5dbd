/*
 * One-argument callback whose kind picks one of seven branches. The values in first and second are
 * cast to whatever that branch needs, so the caller must pair kind with matching objects. Kind 0
 * builds a paging load for a content exhibition list according to LoadMoreType, kind 1 shows a
 * join confirm dialog, kind 2 logs search-review impressions once per review, and kind 3 applies
 * player state. Kind 4 picks a destination from login state, kind 5 loads user contents, and any
 * other kind opens a full-screen web page.
 */
package app.callbacks

import AH.CallbackConsumer
import AH.FailureConsumer
import app.web.nav.ThrowableConsumer
import app.util.BooleanUtils
import F6.JoinViewModelCallback
import Ph.NavDestination
import dialog.commonConfirmDialog
import app.model7.SearchReviewEntry
import android.content.Context
import android.net.Uri
import co.dalleno.common.ui.widget.player.VideoPlayerView
import app.usecase.UserContentsUseCase
import app.usecase.loadUnit
import app.dialog3.WebFlow
import analytics.AnalyticsEvent
import analytics.LogEvent
import app.main.navigation.LoadMoreType
import app.common2.FragmentManagerProvider
import show.grip.domain.model.OpenFullScreenWebCallbackData
import show.grip.presentation.contentexhibition.ContentExhibitionViewModel
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel
import show.grip.presentation.join.JoinNavDestFragment
import show.grip.presentation.join.JoinViewModel
import show.grip.presentation.search.result.review.SearchReviewViewModel

class MultiCaseFunction(val kind: Int, val first: Any?, val second: Any?) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val type = value as LoadMoreType
                val ordinal = type.ordinal
                val defaultAction = Ry.a_2.c
                val defaultConsumer = Ry.a_2.d
                val defaultCondition = Ry.a_2.g
                val state = first as ContentExhibitionViewModel.ContentListState
                val viewModel = second as ContentExhibitionViewModel
                // Ordinals 0 and 2 load with true and attach a state callback and a completion
                // step, while ordinal 1 loads with false and only adds error handling; each
                // ordinal routes errors to viewModel.handleError through a different consumer
                // wrapper, and any ordinal above 2 throws NoWhenBranchMatchedException.
                when (ordinal) {
                    0 -> {
                        // The value built on the last line of each ordinal branch becomes this
                        // function's result.
                        val load = state.pagingUseCase.loadUnit(true)
                        val withErrorHandler = load.j(ThrowableConsumer(1, viewModel::handleError))
                        val errorCompleted = Uy.r_2(withErrorHandler, defaultCondition)
                        val callback = ContentListCallback(state, 0)
                        val callbackConsumer = CallbackConsumer(2, callback)
                        val peek = Uy.s_2(errorCompleted, callbackConsumer, defaultConsumer, defaultAction, defaultAction, defaultAction)
                        val action = ContentListAction(state, 0)
                        Uy.e_2(peek, action)
                    }
                    1 -> {
                        val load = state.pagingUseCase.loadUnit(false)
                        val withErrorHandler = load.j(FailureConsumer(2, viewModel::handleError))
                        Uy.r_2(withErrorHandler, defaultCondition)
                    }
                    2 -> {
                        val load = state.pagingUseCase.loadUnit(true)
                        val withErrorHandler = load.j(ErrorCallbackConsumer(0, viewModel::handleError))
                        val errorCompleted = Uy.r_2(withErrorHandler, defaultCondition)
                        val stateCallback = ContentListStateCallback(state, 0)
                        val stateConsumer = StateCallbackConsumer(0, stateCallback)
                        val peek = Uy.s_2(errorCompleted, stateConsumer, defaultConsumer, defaultAction, defaultAction, defaultAction)
                        val completion = ContentListCompletion(state)
                        Uy.e_2(peek, completion)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                val manager = FragmentManagerProvider.resolve(first as JoinNavDestFragment)
                val viewModel = second as JoinViewModel
                // The fragment manager is resolved from the join fragment, and the view model goes
                // into the dialog's callback; the branch then returns Unit.
                commonConfirmDialog(manager, null, JoinViewModelCallback(viewModel, 1))
                Unit
            }
            2 -> {
                val pair = value as Pair<*, *>
                // The value is a Pair of the last index to check and the list of review entries.
                val lastIndex = pair.first as Int?
                val withUserList = pair.second as List<*>?
                for (index in 0..lastIndex!!) {
                    // Indexes past the end of the list yield null through getOrNull and are
                    // skipped.
                    val entry = withUserList!!.getOrNull(index) as SearchReviewEntry?
                    if (entry != null) {
                        val review = entry.reviewWithUserAndProductEntry.review
                        val additional = first as SearchReviewViewModel.SearchReviewState
                        val viewContexts = additional.reviewsById
                        // Only reviews whose flag is still set are logged, then the flag is cleared
                        if (BooleanUtils.orDefault(viewContexts[review.reviewSeq.toString()])) {
                            // The map is keyed by reviewSeq as a string, so a review with key "17"
                            // is logged once and its flag is then set to false; later calls skip
                            // it.
                            viewContexts[review.reviewSeq.toString()] = false
                            val self = second as SearchReviewViewModel
                            val logger = self.gripLogger
                            val reviewId = review.reviewSeq
                            // The position is the index in the list, and the query comes from the
                            // view model.
                            val eventEntry = AnalyticsEvent(reviewId = reviewId, position = index, query = self.query)
                            val eventColumn = LogEvent("search", "list", "review", eventEntry)
                            logger.log(eventColumn)
                        }
                    }
                }
                Unit
            }
            3 -> {
                val player = second as VideoPlayerView
                val pair = value as Pair<*, *>
                // The branch returns the result of applyPlayerState.
                VideoPlayerView.applyPlayerState(first as Context, player, pair)
            }
            4 -> {
                val isLoggedIn = value as Boolean
                if (isLoggedIn) {
                    // When logged in, the destination already held in first is returned; otherwise
                    // a login dialog is built from the Uri in second, converted to a string.
                    first as NavDestination.InAppBrowser
                } else {
                    NavDestination.LoginDialog((second as Uri).toString())
                }
            }
            5 -> {
                val it = value as Boolean
                (first as UserContentsUseCase).run {
                    // True loads the default contents and false loads for the String in second;
                    // the load result is returned.
                    if (it) contentRepository.loadDefault()
                    else contentRepository.loadFor((second as String))
                }
            }
            else -> {
                val params = value as OpenFullScreenWebCallbackData.Param?
                val navigator = (first as ContentPlayProductsViewModel).navigator
                val groupId = (second as WebFlow.WebFlowNode).groupId
                // A null params throws NullPointerException at the non-null assertion, and the
                // group id comes from the web flow node in second.
                navigator.openFullScreen(groupId, params!!)
                Unit
            }
        }
    }
}
