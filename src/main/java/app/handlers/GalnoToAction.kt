/*
 * Runs one of two click actions, chosen by the constructor that built the instance and recorded in
 * kind. Kind 0 handles a tap on a chat message in a GalnoToViewModel and may open a dialog for the
 * message's author. Kind 1 asks a UserActionViewModel to run a StoryListSubscribeAction only when
 * a user is logged in.
 */
package app.handlers

import app.main.navigation.StoryListSubscribeAction
import app.main.navigation.UserActionViewModel
import app.model7.ChatMessage
import app.viewmodel2.BaseViewModel
import show.grip.domain.model.MessageType
import show.grip.presentation.galnoto.GalnoToViewModel

class GalnoToAction : Function0<Any> {
    /**
     * Only the constructors set kind: 0 for the chat-message constructor and 1 for the user-action
     * one. invoke treats any value other than 0 as the second case.
     */
    val kind: Int
    val target: BaseViewModel
    val newField: Any
    val newField2: String

    constructor(galnoTo: GalnoToViewModel, message: ChatMessage, userId: String) {
        this.newField2 = userId
        this.target = galnoTo
        this.newField = message
        this.kind = 0
    }

    constructor(userAction: UserActionViewModel, userId: String, userName: String) {
        this.newField2 = userId
        this.target = userAction
        this.newField = userName
        this.kind = 1
    }

    override operator fun invoke(): Any {
        when (kind) {
            0 -> {
                val presenter = target as GalnoToViewModel
                val message = newField as ChatMessage
                val userId = message.userId
                // Example: a message whose userId equals newField2 is the viewer's own and is
                // ignored. So are messages without a userId or nickname, and messages whose type
                // is not NORMAL.
                val isOwnMessage = userId == newField2
                if (userId != null && message.nickname != null && !isOwnMessage) {
                    if (message.type == MessageType.NORMAL) {
                        // firstOrError takes only the first loginUserId value.
                        // CameraCaptureAction.accept then posts dialog arguments built from that
                        // value and the message's userId.
                        val disposable = presenter.loginUserId.firstOrError().o(
                            CameraCaptureAction(
                                presenter,
                                userId
                            ), Ry.a_2.e
                        )
                        jz.a_2.a(disposable, presenter.disposables)
                    }
                }
                // Both branches return Unit to satisfy the Function0<Any> return type.
                return Unit
            }

            else -> {
                (target as UserActionViewModel).runIfLoggedIn(
                    StoryListSubscribeAction(
                        target,
                        newField2,
                        newField as String
                    )
                )
                return Unit
            }
        }
    }
}
