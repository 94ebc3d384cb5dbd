/*
 * Packs two two-argument actions into one Function2, chosen by the integer arity. Branch 0 builds
 * the answer input dialog's view model from the fragment's arguments and the lifecycle handle in
 * p1, and returns it. Any other arity treats p1 and p2 as a recommended item and its position,
 * logs the tap, posts a play request and returns Unit. If p1, p2 or target do not match the chosen
 * branch, the casts throw.
 */
package answer.input.nav

import androidx.lifecycle.LifecycleHandle
import analytics.LogEvent
import app.nav.args2.LazyViewModel
import app.recommend.BriviZoViewModel
import recommend.domain.RecommendedContentDomain
import show.grip.presentation.inputtext.inputanswer.AnswerInputDialogFragment

class AnswerInputFunctionAdapter(
    val target: Any,
    val arity: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? =
        when (arity) {
            0 -> {
                val handle = p1 as LifecycleHandle
                val fragment = target as AnswerInputDialogFragment
                // args is a delegated local, so each read of contentId and gameId below goes
                // through the delegate. A missing or null argument therefore throws before
                // factory.create runs.
                val args: AnswerInputDialogFragmentArgs by LazyViewModel(
                    AnswerInputDialogFragmentArgs::class,
                    AnswerInputDialogFragment.ArgsProvider(fragment),
                )
                val factory = fragment.viewModelFactory
                val sharedViewModel = fragment.sharedViewModel.value
                val contentId = args.contentId
                val gameId = args.gameId
                // The argument order here is the order factory.create expects: shared view model,
                // lifecycle handle, content id, game id.
                factory.create(
                    sharedViewModel,
                    handle,
                    contentId,
                    gameId,
                )
            }
            else -> {
                val item = p1 as RecommendedContentDomain
                val position = p2 as Int
                (target as BriviZoViewModel).let {
                    it.gripLogger.log(
                        LogEvent(
                            "more_contents",
                            "list",
                            "content",
                            it.createItemLogEvent(item, position),
                        ),
                    )
                    // The tap is logged before the destination is built and posted.
                    // createPlayDestination gets null as its second argument.
                    val destination = it.createPlayDestination(item.content, null)
                    it.sharedViewModel.playRequests.post(destination)
                }
                Unit
            }
        }
}
