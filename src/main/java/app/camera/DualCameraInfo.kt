/*
 * Holds the front and back camera ids that are used together for dual capture.
 */
package app.camera

data class DualCameraInfo(val frontCameraId: String, val backCameraId: String)
