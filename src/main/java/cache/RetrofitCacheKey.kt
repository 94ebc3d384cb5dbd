package cache

import com.google.gson.Gson
import kotlinx.serialization.json.Json

/**
 * Identifies one cached Retrofit: the base URL, the call-adapter flavour flag, and the Gson or Json
 * instance its converter uses (compared as instances).
 */
data class RetrofitCacheKey(
    val baseUrl: String,
    val flag: Boolean,
    val gson: Gson?,
    val json: Json?,
)
