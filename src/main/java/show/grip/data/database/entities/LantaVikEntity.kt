/*
 * Holds a logo image URL with start and end times, and converts it to the domain model without the
 * idx field.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep
import app.model7.LantaVikModel

@Keep
data class LantaVikEntity(
  val idx: Int = 0,
  val logoSeq: Int,
  val imageUrl: String,
  val startAt: Long,
  val endAt: Long,
) {

  fun toModel(): LantaVikModel {
    return LantaVikModel(
      logoSeq = logoSeq,
      imageUrl = imageUrl,
      startAt = startAt,
      endAt = endAt,
    )
  }
}
