package app.main.nav

import android.os.Bundle
import android.os.Parcelable
import app.nav.args2.NavDirections
import java.io.Serializable
import show.grip.R
import show.grip.domain.model.MyHistoryPageTabType

data class ActionToMyHistoryFragment(
    val myHistoryPageTabType: MyHistoryPageTabType = MyHistoryPageTabType.DEFAULT
) : NavDirections {
    override fun getActionId(): Int {
        return R.id.action_to_my_history_fragment
    }

    override fun getArguments() = Bundle().also { bundle ->
        if (Parcelable::class.java.isAssignableFrom(MyHistoryPageTabType::class.java))
            bundle.putParcelable("myHistoryPageTabType", myHistoryPageTabType as Parcelable)
        else if (Serializable::class.java.isAssignableFrom(MyHistoryPageTabType::class.java))
            bundle.putSerializable("myHistoryPageTabType", myHistoryPageTabType as Serializable)
    }
}
