/*
 * Describes navigation to the history destination. It opens the DEFAULT tab unless another
 * MyHistoryPageTabType is given.
 */
package app.main.navigation

import show.grip.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import show.grip.domain.model.MyHistoryPageTabType
import java.io.Serializable

data class ActionToMyHistoryFragment(
    val myHistoryPageTabType: MyHistoryPageTabType = MyHistoryPageTabType.DEFAULT
) : NavDirections {
    override val actionId: Int = R.id.action_to_my_history_fragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // This chain has no else branch. If the tab type implemented neither Parcelable nor
        // Serializable, the bundle would come back without the "myHistoryPageTabType" key instead
        // of throwing.
        if (Parcelable::class.java.isAssignableFrom(MyHistoryPageTabType::class.java)) {
            result.putParcelable("myHistoryPageTabType", this.myHistoryPageTabType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyHistoryPageTabType::class.java)) {
            result.putSerializable("myHistoryPageTabType", this.myHistoryPageTabType as Serializable)
        }

        return result
    }
}
