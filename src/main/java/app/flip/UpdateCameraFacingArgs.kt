/*
 * Immutable value pairing a CameraFacing with a withAnimation flag; equality compares both fields.
 */
package app.flip

import camera.CameraFacing

data class UpdateCameraFacingArgs(
  val cameraFacing: CameraFacing,
  val withAnimation: Boolean,
)
