/*
 * Gson deserializer where kind 0 reads a string as OpenShareWebCallbackData.ShareType and any
 * other kind reads an integer through UserType.fromCode.
 */
package app.json

import co.dalleno.common.type.UserType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import show.grip.domain.model.OpenShareWebCallbackData

class ShareTypeAndUserTypeDeserializer(
    private val kind: Int
) : JsonDeserializer<Any> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: java.lang.reflect.Type,
        context: JsonDeserializationContext
    ): Any? = when (kind) {
        // This branch matches on each entry's type rather than a code, and it returns null when
        // none matches.
        0 -> OpenShareWebCallbackData.ShareType.entries.find { it.type == json.asString }
        else -> UserType.fromCode(json.asInt)
    }
}
