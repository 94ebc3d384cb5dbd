package app.main.navigation

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionToProducerReviewsNavDestFragment(
    val userId: String
) : NavDirections {
    override fun getActionId(): Int = 2131361952

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("userId", this.userId)
        return result
    }
}
