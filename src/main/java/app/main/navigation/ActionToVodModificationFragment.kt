/*
 * Directions whose single argument, the vodId string, is put under the key "vodId" in a new Bundle
 * alongside a constant action id.
 */
package app.main.navigation

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionToVodModificationFragment(
    val vodId: String
) : NavDirections {
    override val actionId: Int get() = 2131361979

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("vodId", this.vodId)
        return result
    }
}
