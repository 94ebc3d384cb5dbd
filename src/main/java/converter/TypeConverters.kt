package converter

import androidx.room.TypeConverter
import co.dalleno.common.type.Gender
import co.dalleno.common.type.UserType

/**
 * Room converters of the user database: UserType is stored as its integer code, Gender as its
 * string code.
 */
class TypeConverters {
    @TypeConverter
    fun fromUserType(type: UserType?): Int? = type?.code

    @TypeConverter
    fun toUserType(code: Int?): UserType? = code?.let { UserType.fromCode(it) }

    @TypeConverter
    fun fromGender(gender: Gender?): String? = gender?.code

    @TypeConverter
    fun toGender(code: String?): Gender? = code?.let { Gender.fromCode(it) }
}
