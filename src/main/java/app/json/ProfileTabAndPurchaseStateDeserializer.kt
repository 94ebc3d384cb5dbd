/*
 * Gson deserializer producing one of three types, chosen by the constructor's kind.
 */
package app.json

import co.dalleno.booster.data.model.PurchaseStateData
import co.dalleno.profile.data.model.ProfileV2TabTypeData
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import app.model7.DiscoverEntryType

class ProfileTabAndPurchaseStateDeserializer(
    private val kind: Int
) : JsonDeserializer<Any> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: java.lang.reflect.Type,
        context: JsonDeserializationContext
    ): Any? = when (kind) {
        // kind 0 reads an integer for DiscoverEntryType, kind 1 reads a string for
        // ProfileV2TabTypeData, and any other kind reads an integer for PurchaseStateData; the
        // last two fall back to UNKNOWN.
        0 -> DiscoverEntryType.fromCode(json.asInt)
        1 -> ProfileV2TabTypeData.entries.find { it.code == json.asString } ?: ProfileV2TabTypeData.UNKNOWN
        else -> PurchaseStateData.entries.find { it.code == json.asInt } ?: PurchaseStateData.UNKNOWN
    }
}
