/*
 * Bridges ImageTypeSelector to RxJava's BiFunction by casting the first value to Unit and the
 * second to ImageType; other types throw ClassCastException.
 */
package app.beltefen

import io.reactivex.rxjava3.functions.BiFunction
import show.grip.presentation.beltefen.capture.CaptureBelteFenScreen.ImageType

/**
 * Passes the emitted [ImageType] through the given [ImageTypeSelector].
 */
class ImageTypeBiFunction(private val function: ImageTypeSelector) : BiFunction<Any, Any, ImageType> {
  override fun apply(t1: Any, t2: Any): ImageType {
    return function.invoke(t1 as Unit, t2 as ImageType)
  }
}
