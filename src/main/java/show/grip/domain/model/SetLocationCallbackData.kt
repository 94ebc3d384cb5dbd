/*
 * Holds a location reported by a web callback tagged SET_LOCATION, as coordinates plus several
 * address strings. Its no-argument constructor wraps the shared placeholder Param.INVALID.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class SetLocationCallbackData(val param: Param) :
    WebCallbackData(WebCallbackMethod.SET_LOCATION) {

    constructor() : this(Param.INVALID)

    @Keep
    data class Param(
        val latitude: Double,
        val longitude: Double,
        val address: String,
        val roadAddress: String,
        val shortAddress: String,
        val longAddress: String,
        val address1Depth: String,
        val address2Depth: String,
        val address3Depth: String,
        val addressDetail: String,
    ) {
        companion object {
            val INVALID = Param()
        }

        // The placeholder location has latitude and longitude 0.0 and every address string empty.
        constructor() : this(0.0, 0.0, "", "", "", "", "", "", "", "")
    }
}
