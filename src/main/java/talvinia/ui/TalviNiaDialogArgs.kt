package talvinia.ui

import databinding.DrawConditionBottomDialogBinding
import viewmodel.TalviNiaSharedViewModel

/**
 * Binding is passed as a getter so it is read when needed, not captured once at construction.
 */
internal class TalviNiaDialogArgs(
    val getBinding: () -> DrawConditionBottomDialogBinding,
    val talviNiaSharedViewModel: TalviNiaSharedViewModel,
    val position: Int,
    val dismissFragment: () -> Unit
)
