package app.main.navigation

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionToProfileEditFragment(
    val userId: String
) : NavDirections {
    override fun getActionId(): Int = 2131361963

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("userId", this.userId)
        return result
    }
}
