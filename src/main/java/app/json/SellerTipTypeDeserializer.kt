/*
 * Gson deserializer mapping a string code to its SellerTipType entry.
 */
package app.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import show.grip.domain.model.SellerTipType

/**
 * SellerTipType의 UNKNOWN 처리를 위한 커스텀 Deserializer
 */
class SellerTipTypeDeserializer : JsonDeserializer<SellerTipType> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: java.lang.reflect.Type,
        context: JsonDeserializationContext
    ): SellerTipType {
        val code = json.asString
        // Unmatched codes become FREE_DELIVERY, so this result alone cannot show whether the input
        // matched.
        return SellerTipType.entries.find { it.code == code } ?: SellerTipType.FREE_DELIVERY
    }
}
