/*
 * Stores a ThemeEntryResponse as a theme entry row under the parent id. It copies the same theme
 * fields ThemeAttributeMapper copies, keeping the name createdAt.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.ThemeEntryResponse
import show.grip.data.database.entities.ThemeEntryEntity

class ThemeEntryMapper : BiConverter<Any?, Any?, Any?> {
    /**
     * Both casts are unchecked, so a null or non-Number parentId, or data of another type, throws
     * at runtime.
     */
    override fun convert(parentId: Any?, data: Any?): Any? {
        val response = data as ThemeEntryResponse

        return ThemeEntryEntity(
            entryId = (parentId as Number).toLong(),
            bgImageUrl = response.bgImageUrl,
            createdAt = response.createdAt,
            displayStandImageUrl = response.displayStandImageUrl,
            modifiedAt = response.modifiedAt,
            objImageUrl = response.objImageUrl,
            themeSeq = response.themeSeq,
            themeType = response.themeType,
            title = response.title,
        )
    }
}
