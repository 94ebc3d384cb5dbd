/*
 * Packs the arguments of one navigation action into a Bundle: a URL string, two booleans and two
 * typed values, each under a fixed string key, paired with a constant action id. The navigation
 * library reads actionId and arguments when these directions are passed to navigate.
 */
package app.main.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import show.grip.domain.model.ButtonType
import show.grip.domain.model.Theme
import java.io.Serializable

data class ActionToOpenUrlFragment(
    val url: String,
    val rightButtonType: ButtonType,
    val requireNotiCheck: Boolean,
    val theme: Theme,
    val afterLogin: Boolean
) : NavDirections {
    /**
     * Constant action id; the navigation graph in use must hold an action with this id, or
     * navigate rejects these directions.
     */
    override val actionId: Int get() = 2131361949

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("url", this.url)
        // Picks the Bundle entry kind from the declared class at runtime, Parcelable first; an
        // enum class takes the Serializable branch because every Java enum is Serializable.
        if (Parcelable::class.java.isAssignableFrom(ButtonType::class.java)) {
            result.putParcelable("rightButtonType", this.rightButtonType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ButtonType::class.java)) {
            result.putSerializable("rightButtonType", this.rightButtonType as
                    Serializable)
        } else {
            // Thrown when arguments is read, at navigation time, not when the directions object is
            // built.
            throw UnsupportedOperationException(ButtonType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("requireNotiCheck", this.requireNotiCheck)
        if (Parcelable::class.java.isAssignableFrom(Theme::class.java)) {
            result.putParcelable("theme", this.theme as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Theme::class.java)) {
            result.putSerializable("theme", this.theme as Serializable)
        } else {
            throw UnsupportedOperationException(Theme::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("afterLogin", this.afterLogin)
        return result
    }
}
