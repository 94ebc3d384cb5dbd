/*
 * Describes a navigation action to the contents destination. It carries one user ID under the
 * "userId" key in a new Bundle built on each access.
 */
package app.main.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import show.grip.R

/**
 * 콘텐츠 화면으로 이동
 */
data class ContentsNavDirection(val userId: String) : NavDirections {

    override val arguments: Bundle
        get() {
            val arguments = Bundle()
            arguments.putString("userId", this.userId)
            return arguments
        }

    override val actionId: Int
        get() = R.id.actionToContentsNavDest

    override fun toString(): String = "ActionToContentsNavDestFragment(userId=$userId)"
}
