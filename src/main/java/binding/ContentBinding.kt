package binding

import androidx.lifecycle.LiveData
import com.jakewharton.rxrelay3.Relay

/**
 * State of the chat edit row (written from its holder GameAndChatInputViewModel.ChatInputBinder,
 * bound as SearchBarBinding5's view model (DataScreenState)): whether there is text, whether send is enabled,
 * the relays the row's open/send/close/game buttons feed, and the text and send callbacks.
 */
interface ContentBinding {
    val hasText: LiveData<Boolean>
    val sendEnabled: LiveData<Boolean>
    val chatOpenRelay: Relay<Any>
    val sendRelay: Relay<Any>
    val chatCloseRelay: Relay<Any>
    val gameButtonClickRelay: Relay<Any>
    val onTextChanged: (CharSequence) -> Unit
    val onSend: () -> Unit
}
