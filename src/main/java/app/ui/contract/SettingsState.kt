package app.ui.contract

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jakewharton.rxrelay3.Relay

/**
 * The Q&A input dialog's state (QnAInputViewModel.QnAInputStreams) as its binding (SearchBarBinding6) reads it:
 * the question and answer texts, the writer's nickname and FAQ flag, whether both are written, the fields' text,
 * key and send-action handlers, and the save and close relays.
 */
interface SettingsState {
    val contentPlainEditTextSaveEvent: Relay<CharSequence>
    val textWatcher: Any
    val focusListener: Any
    val stateMapper: Any
    val clickListener: Any
    val closeOperation: Relay<Unit>
    val saveOperationEvent: Relay<CharSequence>
    val enabledLiveData: MutableLiveData<CharSequence>
    val warningLiveData: LiveData<CharSequence>
    val visibleLiveData: MutableLiveData<Boolean>
    val infoLiveData: LiveData<CharSequence>
    val labelFlow: LiveData<Boolean>
}
