/*
 * Gson deserializer where kind 0 yields a SendKakaoLinkWebCallbackData.ObjectType, falling back to
 * UNKNOWN, and any other kind yields a Gender.
 */
package app.json

import co.dalleno.common.type.Gender
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import show.grip.domain.model.SendKakaoLinkWebCallbackData

class ObjectTypeAndGenderDeserializer(
    private val kind: Int
) : JsonDeserializer<Any> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: java.lang.reflect.Type,
        context: JsonDeserializationContext
    ): Any? = when (kind) {
        // Both branches read the value as a string; this lookup compares it with each entry's
        // code.
        0 -> SendKakaoLinkWebCallbackData.ObjectType.entries.find { it.code == json.asString } ?: SendKakaoLinkWebCallbackData.ObjectType.UNKNOWN
        else -> Gender.fromCode(json.asString)
    }
}
