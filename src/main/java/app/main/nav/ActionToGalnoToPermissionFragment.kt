/*
 * Describes a navigation action to the live cast permission destination, carrying a LiveType that
 * defaults to LIVE.
 */
package app.main.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import show.grip.R
import show.grip.domain.model.LiveType

data class ActionToGalnoToPermissionFragment(val type: LiveType = LiveType.LIVE) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_to_live_cast_permission_fragment
    }

    override val arguments get() = Bundle().also { bundle ->
        if (Parcelable::class.java.isAssignableFrom(LiveType::class.java))
            bundle.putParcelable("type", type as Parcelable)
        else if (Serializable::class.java.isAssignableFrom(LiveType::class.java))
            bundle.putSerializable("type", type as Serializable)
    }
}
