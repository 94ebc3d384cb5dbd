/*
 * Callback with two bodies, fixed by its public constructors. Kind 0 compares an incoming string
 * to text. On a mismatch it yields a one-message notice delayed by another stream. Kind 1 runs a
 * game command built from the incoming string, text and a game option.
 */
package app.discover.handlers

import app.checks.Preconditions
import app.usecase.GameCommandUseCase
import app.model7.ChatMessage
import app.reactive.ResultSource
import app.reactive.StreamSource
import app.results.DelayedResult
import app.results.NeverResult
import show.grip.domain.model.Game
import show.grip.domain.model.IconType
import show.grip.domain.model.MessageType
import show.grip.presentation.galnoto.GalnoToViewModel

// [kind] selects which callback body runs.
class GalnoToTextHandler private constructor(
    val kind: Int,
    val text: String,
    val owner: Any?,
    val extra: Any?,
) : (Any?) -> Any {
    constructor(text: String, owner: LiveChatViewModel, extra: StreamSource<*>) : this(0, text, owner, extra)

    constructor(owner: GalnoToViewModel, text: String, extra: Game.Option) : this(1, text, owner, extra)

    override fun invoke(p: Any?): Any = when (kind) {
        0 -> when (text) {
            // When p equals text the result never emits, so text "abc" with p "abc" ends here and
            // any other string takes the notice path.
            p as String -> NeverResult.INSTANCE
            else -> {
                val viewModel = owner as LiveChatViewModel
                val string = viewModel.application.getString(viewModel.resId)
                // The notice is a single NORMAL chat message whose text is the application string
                // for the view model's resId, with the remaining fields null, zero or UNKNOWN.
                val notice = ResultSource.just(
                    listOf(
                        ChatMessage(
                            string, null, null, null, 0L, IconType.UNKNOWN,
                            null, null, MessageType.NORMAL, null, null
                        )
                    )
                )
                val other = extra as StreamSource<*>
                // A null stream throws with "other is null" before the delayed result is built.
                Preconditions.requireNonNull(other, "other is null")
                DelayedResult(notice, other)
            }
        }
        else -> {
            val s = p as String
            (owner as GalnoToViewModel).gameCommandUseCase.execute(
                GameCommandUseCase.Params(
                    s,
                    text,
                    extra as Game.Option
                )
            )
        }
    }
}
