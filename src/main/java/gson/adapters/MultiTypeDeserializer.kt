package gson.adapters

import co.dalleno.booster.data.model.BoosterTypeData
import co.dalleno.profile.data.model.ContentTypeData
import com.google.gson.g_2
import com.google.gson.h_2
import com.google.gson.i_2

// Kind 0 reads a content type by int code, any other kind a booster type by string code.
class MultiTypeDeserializer(val adapterKind: Int) : h_2<Any?> {
    override fun a(json: i_2, context: g_2?): Any? {
        return when (adapterKind) {
            0 -> {
                val code = json.k()
                ContentTypeData.entries.find { it.code == code } ?: ContentTypeData.UNKNOWN
            }

            else -> {
                val code = json.q()
                BoosterTypeData.fromCode(code)
            }
        }

    }
}
