/*
 * Navigation action that carries a LiveType argument, LIVE by default, and packs it into a Bundle
 * under the key "type".
 */
package app.live.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import show.grip.domain.model.LiveType
import java.io.Serializable

data class ActionToCreateGalnoToNavDestFragment(
    val type: LiveType = LiveType.LIVE,
) : NavDirections {
    override val actionId = 2131361917
    override val arguments: Bundle
        get() {
            val result = Bundle()
            val currentType = type
            // Parcelable is checked first; if LiveType is neither Parcelable nor Serializable, the
            // returned Bundle has no "type" entry.
            if (Parcelable::class.java.isAssignableFrom(LiveType::class.java)) {
                result.putParcelable("type", currentType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LiveType::class.java)) {
                result.putSerializable("type", currentType)
            }
            return result
        }
}
