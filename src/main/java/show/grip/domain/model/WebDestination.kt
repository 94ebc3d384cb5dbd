package show.grip.domain.model

import androidx.annotation.Keep

/**
 * A page to open in the web view: its address and the HTTP headers to load it with (the
 * Authorization header for the service's own hosts, none otherwise).
 */
@Keep
data class WebDestination(
    val url: String,
    val headers: Map<String, String>,
) {
    /** Tells destinations apart (address and headers): the web view loads one only when it differs from the shown one. */
    val id: Int get() = hashCode()
}
