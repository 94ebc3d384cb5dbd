package app.main.navigation

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionToVodModificationFragment(
    val vodId: String
) : NavDirections {
    override fun getActionId(): Int = 2131361979

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("", this.vodId)
        return result
    }
}
