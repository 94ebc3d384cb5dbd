/*
 * Copies the two background colors, text, text color and image of a label attribute into a Label,
 * in that order.
 */
package app.mapper

import app.convert.Mapper
import show.grip.data.database.entities.LabelAttribute
import show.grip.domain.model.Label

class LabelMapper : Mapper<LabelAttribute, Label> {
    override fun map(from: LabelAttribute): Label {
        return Label(from.labelBgColor1, from.labelBgColor2, from.labelText, from.labelTextColor, from.labelImage)
    }
}
