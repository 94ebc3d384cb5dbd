package map

import androidx.annotation.Keep

/**
 * What the map page is opened for; the value is sent as its "type" query parameter. Stored in
 * parcels by name.
 */
@Keep
enum class MapSearchType(val value: String) {
    BUSINESS("business"),
    SEARCH("search"),
}
