/*
 * Returns the given image type unchanged, discarding the Unit argument.
 */
package app.beltefen

import show.grip.presentation.beltefen.capture.CaptureBelteFenScreen.ImageType

class ImageTypeSelector : (Unit, ImageType) -> ImageType {
  override operator fun invoke(unit: Unit, imageType: ImageType) = imageType
}
