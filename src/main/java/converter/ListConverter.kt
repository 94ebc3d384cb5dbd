package converter

import app.domain.entry.Category
import json.StringListConverter

/**
 * The feed database's type converter: string lists go through json.StringListConverter (a JSON
 * array), view types are stored as their code.
 */
class ListConverter {

    fun stringToList(json: String?): List<String>? = toList(json)

    companion object {
        private val strings = StringListConverter()

        @JvmStatic
        fun fromList(list: List<String>?): String? = strings.fromList(list)

        @JvmStatic
        fun toList(json: String?): List<String>? = strings.fromJson2(json)

        /** A null code gives null; an unknown code gives Category.UNKNOWN. */
        @JvmStatic
        fun toViewType(code: Int?): Category? = code?.let { Category.fromCode(it) }
    }
}
