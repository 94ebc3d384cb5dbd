/*
 * Describes a navigation action to the clip modification destination. It builds a fresh Bundle on
 * every read of the arguments, so no two callers share one.
 */
package app.main.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import show.grip.R

/**
 * 클립 수정 화면으로 이동
 */
data class ClipModificationNavDirection(
    val clipId: String
) : NavDirections {
    override val arguments: Bundle
        get() {
            val arguments = Bundle()
            arguments.putString("clipId", this.clipId)
            return arguments
        }

    override val actionId: Int
        get() = R.id.actionToClipModificationFragment

    override fun toString(): String = "ActionToClipModificationFragment(clipId=$clipId)"
}
