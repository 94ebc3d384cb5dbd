/*
 * Pairs the back and front cameras' zoom ranges as float Range values.
 */
package app.camera2

import android.util.Range

data class ZoomRange(val backZoomRange: Range<Float>, val frontZoomRange: Range<Float>)
