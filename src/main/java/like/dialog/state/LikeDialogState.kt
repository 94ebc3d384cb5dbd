package like.dialog.state

import app.ui.binding2.ListLoadingBinding

/**
 * Callbacks let the state reach the current binding lazily and close the dialog.
 */
internal class LikeDialogState(
    val getBinding: () -> ListLoadingBinding,
    val dismissFragment: () -> Unit
)
