package gson.adapters

import co.dalleno.booster.data.model.BoosterTypeData
import co.dalleno.profile.data.model.ContentTypeData
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

// Kind 0 reads a content type by int code, any other kind a booster type by string code.
class MultiTypeDeserializer(val adapterKind: Int) : JsonDeserializer<Any?> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Any? {
        return when (adapterKind) {
            0 -> {
                val code = json.asInt
                ContentTypeData.entries.find { it.code == code } ?: ContentTypeData.UNKNOWN
            }

            else -> {
                val code = json.asString
                BoosterTypeData.fromCode(code)
            }
        }

    }
}
