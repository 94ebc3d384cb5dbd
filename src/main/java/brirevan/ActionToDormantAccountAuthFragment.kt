/*
 * Describes one navigation action to R.id.action_to_dormantAccountAuthFragment, carrying a user id
 * and an auth method. Each read of arguments builds a new Bundle from the two properties. Because
 * it is a data class, two actions with equal arguments are equal.
 */
package brirevan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import show.grip.R
import show.grip.presentation.login.dormantaccount.DormantAccountAuthMethod

data class ActionToDormantAccountAuthFragment(
    val userId: String,
    val dormantAccountAuthMethod: DormantAccountAuthMethod
) : NavDirections {

    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("userId", userId)
        // Checks the declared DormantAccountAuthMethod class, not the runtime value, and tries
        // Parcelable before Serializable. A Java enum fits the Serializable branch, since every
        // enum implements Serializable.
        if (Parcelable::class.java.isAssignableFrom(
                DormantAccountAuthMethod::class.java
            )
        ) {
            bundle.putParcelable(
                "dormantAccountAuthMethod",
                dormantAccountAuthMethod as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(
                DormantAccountAuthMethod::class.java
            )
        ) {
            bundle.putSerializable(
                "dormantAccountAuthMethod",
                dormantAccountAuthMethod as Serializable
            )
        } else {
            throw UnsupportedOperationException(
                DormantAccountAuthMethod::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return bundle
    }
    override val actionId: Int get() = R.id.action_to_dormantAccountAuthFragment

}
