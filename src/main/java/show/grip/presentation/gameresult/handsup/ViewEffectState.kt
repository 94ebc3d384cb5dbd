package show.grip.presentation.gameresult.handsup

import android.content.Context
import com.jakewharton.rxrelay3.PublishRelay

/** What a page asks of the screens around it. */
sealed class ViewEffectState {
    /** Start (or not) the game's sound. */
    data class StartAudio(val enabled: Boolean) : ViewEffectState()

    companion object {
        /** The states pages publish, for the screens that follow them. */
        val states: PublishRelay<ViewEffectState> = PublishRelay.create()
    }
}

/** Publishes [state] to [ViewEffectState.states]. */
@Suppress("UnusedReceiverParameter")
fun Context.publishState(state: ViewEffectState) = ViewEffectState.states.accept(state)
