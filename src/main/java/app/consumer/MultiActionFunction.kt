/*
 * Dispatches one call to one of several fixed actions, picked by `kind`, on a `target` supplied at
 * construction. Kinds 0 to 10 each select their own branch, and any other value runs the last
 * branch. Each branch casts `target`, and where it is used `p1`, to the type that branch expects,
 * so a mismatched pair throws `ClassCastException` at call time. Most branches only trigger side
 * effects on a view model, fragment or relay and return `Unit2`. Kinds 0, 1, 4, 5 and 6 instead
 * return a computed value or a stream object.
 */
package app.consumer

import actions.FinallyAction
import analytics.AnalyticsEvent
import app.callback4.CallbackWrapper
import core.Pair2
import core.Unit2
import discover.DiscoverEntryItem
import app.notification.usecase.EventStore
import app.highlight.ObservableFilterFunction
import flowable.ContentSource
import flowable.FilteredObservable
import flowable.FlatMappedObservable
import flowable.MappedObservable
import function.Function1
import app.diceresult.ActionHandler
import app.hometab.log.HomeTabLogType
import app.model7.GalnoTo
import app.model7.ProductEntry
import show.grip.presentation.galnoto.GalnoToViewModel
import timber.log.Timber
import app.compose.TextMapper
import app.callbacks.DelegatingConsumerPredicate
import ranges.CornerUtil
import io.reactivex.rxjava3.core.Single
import app.game.functions.ResultMapper
import show.grip.domain.model.Referrer
import show.grip.presentation.bottombanner.BottomBannerDialogFragment
import show.grip.presentation.contents.user.UserContentsViewModel
import show.grip.presentation.gameresult.drawone.DrawOneResultViewModel
import show.grip.presentation.gamestart.auction.AuctionViewModel
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import show.grip.presentation.productexhibition.ProductClassificationViewModel
import show.grip.presentation.producttagnav.producttag.ProductTagViewModel
import single.CallbackSingle
import single.Cursor2
import single.DoFinallySingle
import app.common2.FunctionAdapter
import discover.callbacks.FilterWrapper
import discover.callbacks.FunctionWrapper
import java.util.Optional

