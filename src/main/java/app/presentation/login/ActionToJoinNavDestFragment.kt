/*
 * Describes a navigation action to the join destination by pairing a fixed action id with a bundle
 * that holds joinInfo and scheme.
 */
package app.presentation.login

import show.grip.R
import android.os.Bundle
import android.os.Parcelable
import app.nav.args2.NavDirections
import show.grip.domain.model.JoinInfo
import java.io.Serializable

data class ActionToJoinNavDestFragment(
    val joinInfo: JoinInfo,
    val scheme: String?,
) : NavDirections {

    override fun getActionId(): Int =
        R.id.action_to_join_nav_dest_fragment

    override fun getArguments(): Bundle =
        Bundle().apply {
            // Parcelable is checked first, so a JoinInfo that implements both interfaces is stored
            // as Parcelable. One that implements neither makes getArguments throw.
            if (Parcelable::class.java.isAssignableFrom(JoinInfo::class.java)) {
                putParcelable(
                    "joinInfo",
                    joinInfo as Parcelable,
                )
            } else if (Serializable::class.java.isAssignableFrom(JoinInfo::class.java)) {
                putSerializable(
                    "joinInfo",
                    joinInfo as Serializable,
                )
            } else {
                throw UnsupportedOperationException(JoinInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A null scheme is still written, so the key scheme is always present in the bundle.
            putString(
                "scheme",
                scheme,
            )
        }
}
