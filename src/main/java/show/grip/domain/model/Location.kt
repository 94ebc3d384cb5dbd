package show.grip.domain.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * A place picked on the map: coordinates and its address in several forms.
 */
@Keep
data class Location(
    val latitude: Double,
    val longitude: Double,
    val address: String,
    val longAddress: String,
    val shortAddress: String,
    val roadAddress: String?,
    val addressDetail: String?,
    val address1Depth: String?,
    val address2Depth: String?,
    val address3Depth: String?,
) : Serializable
