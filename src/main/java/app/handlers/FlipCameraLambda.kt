package app.handlers

import camera.CameraFacing

// Behaviour is selected by caseId: 0 tells whether the encoder output is mirrored, otherwise nothing is done.
class FlipCameraLambda(val caseId: Int) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseId) {
            0 -> {
                val cameraFacingState = p1 as CameraFacing
                val isFlipEncoderOnFrontCamera = p2 as Boolean
                cameraFacingState == CameraFacing.FRONT && isFlipEncoderOnFrontCamera
            }
            else -> {
                val contentId = p1 as String
                val switchState = p2 as Int
                Unit
            }
        }
    }
}
