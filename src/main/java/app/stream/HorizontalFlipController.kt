/*
 * Forwards the inherited isHorizontalFlip flag to the OpenGlView whenever applyHorizontalFlip
 * runs.
 */
package app.stream

import co.dalleno.rtmp.rtplibrary.view.OpenGlView

class HorizontalFlipController(
    val openGlView: OpenGlView
) : FlipControllerBase() {

    override fun applyHorizontalFlip() {
        openGlView.setIsStreamHorizontalFlip(isHorizontalFlip)
    }
}
