/*
 * Holds three view model callbacks chosen by caseId, each casting p1 to the type its branch
 * expects, so a wrong type throws ClassCastException. Branches 0 and 1 take a Boolean and start
 * from a snapshot of snapshotSource. The last branch posts game and chat input dialog arguments
 * built from a String.
 */
package app.handlers

import app.dispatch2.SwitchActionFunction
import app.dispatch8.FunctionAdapter
import app.dispatch8.GameAndChatInputDialogFragmentArgs
import io.reactivex.rxkotlin.addTo
import show.grip.presentation.galnoto.GalnoToViewModel

// Behaviour is selected by caseId: 0 runs an action on a snapshot, 1 requests a snapshot, otherwise the input dialog is opened.
class GalnoToDialogLambda(val viewModel: GalnoToViewModel, val caseId: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                val it = p1 as Boolean
                val b1 = viewModel
                val snapshot = b1.snapshotSource.snapshot()
                val action = SwitchActionFunction(b1, 7)
                // The snapshot goes to Zy.n_2 with the action wrapped in FunctionAdapter, and the
                // subscription is added to the view model's disposables so it is disposed with
                // them.
                val a = Zy.n_2(snapshot, FunctionAdapter(14, action))
                val b = a.subscribe()
                b.addTo(b1.disposables)
                Unit
            }
            1 -> {
                val it = p1 as Boolean
                // Returns the snapshot itself, not Unit.
                viewModel.snapshotSource.snapshot()
            }
            else -> {
                val it = p1 as String
                // liveSafeMode is false here, while the matching branch in GalnoToMessageLambda
                // posts true.
                viewModel.gameAndChatInputArgsLiveData.postValue(
                    GameAndChatInputDialogFragmentArgs(
                        it,
                        true,
                        liveStarted = true,
                        liveSafeMode = false,
                    ),
                )
            }
        }
    }
}
