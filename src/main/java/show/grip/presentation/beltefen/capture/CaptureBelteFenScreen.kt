package show.grip.presentation.beltefen.capture

import com.jakewharton.rxrelay3.BehaviorRelay
import show.grip.presentation.beltefen.model.BelteFenImage

/**
 * Contract of the flash-product capture screen: its modes, the slot a picked image goes to, the
 * navigator it reports to and the image observer that crops what it captures.
 */
interface CaptureBelteFenScreen {

    /**
     * MAIN is the resting mode the screen returns to after a capture; CAPTURE grabs the playing
     * video, CAMERA takes a photo.
     */
    enum class CaptureMode { MAIN, CAPTURE, CAMERA }

    /**
     * MAIN takes the single title image; SUB appends to the detail images.
     */
    enum class CaptureTarget { MAIN, SUB }

    /**
     * Kind of image being picked: the title image or a detail image.
     */
    enum class ImageType { MAIN, DETAIL }

    interface Navigator {
        fun showDetailImages(currentPosition: Int, images: List<BelteFenImage>)
        fun onBack()
    }

    interface CaptureBelteFenImageObserver {
        /**
         * Top of the crop square on screen, in pixels.
         */
        val cropHeight: BehaviorRelay<Int>
    }
}
