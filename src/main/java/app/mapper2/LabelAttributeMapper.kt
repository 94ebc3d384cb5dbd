package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.LabelResponse
import show.grip.data.database.entities.LabelAttribute

/**
 * Renames the label fields from the response onto the attribute. For example, labelBgColor1
 * becomes backgroundColor1.
 */
class LabelAttributeMapper : Mapper<LabelResponse, LabelAttribute> {
  override fun map(from: LabelResponse) = LabelAttribute(
      backgroundColor1 = from.labelBgColor1,
      backgroundColor2 = from.labelBgColor2,
      text = from.labelText,
      textColor = from.labelTextColor,
      image = from.labelImage
  )
}
