package diceresult

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jakewharton.rxrelay3.Relay
import app.ui.contract.ScreenEvents

/**
 * The dice result screen's state under the view model's names, as its binding
 * (`dice_result_dialog_view`, [ScreenEvents]) reads it.
 */
interface DiceResultState : ScreenEvents {
    val hasHighRollEvent: MutableLiveData<Boolean>
    val tournamentNameEvent: MutableLiveData<String>
    val matchNumberEvent: MutableLiveData<String>
    val subtitleState: LiveData<String>
    val recentRoundsEvent: MutableLiveData<*>
    val isAudioEnabled: MutableLiveData<Boolean>
    val errorMessageLive: MutableLiveData<Boolean>
    val onCloseHandler: () -> Unit
    /** Taps of the action button (the binding sends Unit). */
    val clickSubject: Relay<Any>
    /** Close requests: the countdown button (Unit) and the countdown's end. */
    val dismissSubject: Relay<Any>
    val navigator: () -> Unit

    /** Runs the countdown. */
    override fun getOpenEvent(): MutableLiveData<*> = isAudioEnabled
    /** The ranked rows. */
    override fun getCloseEvent(): MutableLiveData<*> = recentRoundsEvent
    /** The own name in the own-result box. */
    override fun getRefreshState(): LiveData<*> = subtitleState
    /** The own score. */
    override fun getBackEvent(): MutableLiveData<*> = tournamentNameEvent
    /** Shows the own-result box (signed in). */
    override fun getSaveEvent(): MutableLiveData<*> = errorMessageLive
    /** The own rank. */
    override fun getDeleteEvent(): MutableLiveData<*> = matchNumberEvent
    /** Shows the high-roll title. */
    override fun getShareEvent(): MutableLiveData<*> = hasHighRollEvent
    /** The countdown button. */
    override fun getDialogRequest(): Relay<*> = dismissSubject
    /** The action button. */
    override fun getToastRequest(): Relay<*> = clickSubject
    /** The countdown's end. */
    override fun getPermissionRequest(): Any = onCloseHandler
    /** A tap on the page. */
    override fun getResultRequest(): Any = navigator
}
