/*
 * Describes a navigation action to the clip modification destination, passing the clip identifier
 * as a string argument under the key clipId.
 */
package app.main.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import show.grip.R

data class ActionToClipModificationFragment(val clipId: String) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_to_clip_modification_fragment
    }

    override val arguments get() = Bundle().also { bundle ->
        bundle.putString("clipId", clipId)
    }
}
