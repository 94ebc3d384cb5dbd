/*
 * An Rx Action that, each time it runs, passes the stored flag to the left-right reverse setting
 * reached through the controller's view model.
 */
package app.zalvofen

import io.reactivex.rxjava3.functions.Action
import show.grip.presentation.zalvofen.ZalvoFenController

class CameraReverseTask(
    private val controller: ZalvoFenController,
    private val flag: Boolean
) : Action {
    override fun run() {
        controller.viewModel.setCameraLeftRightReverse.repository.setLeftRightReverse(flag)
    }
}
