/*
 * Converts a ThemeEntryResponse into a ThemeAttribute value. It has the same fields
 * ThemeEntryMapper stores as a row, but no parent id.
 */
package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.ThemeEntryResponse
import show.grip.data.database.entities.ThemeAttribute

class ThemeAttributeMapper : Mapper<ThemeEntryResponse, ThemeAttribute> {
    companion object {
        /**
         * The response's createdAt lands in the attribute's createAt field, and every other field
         * keeps its name. map delegates here, so both entry points agree.
         */
        fun toThemeAttribute(from: ThemeEntryResponse): ThemeAttribute {
            return ThemeAttribute(
                title = from.title,
                themeSeq = from.themeSeq,
                bgImageUrl = from.bgImageUrl,
                objImageUrl = from.objImageUrl,
                displayStandImageUrl = from.displayStandImageUrl,
                createAt = from.createdAt,
                modifiedAt = from.modifiedAt,
                themeType = from.themeType,
            )
        }
    }

    override fun map(from: ThemeEntryResponse): ThemeAttribute {
        return toThemeAttribute(from)
    }
}
