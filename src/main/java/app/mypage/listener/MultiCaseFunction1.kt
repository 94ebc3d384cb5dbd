/*
 * Picks one of seven unrelated cases by `id`, and every id other than 0 to 5 falls to the
 * classification case. Each case casts `first`, `second` and the argument to the types it needs.
 * Cases 0 and else return a completable with a subscription hook and a finally action bound to a
 * tab handler or loader. Case 1 caches a mapped search count under the key in `second`, and case 2
 * combines a game start signal with a 1900 ms timer. Case 3 opens a full-screen web page, case 4
 * logs recommended-user impressions, and case 5 sends an auction bid or runs a completion action.
 */
package app.mypage.listener

import io.reactivex.rxjava3.core.Single
import Jy.b_2
import Ry.a_2
import Uy.r_2
import Uy.s_2
import app.feature.adapters.SwitchRunnable
import app.dispatch.ConsumerAdapter
import analytics.EventParams
import booleans.Booleans
import callbacks.CompletionAction
import live.viewmodel2.ErrorHandlerAdapter
import cards.DisplayProductResponseMapper
import consumers.ConsumerLambda
import app.rx.adapter.DispatchingFunction
import app.ui.callbacks.RunnableDispatcher
import impression.RecommendUserImpression
import java.util.Optional
import java.util.concurrent.TimeUnit
import jz.m_2
import optional.OptionalUtils
import repository.FinallyAction
import repository.SearchRepositoryImpl
import show.grip.data.api.responses.SearchPagingResponse
import show.grip.domain.model.Game
import show.grip.domain.model.OpenFullScreenWebCallbackData
import show.grip.domain.model.RecommendUserDisplayType
import show.grip.presentation.game.GameViewModel
import show.grip.presentation.gamestart.auction.AuctionStartViewModel
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import show.grip.presentation.main.mypage.MyPageViewModel
import show.grip.presentation.producttagnav.ProductTagNavViewModel
import show.grip.presentation.web.dialog.WebDialogViewModel
import sz.v_2
import usecase.ClassificationUseCase
import app.usecase.GameCommandUseCase
import usecase.UseCaseExtensions
import webcallback.WebCallbackEvent
import wrappers.ConsumerWrapper
import wrappers.ErrorConsumerAdapter

