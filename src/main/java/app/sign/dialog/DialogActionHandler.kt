/*
 * Configures a dialog or sends a chat message depending on actionType, acting as a one-argument
 * lambda whose parameter is the builder or message the caller supplies. Branch 0 and the last
 * branch fill a ConfirmDialogBuilder and give it StringSupplier, CallbackRunnable and
 * SignSelectAction objects built from the same arg1 and arg2, so button clicks run later with
 * those values. Branch 1 sends the message straight away.
 */
package app.sign.dialog

import canceltext.CancelText
import app.model7.ChatMessage
import chatusecase.StreamingIdParam
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import commontext.PositiveText
import dialog.ConfirmDialogBuilder
import confirmtext.ConfirmText
import moretext.MoreDialogMessage
import moretext.MoreDialogNegativeText
import moretext.MoreDialogTitle
import show.grip.presentation.galnoto.GalnoToViewModel
import signaction.SignSelectAction
import signresult.SignSelectOutcome

/**
 * actionType에 따라 확인 다이얼로그 빌더를 구성하거나 채팅 메시지를 전송한다.
 */
class DialogActionHandler(
    val actionType: Int,
    val arg1: Any?,
    val arg2: Any?,
) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        return when (actionType) {
            0 -> {
                val builder = p1 as ConfirmDialogBuilder
                builder.title(MoreDialogTitle(0))
                builder.message(MoreDialogMessage(0))
                builder.positiveButton(PositiveText(0))
                builder.negativeButton(MoreDialogNegativeText(0), false)
                builder.onConfirm(
                    StringSupplier(
                        actionType = 0,
                        arg1 = arg1 as ShortsMenuDeps,
                        arg2 = arg2 as String,
                    ),
                )
                // The builder branches return Unit because they change p1 in place. Only the chat
                // branch returns the result of sendChat.
                Unit
            }

            1 -> {
                p1 as ChatMessage
                val useCase = (arg1 as GalnoToViewModel).sendChatUseCase
                // arg2 is the broadcast id and must not be null, because the !! throws
                // NullPointerException otherwise.
                StreamingIdParam(
                    broadcastId = (arg2 as String?)!!,
                    chatMessage = p1,
                ).let { useCase.repository.sendChat(it.broadcastId, it.chatMessage) }
            }

            else -> {
                val builder = p1 as ConfirmDialogBuilder
                val fragment = arg1 as AlmeLiaDialogFragment
                val result = arg2 as SignSelectOutcome.AlmeLiaResult
                builder.content(StringSupplier(2, fragment, result))
                builder.positiveButton(ConfirmText(7))
                // The negative click runs CallbackRunnable code 3, so cancelling still sends a
                // Join event with the adjusted join info.
                builder.onNegativeClick(CallbackRunnable(3, fragment, result))
                builder.negativeButton(CancelText(8), false)
                builder.onConfirm(SignSelectAction(3, fragment, result))
                Unit
            }
        }
    }
}
