/*
 * Navigation direction to R.id.openUrlAction that carries one URL. Each read of arguments builds a
 * new Bundle holding the URL under the "url" key.
 */
package app.marker

import android.os.Bundle
import androidx.navigation.NavDirections
import show.grip.R

data class OpenUrlAction(val url: String) :
    NavDirections {
    override val actionId: Int
        get() = R.id.openUrlAction

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("url", this.url)
            return result
        }

    override fun toString(): String {
        return "OpenUrlAction(url=$url)"
    }
}
