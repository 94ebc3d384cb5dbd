/*
 * Hands a bound image list to ImageFlipper, with null turned into an empty list, plus the
 * auto-start flag.
 */
package app.binding6

import flipperimage.FlipperImage
import co.dalleno.common.flipper.image.ImageFlipper

object ImageFlipperBindings {

    @JvmStatic
    fun submitImages(autoImageSwitcher: ImageFlipper, images: List<FlipperImage>?, autoStart: Boolean) {
        autoImageSwitcher.setItems(images.orEmpty(), autoStart)
    }
}
