/*
 * With type 0, sends the given string through the view model's messageSender and returns that
 * call's result. With any other type, it switches the live chat text size according to a Boolean.
 */
package app.handlers

import app.discover.handlers.ChatItemViewModel
import app.discover.handlers.LiveChatViewModel
import show.grip.presentation.galnoto.GalnoToViewModel

// One callback class shared by two call sites; [type] selects the behaviour.
class PrompterModeHandler(
    @JvmField val viewModelRef: GalnoToViewModel,
    @JvmField val type: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (type) {
        0 -> {
            val displayName = value as String
            viewModelRef.messageSender.send(displayName)
        }
        else -> {
            val hasValue = value as Boolean
            val chatVm = viewModelRef.liveChat
            val mode = if (hasValue) {
                ChatItemViewModel.TextSizeMode.PROMPTER
            } else {
                ChatItemViewModel.TextSizeMode.BIG
            }
            // The mode is stored, then applied to both the chat items and the pinned items, and
            // only then does refreshSubject fire, so listeners see updated sizes. True gives
            // PROMPTER and false gives BIG.
            chatVm.textSizeMode = mode
            LiveChatViewModel.applyTextSizeMode(mode, chatVm.chatItems)
            LiveChatViewModel.applyTextSizeMode(mode, chatVm.pinnedItems)
            chatVm.refreshSubject.onNext(Unit)
            Unit
        }
    }
}
