/*
 * Navigation directions to the user page that carry a user ID and tab type and turn them into the
 * action ID and argument bundle the navigation component reads.
 */
package actions

import show.grip.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import show.grip.domain.model.UserPageTabType
import java.io.Serializable

data class ActionToUserPageFragment(
    val userId: String,
    val userPageTabType: UserPageTabType
) : NavDirections {

    override val actionId: Int
        get() = R.id.to_userPageFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("userId", userId)
            // The tab type goes in as Parcelable if its class implements that, else as
            // Serializable; if it is neither, the key is left out of the bundle.
            if (Parcelable::class.java.isAssignableFrom(UserPageTabType::class.java)) putParcelable(
                "userPageTabType", userPageTabType as Parcelable
            )
            else if (Serializable::class.java.isAssignableFrom(UserPageTabType::class.java)) putSerializable(
                "userPageTabType", userPageTabType as Serializable
            )
        }

}
