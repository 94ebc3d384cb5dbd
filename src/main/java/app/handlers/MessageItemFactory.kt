/*
 * Builds a ChatItemViewModel for one chat message and wires its click handlers to the presenter.
 */
package app.handlers

import app.discover.handlers.ChatItemViewModel
import app.dispatch8.MultiCasePredicate
import app.model7.ChatMessage
import events.ActionDispatcher
import show.grip.presentation.galnoto.GalnoToViewModel

class MessageItemFactory(
    val presenter: GalnoToViewModel
) : Function6<Any, Any, Any, Any, Any, Any, Any> {
    /**
     * isFromSelf compares the message's userId with obj2, so a message with a null userId never
     * counts as the viewer's own. The body click gets the message and obj2. The sticker click gets
     * kind 0 of MultiActionRunner with the same message.
     */
    override fun invoke(obj: Any, obj2: Any, obj3: Any, obj4: Any, obj5: Any, obj6: Any): Any {
        val message = obj as ChatMessage
        val user = obj2 as String
        val textSizeMode = obj5 as ChatItemViewModel.TextSizeMode
        val shouldAnimate = obj6 as Boolean

        return ChatItemViewModel(
            context = presenter.getApplication(),
            message = message,
            isFromSelf = message.userId == user,
            shouldAnimate = shouldAnimate,
            textSizeMode = textSizeMode,
            onBodyClick = GalnoToAction(presenter, message, user),
            onBodyLongClick = MultiCasePredicate(7),
            onStickerClick = MultiActionRunner(0, presenter, message),
            onActionButtonClick = ActionDispatcher(
                target = presenter,
                kind = 2
            )
        )
    }
}
