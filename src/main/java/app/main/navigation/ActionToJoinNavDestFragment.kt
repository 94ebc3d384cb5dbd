/*
 * Bundles join details and an optional scheme for the action_to_joinNavDestFragment navigation
 * action; as a data class, its equality and hash come from both values.
 */
package app.main.navigation

import show.grip.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import show.grip.domain.model.JoinInfo
import java.io.Serializable

data class ActionToJoinNavDestFragment(private val joinInfo: JoinInfo, private val scheme: String?): NavDirections{
    override val actionId: Int = R.id.action_to_joinNavDestFragment

    override val arguments: Bundle get() {
        return Bundle().apply {
            // JoinInfo is stored as Parcelable if its declared class implements it, else as
            // Serializable, else every read throws. A null scheme is stored as a null string
            // value.
            if (Parcelable::class.java.isAssignableFrom(JoinInfo::class.java)) {
                putParcelable("joinInfo", this@ActionToJoinNavDestFragment.joinInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(JoinInfo::class.java)) {
                putSerializable("joinInfo", this@ActionToJoinNavDestFragment.joinInfo as Serializable)
            } else {
                throw UnsupportedOperationException(JoinInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            putString("scheme",this@ActionToJoinNavDestFragment.scheme)
        }
    }


}
