/*
 * Adds a nullable Android Surface and a ready flag, both initially unset, to the window surface.
 */
package app.egl

import android.view.Surface
import egl.EglSurface

class EglWindowSurface2 : EglWindowSurface() {
    var surface: Surface? = null
    var ready: Boolean = false

    companion object {
        private val TAG: String = EglSurface::class.java.simpleName
    }
}
