/*
 * Gson deserializer mapping a string code to its WebCallbackMethod entry, with UNKNOWN for codes
 * that no entry carries.
 */
package app.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import show.grip.domain.model.WebCallbackMethod

/**
 * WebCallbackMethod의 UNKNOWN 처리를 위한 커스텀 Deserializer
 */
class WebCallbackMethodDeserializer : JsonDeserializer<WebCallbackMethod> {
    /**
     * The declared return type is nullable, but the elvis fallback below means this method never
     * returns null.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: java.lang.reflect.Type,
        context: JsonDeserializationContext
    ): WebCallbackMethod? {
        val code = json.asString
        return WebCallbackMethod.entries.find { it.code == code } ?: WebCallbackMethod.UNKNOWN
    }
}
