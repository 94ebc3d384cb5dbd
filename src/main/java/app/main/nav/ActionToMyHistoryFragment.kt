/*
 * Describes a navigation action to the my history destination, carrying which tab type to show.
 */
package app.main.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import show.grip.R
import show.grip.domain.model.MyHistoryPageTabType

/**
 * The tab type defaults to DEFAULT, so callers can navigate without choosing one.
 */
data class ActionToMyHistoryFragment(
    val myHistoryPageTabType: MyHistoryPageTabType = MyHistoryPageTabType.DEFAULT
) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_to_my_history_fragment
    }

    override val arguments get() = Bundle().also { bundle ->
        if (Parcelable::class.java.isAssignableFrom(MyHistoryPageTabType::class.java))
            bundle.putParcelable("myHistoryPageTabType", myHistoryPageTabType as Parcelable)
        else if (Serializable::class.java.isAssignableFrom(MyHistoryPageTabType::class.java))
            bundle.putSerializable("myHistoryPageTabType", myHistoryPageTabType as Serializable)
    }
}
