/*
 * Carries web-page arguments and a destination type for a navigation action, and writes both into
 * a fresh Bundle on each read of arguments. Unlike the invite-code action, it accepts any
 * WebDestinationType. Equality, hashing and toString cover just these two values.
 */
package app.main.navigation

import show.grip.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import java.io.Serializable

class ActionToGripWebFragment: NavDirections {
    override val actionId: Int = R.id.actionToGripWebFragment

    private val webFragmentArgs: WebFragmentArgs

    private val webDestType: WebDestinationType

    constructor(webFragmentArgs: WebFragmentArgs, webDestType: WebDestinationType) {
        this.webFragmentArgs = webFragmentArgs
        this.webDestType = webDestType
    }

    /**
     * The keys webFragmentArgs and webDestType are the names the receiving side must read back.
     * Each value goes in as Parcelable if its declared class implements it, otherwise as
     * Serializable.
     */
    override val arguments: Bundle get() {
        return Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(WebFragmentArgs::class.java)) {
                putParcelable("webFragmentArgs", this@ActionToGripWebFragment.webFragmentArgs as Parcelable)
            }else if(Serializable::class.java.isAssignableFrom(WebFragmentArgs::class.java)) {
                putSerializable("webFragmentArgs", this@ActionToGripWebFragment.webFragmentArgs as Serializable)
            }else {
                // Reached only when WebFragmentArgs is neither Parcelable nor Serializable, in
                // which case every read of arguments fails.
                throw UnsupportedOperationException(WebFragmentArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(WebDestinationType::class.java)) {
                putParcelable("webDestType", this@ActionToGripWebFragment.webDestType as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(WebDestinationType::class.java)) { throw UnsupportedOperationException( WebDestinationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum." )
                }
                putSerializable("webDestType", this@ActionToGripWebFragment.webDestType as Serializable)
            }
        }
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToGripWebFragment) return false
        if (webFragmentArgs != other.webFragmentArgs) return false
        if (webDestType != other.webDestType) return false
        return true
    }

    override fun hashCode(): Int {
        // When two actions are equal, both fields hash the same, so hash = 31 *
        // webFragmentArgs.hashCode() + webDestType.hashCode() agrees with equals.
        var result = webFragmentArgs.hashCode()
        result = 31 * result + webDestType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionToGripWebFragment(webFragmentArgs=$webFragmentArgs, webDestType=$webDestType)"
    }

}
