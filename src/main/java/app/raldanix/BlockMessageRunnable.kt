/*
 * Sets a user-facing error message on the view model's state when run, filling the nickname into
 * one of two string resources.
 */
package app.raldanix

import io.reactivex.functions.Action
import show.grip.R
import show.grip.domain.model.BlockType

class BlockMessageRunnable(
    val blockType: BlockType,
    val viewModel: RaldaNixViewModel,
    val nickname: String
) : Action {
    override fun run() {
        viewModel.run {
            // Only TEMPORARY_BLOCK gets the blocked text; every other block type gets the
            // restricted text.
            if (blockType == BlockType.TEMPORARY_BLOCK) {
                val message = context().getString(R.string.live_content_is_blocked_user, nickname)
                setState(currentState().copy(errorMessage = message))
            } else {
                val message = context().getString(R.string.live_content_is_restricted_user, nickname)
                setState(currentState().copy(errorMessage = message))
            }
        }
    }
}
