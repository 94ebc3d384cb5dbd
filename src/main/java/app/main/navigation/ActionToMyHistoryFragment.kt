package app.main.navigation

import android.os.Bundle
import android.os.Parcelable
import app.nav.args2.NavDirections
import show.grip.domain.model.MyHistoryPageTabType
import java.io.Serializable

data class ActionToMyHistoryFragment(
    val myHistoryPageTabType: MyHistoryPageTabType = MyHistoryPageTabType.DEFAULT
) : NavDirections {
    override val actionId: Int = R.id.action_to_my_history_fragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MyHistoryPageTabType::class.java)) {
            result.putParcelable("myHistoryPageTabType", this.myHistoryPageTabType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyHistoryPageTabType::class.java)) {
            result.putSerializable("myHistoryPageTabType", this.myHistoryPageTabType as Serializable)
        }

        return result
    }
}
