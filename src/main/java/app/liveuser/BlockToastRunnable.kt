/*
 * Action that formats a block-type-specific string with the stored message and sets it as the
 * toast event's label.
 */
package app.liveuser

import show.grip.domain.model.BlockType
import show.grip.presentation.dortadex.liveuserprofile.LiveUserProfileViewModel

class BlockToastRunnable constructor(
    private val viewModel: LiveUserProfileViewModel,
    private val blockType: BlockType,
    private val message: String,
) : io.reactivex.rxjava3.functions.Action {

    override fun run() {
        val toastEvent = viewModel.toastEvent
        val args = arrayOf(message)
        val stringRes = if (blockType == BlockType.TEMPORARY_BLOCK) {
            2132017626
        } else {
            2132017631
        }
        // This local shadows the field; args already holds the field's value, which becomes the
        // format argument.
        val message = viewModel.getContext().getString(stringRes, *args)
        toastEvent.setLabel(message)
        return
    }
}
