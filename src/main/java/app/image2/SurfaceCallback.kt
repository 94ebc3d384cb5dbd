/*
 * Keeps the controller's previewSize in step with the surface, and ignores surface creation and
 * destruction.
 */
package app.image2

import android.util.Size
import android.view.SurfaceHolder

class SurfaceCallback(
    val owner: StreamController
) : SurfaceHolder.Callback {
    override fun surfaceCreated(holder: SurfaceHolder) {
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // A new Size is made only when a dimension differs, so repeat callbacks keep the same
        // object.
        if (this.owner.previewSize.width != width || this.owner.previewSize.height != height) {
            this.owner.previewSize = Size(width, height)
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
    }
}
