package show.grip.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * A page to open in the web view: its address and the HTTP headers to load it with (the
 * Authorization header for the service's own hosts, none otherwise).
 */
@Keep
@Parcelize
data class WebDestination(
    val url: String,
    val headers: Map<String, String>,
) : Parcelable {
    /** Tells destinations apart (address and headers): the web view loads one only when it differs from the shown one. */
    val id: Int get() = hashCode()
}