// Runs one of several actions on the target, chosen by kind.
class MultiActionFunction(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any> {
    /**
     * Kinds 0, 1, 2, 3 and 5 ignore `p1`, so callers may pass anything for them.
     */
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // The result is whatever `startAuction` returns, passed through unchanged.
                return (target as DrawOneResultViewModel)
                    .startAuction()
            }
            1 -> {
                // The lifecycle events are mapped, then flat-mapped, then filtered, and the chain
                // is subscribed at once. The value returned is the result of that `subscribe`
                // call.
                val flowable = (target as DiscoverViewModel)
                    .lifecycleHandle.events()
                val mapped = MappedObservable(flowable, FunctionWrapper(0, ObservableFilterFunction(5)))
                val filtered = FlatMappedObservable(ContentSource(mapped), FilterWrapper(0, ResultMapper(4)))
                return FilteredObservable(filtered, CallbackWrapper(27, TextMapper(26)))
                    .subscribe()
            }
            2 -> {
                (target as BottomBannerDialogFragment)
                    .dismissBanner(false, false)
                return Unit2
            }
            3 -> {
                (target as AuctionViewModel.BidController)
                    .startAuction
                    .postValue(Unit2)
                return Unit2
            }
            4 -> {
                // `first` carries the incoming referrer flag and `second` the list of enabled
                // referrers.
                val it = p1 as Pair2<*, *>
                var haveReferrer = it.first as Boolean
                val enabledReferrerList = it.second as List<*>
                // An empty list means no restriction, so the flag passes through. For example,
                // (true, [A, B]) with a referrer of C yields false, while (true, []) yields true.
                if (!enabledReferrerList.isEmpty()) {
                    haveReferrer = haveReferrer && enabledReferrerList.contains(
                        (target as DiscoverEntryItem).referrer
                    )
                }
                return haveReferrer
            }
            5 -> {
                // Elapsed time since the start, never negative, floored to whole seconds
                val now = System.currentTimeMillis()
                // `target` must be a `Long` start time in milliseconds. For example, a start of
                // 10_000 and a current time of 12_750 give 2_750, and 2_750 / 1_000 * 1_000 yields
                // 2_000.
                return CornerUtil.atLeast(
                    now - (target as Long),
                    0L
                ) / 1_000L * 1_000L
            }
            6 -> {
                val it = p1 as GalnoTo
                val streamingTest = it.streamingTest
                val viewModel = target as GalnoToViewModel
                val latencyCheckUseCase = viewModel.isUnstablePingState
                val host = streamingTest.host
                // Invalid test parameters are reported as a stable connection
                val pingState: Single<Boolean> = if (host.isBlank()) {
                    val logger = Timber
                    logger.tag("IsUnstablePingState")
                    logger.d("invoke host is blank")
                    Single.just(false)
                } else {
                    val count = streamingTest.count
                    // A count of zero or less is rejected here, so it never reaches the ping call.
                    if (count <= 0) {
                        val logger = Timber
                        logger.tag("IsUnstablePingState")
                        logger.d("invoke count is negative or zero")
                        Single.just(false)
                    } else {
                        val latencyLimitMs = streamingTest.latencyLimitMs
                        // As with count, a limit of zero or less is rejected before the ping check.
                        if (latencyLimitMs <= 0L) {
                            val logger = Timber
                            logger.tag("IsUnstablePingState")
                            logger.d("invoke latencyLimitMs is negative or zero")
                            Single.just(false)
                        } else {
                            // This call is reached only when all three parameters are valid. The
                            // ping results go to `Cursor2` together with a `ThresholdFilter` built
                            // from `latencyLimitMs`.
                            val pings = latencyCheckUseCase.isServiceAlive.invoke(count, host)
                            Cursor2(pings, DelegatingConsumerPredicate(13, ThresholdFilter(latencyLimitMs)))
                        }
                    }
                }
                // Every path, including the early `false` ones, is wrapped the same way.
                // `CallbackSingle` gets the view-model `ActionHandler`, and `DoFinallySingle` adds
                // the `FinallyAction` on the same view model. The returned Single is not
                // subscribed here.
                return DoFinallySingle(
                    CallbackSingle(pingState, FunctionAdapter(8, ActionHandler(viewModel, 8))),
                    FinallyAction(viewModel, 3),
                )
            }
            7 -> {
                val it = p1 as Throwable
                val logger = Timber
                logger.tag("ProductClassificationVM")
                // The throwable is logged before it is turned into a message, so it is recorded
                // even if the use case produces something generic.
                logger.e(it)
                val viewModel = target as ProductClassificationViewModel
                viewModel.productExhibitionList
                    .onError(
                        viewModel.getErrorMessageUseCase
                            .invoke(it)
                    )
                return Unit2
            }
            8 -> {
                (target as UserContentsViewModel)
                    ._onIntubateCancel
                    .value = true
                return Unit2
            }
            9 -> {
                // The `Optional` is forwarded as is, so an empty one also reaches
                // `selectionRelay`.
                val optional = p1 as Optional<*>
                (target as EventStore)
                    .selectionRelay
                    .accept(optional)
                return Unit2
            }
            10 -> {
                val it = p1 as AnalyticsEvent.Builder
                val logType = (target as HomeTabLogType.TabLog.Primary)
                // The builder is mutated in place. Only `tabType` and `screen` are overwritten,
                // and the builder itself is not returned.
                it.tabType = logType.tabType
                it.screen = logType.screen
                return Unit2
            }
            else -> {
                // This branch handles every kind outside 0 to 10. It reports the tapped product
                // with `Referrer.Store`.
                val it = p1 as ProductEntry
                (target as ProductTagViewModel)
                    .tappedProductTagEvent
                    .complete(
                        it.product, Referrer.Store
                    )
                return Unit2
            }
        }
    }
}
