package converter

import app.domain.entry.Category
import com.google.gson.Gson

/**
 * The feed database's type converter: string lists are stored as a JSON array, view types as
 * their code.
 */
class ListConverter {

    fun stringToList(json: String?): List<String>? = toList(json)

    companion object {
        private val gson = Gson()

        /** A null list gives null rather than a JSON string. */
        @JvmStatic
        fun fromList(list: List<String>?): String? = list?.let { gson.toJson(it) }

        /** A null input gives null. */
        @JvmStatic
        fun toList(json: String?): List<String>? =
            json?.let { gson.fromJson(it, Array<String>::class.java).toList() }

        /** A null code gives null; an unknown code gives Category.UNKNOWN. */
        @JvmStatic
        fun toViewType(code: Int?): Category? = code?.let { Category.fromCode(it) }
    }
}