class MultiCaseFunction1(val id: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // A mismatch between `id` and the runtime types of `first`, `second` or `p1` throws
        // ClassCastException inside the chosen case.
        return when (id) {
            0 -> {
                val completable = UseCaseExtensions.execute((first as MyPageViewModel).settings)
                val tabHandler = second as MyPageViewModel.TabHandler
                val consumer = ConsumerLambda(tabHandler, 12)
                val onSubscribe = ConsumerAdapter(27, consumer)
                val peek = s_2(completable, onSubscribe, a_2.d, a_2.c, a_2.c, a_2.c)
                val onFinally = SwitchRunnable(tabHandler, 2)
                // Nothing here subscribes; the chain is returned for the caller to run.
                Uy.e_2(peek, onFinally)
            }
            1 -> {
                val searchPagingResponse = p1 as SearchPagingResponse
                val repository = first as SearchRepositoryImpl
                val entity = repository.searchMapper.toSearchResultCountCacheEntity(searchPagingResponse)
                // `second` is the cache key string, and the saved entity is derived from the
                // response by the repository's mapper.
                repository.searchCacheDao.save(second as String, entity)
                Unit
            }
            2 -> {
                val gameEvents = (first as GameViewModel).gameEvents
                // `firstOrError` keeps only the first start signal; if the source completes
                // without one, the Single fails with NoSuchElementException.
                val startSignal = (second as GameViewModel.StartState).startSignal.firstOrError()
                val timer = Single.s(1900L, TimeUnit.MILLISECONDS)
                // Emits once both the start signal and the 1.9 s timer have arrived.
                val ready = Single.w(startSignal, timer, m_2.a).t()
                val events = Vy.u0_2(gameEvents, ready)
                Vy.O_2(events)
            }
            3 -> {
                val param = p1 as OpenFullScreenWebCallbackData.Param
                val navigator = (first as WebDialogViewModel).navigator
                val callbackId = (second as WebCallbackEvent.OpenFullScreen).id
                navigator.openFullScreenWeb(callbackId, param)
                Unit
            }
            4 -> {
                var lastPosition = p1 as Int
                val card = first as DisplayProductResponseMapper
                // The position is clamped to the value `v_2.i` returns for `users`; for example,
                // with `p1` 7 and that value 4, indices 0 to 4 are visited, and a negative result
                // skips the loop.
                val lastIndex = v_2.i(card.users)
                if (lastPosition > lastIndex) {
                    lastPosition = lastIndex
                }
                // Logs each recommended user up to the last visible position once.
                if (lastPosition >= 0) {
                    var index = 0
                    while (true) {
                        val tracker = second as DiscoverViewModel.ImpressionTracker
                        val users = card.users
                        val userId = users[index].userId
                        // The key joins the user id with the index as text, so user "u" at index 2
                        // gives "u2"; the same user at another index gets a separate key.
                        val key = DiscoverViewModel.ImpressionTracker.keyOf(RecommendUserImpression::class.java, userId + index)
                        val viewModel = tracker.viewModel
                        // Setting the flag to false after logging means the key logs again only if
                        // something sets its flag true again.
                        if (Booleans.test(viewModel.impressionFlags[key])) {
                            viewModel.impressionFlags.put(key, false)
                            val length = userId.length
                            val viewId = card.viewId
                            // An empty user id logs the "scheme" event with the entry's scheme;
                            // otherwise it logs "user" with live status and user id.
                            if (length == 0) {
                                val scheme = users[index].scheme
                                tracker.logImpression("viewId.$viewId", "scheme", EventParams(scheme = scheme))
                            } else {
                                val isLive = users[index].displayType == RecommendUserDisplayType.LIVE
                                val viewIdKey = "viewId.$viewId"
                                val liveStatus = if (isLive) EventParams.LiveStatus.ON_AIR else EventParams.LiveStatus.OFF_AIR
                                tracker.logImpression(viewIdKey, "user", EventParams(liveStatus = liveStatus, userId = userId))
                            }
                        }
                        // The check comes after processing, so `lastPosition` itself is included.
                        if (index == lastPosition) {
                            break
                        }
                        index++
                    }
                }
                Unit
            }
            5 -> {
                val triple = p1 as Triple<*, *, *>
                val optionalId = triple.first as Optional<*>
                // Label and amount may be null; when an id is present both are forced non-null
                // with `!!`, which throws NullPointerException if either is missing.
                val optionalLabel = triple.second as Optional<*>?
                val value = triple.third as Long?
                val viewModel = first as AuctionStartViewModel
                val completable: b_2
                if (optionalId.isPresent) {
                    val useCase = viewModel.gameCommandUseCase
                    val amount: Long = value!!
                    val label = optionalLabel!!
                    val contentId = (second as AuctionStartViewModel.BidFlow).viewModel.contentId
                    // The selected id is read as any Number and converted to Long.
                    val selectedId = (optionalId.get() as Number).toLong()
                    val text = OptionalUtils.orNull(label) as String?
                    val bid = Game.Auction.Command.Bid(selectedId, amount, text)
                    val command = useCase.execute(GameCommandUseCase.GameCommandParam(contentId, null, bid))
                    // Failures of the bid command are passed to the view model's `handleError`.
                    completable = command.j(ErrorHandlerAdapter(1, viewModel::handleError))
                } else {
                    val action = CompletionAction(viewModel, 1)
                    // With no selected id, no bid is sent and the completable comes from
                    // `CompletionAction` instead.
                    completable = Uy.i_2(action)
                }
                // Both branches end by attaching the same `RunnableDispatcher`, and that result is
                // returned.
                completable.i(RunnableDispatcher(viewModel, 3))
            }
            else -> {
                val viewModel = first as ProductTagNavViewModel
                val useCase = viewModel.classificationUseCase
                val productId = viewModel.productId
                val request = useCase.fetchClassification(ClassificationUseCase.ClassificationParam(productId))
                // Errors go to `handleError` first, and the result is then wrapped by `r_2` with
                // `a_2.g`.
                val withErrorHandler = request.j(ErrorConsumerAdapter(4, viewModel::handleError))
                val completeOnError = r_2(withErrorHandler, a_2.g)
                val loader = second as ProductTagNavViewModel.Loader
                val dispatching = DispatchingFunction(loader, 9)
                val onSubscribe = ConsumerWrapper(4, dispatching)
                val peek = s_2(completeOnError, onSubscribe, a_2.d, a_2.c, a_2.c, a_2.c)
                val onFinally = FinallyAction(loader, 4)
                // Same shape as case 0, with the loader supplying both the subscription hook and
                // the finally action.
                Uy.e_2(peek, onFinally)
            }
        }
    }
}
