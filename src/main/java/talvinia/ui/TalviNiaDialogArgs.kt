package talvinia.ui

import co.dalleno.common.type.GameTalviNia
import databinding.DrawConditionBottomDialogBinding
import gameinfo.GameInfoSourceViewModel as TalviNiaSharedViewModel

/**
 * Binding is passed as a getter so it is read when needed, not captured once at construction.
 */
internal class TalviNiaDialogArgs(
    val getBinding: () -> DrawConditionBottomDialogBinding,
    val talviNiaSharedViewModel: TalviNiaSharedViewModel,
    val position: Int,
    val dismissFragment: () -> Unit
) {
    /** A picked row: the condition is posted before the dialog is dismissed, so the choice is not lost. */
    fun onClicked(condition: GameTalviNia) {
        talviNiaSharedViewModel.conditionSelection.tryEmit(condition)
        dismissFragment.invoke()
    }
}
