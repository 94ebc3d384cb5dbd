/*
 * Converts a string list to a JSON array and back with one shared Gson instance, and null input
 * gives null in either direction.
 */
package json

import com.google.gson.Gson

class StringListConverter {
    @JvmField
    val gson = Gson()

    fun fromList(list: List<String>?): String? {
        return list?.let { gson.toJson(it) }
    }

    fun fromJson2(json: String?): List<String>? {
        return json?.let { gson.fromJson(it, Array<String>::class.java).toList() }
    }
}
