/*
 * Holds two callbacks: one tells the story upload progress view model that the dismiss animation
 * has ended, and the other points the camera source at the front or back ID from the dual camera
 * info.
 */
package uploadprogress

import app.camera.DualCameraConfig
import camera.CameraFacing
import co.dalleno.upload.ui.progress.viewmodel.ZendeTecProgressViewModel

/**
 * ストーリーアップロード進捗の閉じるアニメーション終了時のコールバック
 */
class ZendeTecCallback(
    private val viewModel: ZendeTecProgressViewModel
): (() -> Unit) {
    override fun invoke() = viewModel.onDismissAnimationEnded()
}

/**
 * 現在のカメラの向きに応じたカメラIDでカメラを開き直すコールバック
 */
class SwitchCameraCallback(
    private val args: DualCameraConfig
) : (() -> Unit) {

    override fun invoke() {
        val dual = args.dualCameraInfo
        // Any facing other than FRONT selects the back camera ID.
        val cameraId = if (args.cameraFacing == CameraFacing.FRONT) {
            dual.frontCameraId
        } else {
            dual.backCameraId
        }
        args.cameraSource.setCameraId(cameraId)
    }
}
