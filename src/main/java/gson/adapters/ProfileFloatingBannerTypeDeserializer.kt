/*
 * Gson deserializer that reads the JSON value as a string and returns the
 * ProfileFloatingBannerTypeData entry with an equal code, or UNKNOWN when none matches.
 */
package gson.adapters

import co.dalleno.profile.data.model.ProfileFloatingBannerTypeData
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ProfileFloatingBannerTypeDeserializer : JsonDeserializer<Any?> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Any? {
        val code = json.asString
        return ProfileFloatingBannerTypeData.entries.find { it.code == code } ?: ProfileFloatingBannerTypeData.UNKNOWN
    }
}
