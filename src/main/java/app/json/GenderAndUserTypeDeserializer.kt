/*
 * Gson deserializer where kind 0 reads a string as Gender and every other kind reads an integer as
 * UserType, each through that type's own fromCode lookup.
 */
package app.json

import co.dalleno.common.type.Gender
import co.dalleno.common.type.UserType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

class GenderAndUserTypeDeserializer(
    private val kind: Int
) : JsonDeserializer<Any> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: java.lang.reflect.Type,
        context: JsonDeserializationContext
    ): Any? = when (kind) {
        0 -> Gender.fromCode(json.asString)
        else -> UserType.fromCode(json.asInt)
    }
}
