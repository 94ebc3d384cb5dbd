/*
 * Two map view modes, each paired with a lowercase string type.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
enum class MapViewType(val type: String) {

    PROFILE("profile"),
    CONTENT("content"),
}
