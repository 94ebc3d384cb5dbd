/*
 * Holds three view model callbacks chosen by caseId: a Pair shows the battery stop broadcasting
 * message, a Long clears the busy state, and a String opens the game and chat input dialog. Each
 * branch casts p1 first, so an argument of another type throws ClassCastException.
 */
package app.handlers

import app.dispatch8.GameAndChatInputDialogFragmentArgs
import show.grip.R
import show.grip.presentation.galnoto.GalnoToViewModel

// Behaviour is selected by caseId: 0 shows a message, 1 clears the busy state, otherwise the input dialog is opened.
class GalnoToMessageLambda(val viewModel: GalnoToViewModel, val caseId: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                val it = p1 as Pair<*, *>
                viewModel.showResourceMessage(
                    R.string.begged_system_stop_broadcasting_to_preserve_battery,
                )
            }
            1 -> {
                val it = p1 as Long
                viewModel.setBusy(false)
                Unit
            }
            else -> {
                val it = p1 as String
                // postValue lets these dialog arguments be set from any thread; liveSafeMode is
                // true here, while GalnoToDialogLambda posts false.
                viewModel.gameAndChatInputArgsLiveData.postValue(
                    GameAndChatInputDialogFragmentArgs(
                        it,
                        true,
                        liveStarted = true,
                        liveSafeMode = true,
                    ),
                )
            }
        }
    }
}
