package gson.adapters

import co.dalleno.profile.data.model.ProfileFloatingBannerTypeData
import com.google.gson.g_2
import com.google.gson.h_2
import com.google.gson.i_2

class ProfileFloatingBannerTypeDeserializer : h_2<Any?> {
    override fun a(json: i_2, context: g_2?): Any? {
        val code = json.q()
        return ProfileFloatingBannerTypeData.entries.find { it.code == code } ?: ProfileFloatingBannerTypeData.UNKNOWN
    }
}
