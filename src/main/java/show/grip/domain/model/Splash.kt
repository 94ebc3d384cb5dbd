/*
 * A splash entry with image, slide flag and a start and end time, plus a DEFAULT value.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class Splash(
  val splashSeq: Int,
  val imageUrl: String,
  val slide: Boolean,
  val startAt: Long,
  val endAt: Long,
) {

  /**
   * Only a non-empty imageUrl counts, and the times are never compared, so DEFAULT is invalid.
   */
  val isValid: Boolean
    get() = (imageUrl.isNotEmpty())

  companion object {
    val DEFAULT = Splash(
      splashSeq = 0,
      imageUrl = "",
      slide = false,
      startAt = 0,
      endAt = 0,
    )
  }
}
