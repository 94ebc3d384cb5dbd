package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.LabelResponse
import show.grip.data.database.entities.LabelAttribute

/**
 * Copies the label fields from the response onto the attribute under the same names.
 */
class LabelAttributeMapper : Mapper<LabelResponse, LabelAttribute> {
  override fun map(from: LabelResponse) = LabelAttribute(
      labelBgColor1 = from.labelBgColor1,
      labelBgColor2 = from.labelBgColor2,
      labelText = from.labelText,
      labelTextColor = from.labelTextColor,
      labelImage = from.labelImage
  )
}
