package converter

import androidx.room.TypeConverter
import co.dalleno.recommended.content.data.model.ContentTypeData

/**
 * Room converters of the recommended content database: ContentTypeData is stored as its integer
 * code, and a null type is stored as UNKNOWN's code.
 */
class ContentTypeMapper {
    @TypeConverter
    fun fromContentType(type: ContentTypeData?): Int = (type ?: ContentTypeData.UNKNOWN).code

    @TypeConverter
    fun toContentType(code: Int): ContentTypeData = ContentTypeData.fromCode(code)
}
