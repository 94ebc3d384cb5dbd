/*
 * Runs one deferred action when invoked with no arguments. The kind picks the action, owner is the
 * object it acts on, and argument is its input, each cast to the type that branch expects. Every
 * branch returns Empty.INSTANCE, so callers get no value back, and a mismatched owner or argument
 * throws at the cast.
 */
package app.dispatch8

import adapters.FunctionAdapter
import app.model7.ContentAndUserEntry
import app.mycontents.MyContentsDialogHelper
import co.dalleno.common.type.GameType
import core.Empty
import kotlin.jvm.functions.Function0 as Provider
import kotlin.jvm.functions.Function1 as UnaryFunction
import inputactions.GameHandlerAction
import inputactions.GameSourceAction
import inputactions.HandlerAdapter
import operators.HandlerOperation
import operators.SourceOperation
import show.grip.presentation.contentplay.vod.VodFragment
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputViewModel
import story.StoryItemModel
import subscriptionutils.SubscriptionHelpers

class ThunkAction(val kind: Int, val owner: Any?, val argument: Any?) : Provider<Empty> {
    override fun invoke() = when (kind) {
        // Loads the games for the given type, chains a source operation and then a handler onto
        // them, and subscribes.
        0 -> (owner as GameAndChatInputViewModel).let { viewModel ->
            val useCase = viewModel.gameListUseCase
            val gameType = argument as GameType
            val games = useCase.repository.loadByType(gameType)
            val sourceAction = GameSourceAction(1, viewModel, gameType)
            val sourceAdapter = FunctionAdapter(3, sourceAction)
            val operation = SourceOperation(games, sourceAdapter)
            val handlerAction = GameHandlerAction(1, viewModel, gameType)
            val handler = HandlerAdapter(2, handlerAction)
            // The handler wraps the source operation rather than the raw games, so the source
            // action sees each result before the handler does. The subscription is kept in the
            // view model's subscriptions instead of being dropped.
            val subscription = HandlerOperation(operation, handler).subscribe()
            SubscriptionHelpers.addTo(subscription, viewModel.subscriptions)
            Empty.INSTANCE
        }
        1 -> (owner as VodFragment).let { fragment ->
            fragment.getVodViewModel().select(argument as String)
            Empty.INSTANCE
        }
        2 -> (owner as UnaryFunction<Any?, Any?>).let { callback ->
            callback.invoke(argument as StoryItemModel)
            Empty.INSTANCE
        }
        else -> (owner as MyContentsDialogHelper).let { helper ->
            val contentsViewModel = helper.contentsViewModel
            // Every kind other than 0, 1 and 2 lands in this branch. It opens the content using
            // fields from both the content and its user, in the order the navigator expects.
            val contentAndUser = argument as ContentAndUserEntry
            val content = contentAndUser.content
            val user = contentAndUser.user
            contentsViewModel.navigator.openContent(
                content.contentKey,
                content.title,
                content.coverUrl,
                user.profileUrl,
                user.userName,
                content.viewCount
            )
            Empty.INSTANCE
        }
    }
}
