/*
 * Callback with four bodies chosen by kind. Kind 0 builds a timed stream over live chat and
 * abusive messages, keyed to the incoming message, and returns its first result that passes a
 * timeout check. Kinds 1 and 2 fill confirm dialogs for a dialog state and for a coupon grant. Any
 * other kind routes a recommended user's scheme and logs the click. The roles of extra, text and
 * owner change with each branch.
 */
package app.discover.handlers

import app.adapters.LocalMessageFunction
import app.adapters.SamMapAdapter
import analytics.AnalyticsEvent
import analytics.AnalyticsEvent.LiveStatus
import app.checks.Preconditions
import app.coupon.dialog.CouponListDialogShower
import dialog.ConfirmDialogBuilder
import app.dialogcontent.ConfirmCallback
import app.dialogcontent.ContentLambda
import app.dialogs.CancelLabel
import app.dialogs.ConfirmLabel
import app.model7.ChatMessage
import app.model7.DiscoverRecommendUserEntry
import app.model7.RecommendUserModel
import app.predicates.PredicateWrapper
import app.reactive.StreamSource
import app.schedulers.SchedulerRegistry
import app.streams.ConditionalObservable
import app.streams.MappedObservable
import app.streams.TimedObservable
import velroto.VelroToDialogState
import app.textlambdas.TextLambda
import app.timeout.TimeoutCheck
import app.wrappers.FunctionWrapper
import java.util.concurrent.TimeUnit
import show.grip.domain.model.RecommendUserDisplayType
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

// [kind] selects which callback body runs.
class RecommendActionHandler(
    val extra: Any?,
    val text: Any?,
    val owner: Any?,
    val kind: Int,
) : (Any?) -> Any {
    /**
     * Builds the kind 1 dialog variant: text is the title, extra is the dialog state and owner is
     * the string handed to the confirm callback.
     */
    constructor(text: String, extra: VelroToDialogState, owner: String) : this(extra, text, owner, 1)

    override fun invoke(p: Any?): Any = when (kind) {
        0 -> {
            val message = p as ChatMessage
            val viewModel = extra as LiveChatViewModel
            // Each abusive message is wrapped into a one-element list before it is merged with the
            // live chat stream for the text and owner ids.
            val abusiveMessages = MappedObservable(
                viewModel.abusiveMessage,
                SamMapAdapter(4, ToMessageListFunction)
            )
            val merged = StreamSource.merge(
                viewModel.observeLiveChat(text as String, owner as String),
                abusiveMessages
            )
            // Each merged emission is flat-mapped through a function built from the incoming
            // message, with StreamSource.BUFFER_SIZE passed for both limits.
            val pending = merged.flatMap(
                FunctionWrapper(7, LocalMessageFunction(message, 4)),
                StreamSource.BUFFER_SIZE,
                StreamSource.BUFFER_SIZE
            )
            val unit = TimeUnit.MILLISECONDS
            val scheduler = SchedulerRegistry.background
            Preconditions.requireNonNull(unit, "timeUnit is null")
            Preconditions.requireNonNull(scheduler, "scheduler is null")
            // Emissions are timed in milliseconds on the background scheduler and tested by a
            // check built from the same message. Only the first passing result is returned.
            ConditionalObservable(
                TimedObservable(pending, unit, scheduler),
                PredicateWrapper(4, TimeoutCheck(message, 3))
            ).firstResult()
        }
        1 -> {
            with(p as ConfirmDialogBuilder) {
                title(TextLambda(text as String, 4))
                positiveButton(ConfirmLabel(0))
                negativeButton(CancelLabel(0), false)
                onConfirm(ConfirmCallback(1, extra as VelroToDialogState, owner as String))
            }
            Unit
        }
        2 -> {
            with(p as ConfirmDialogBuilder) {
                val shower = extra as CouponListDialogShower
                title(ContentLambda(1, shower, text as String))
                message(TextLambda(owner as String, 4))
                positiveButton(ConfirmLabel(0))
                negativeButton(CancelLabel(0), false)
                // Confirming calls the shower's event receiver directly.
                onConfirm(shower.eventReceiver::onGiveCouponConfirmed)
            }
            Unit
        }
        else -> with(p as RecommendUserModel) {
            (extra as DiscoverViewModel).schemeRouter.route(scheme)
            // The scheme is already routed at this point. The screen name comes from the entry's
            // viewId, so viewId 3 gives "viewId.3".
            val viewId = (owner as DiscoverRecommendUserEntry).viewId
            val screenName = "viewId.$viewId"
            with(text as DiscoverViewModel.DiscoverStreams) {
                // An empty userId logs a scheme click. Otherwise a user click is logged, with
                // ON_AIR only when displayType is LIVE.
                if (userId.isEmpty())
                    logClick(screenName, "scheme", AnalyticsEvent(scheme = scheme))
                else
                    logClick(
                        screenName,
                        "user",
                        AnalyticsEvent(
                            liveStatus = if (displayType == RecommendUserDisplayType.LIVE)
                                LiveStatus.ON_AIR else LiveStatus.OFF_AIR,
                            userId = userId
                        )
                    )
            }
            Unit
        }
    }
}
