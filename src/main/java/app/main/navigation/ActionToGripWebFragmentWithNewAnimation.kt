/*
 * Holds web-page arguments and a destination type for the navigation action with id
 * actionToGripWebFragmentWithNewAnimation, and turns them into a Bundle each time arguments is
 * read. The class stores only these two values. Equals, hashCode and toString use them, so two
 * instances built from equal values compare equal and hash alike.
 */
package app.main.navigation

import show.grip.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import java.io.Serializable

class ActionToGripWebFragmentWithNewAnimation: NavDirections {
    override val actionId: Int = R.id.actionToGripWebFragmentWithNewAnimation

    private val webFragmentArgs: WebFragmentArgs

    private val webDestType: WebDestinationType

    constructor(webFragmentArgs: WebFragmentArgs, webDestType: WebDestinationType) {
        this.webFragmentArgs = webFragmentArgs
        this.webDestType = webDestType
    }

    /**
     * Each read builds a new Bundle, so changes a caller makes to one returned Bundle do not reach
     * later reads.
     */
    override val arguments: Bundle get() {
        return Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(WebFragmentArgs::class.java)) {
                putParcelable("webFragmentArgs", this@ActionToGripWebFragmentWithNewAnimation.webFragmentArgs as Parcelable)
            }else if(Serializable::class.java.isAssignableFrom(WebFragmentArgs::class.java)) {
                putSerializable("webFragmentArgs", this@ActionToGripWebFragmentWithNewAnimation.webFragmentArgs as Serializable)
            }else {
                throw UnsupportedOperationException(WebFragmentArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Parcelable is tried first, so a type implementing both interfaces is stored with
            // putParcelable. Serializable is the fallback, and a type that is neither throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(WebDestinationType::class.java)) {
                putParcelable("webDestType", this@ActionToGripWebFragmentWithNewAnimation.webDestType as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(WebDestinationType::class.java)) { throw UnsupportedOperationException( WebDestinationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum." )
                }
                putSerializable("webDestType", this@ActionToGripWebFragmentWithNewAnimation.webDestType as Serializable)
            }
        }
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToGripWebFragmentWithNewAnimation) return false
        if (webFragmentArgs != other.webFragmentArgs) return false
        if (webDestType != other.webDestType) return false
        return true
    }

    /**
     * Worked example: if webFragmentArgs hashes to 2 and webDestType to 5, the result is 31 * 2 +
     * 5 = 67.
     */
    override fun hashCode(): Int {
        var result = webFragmentArgs.hashCode()
        result = 31 * result + webDestType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionToGripWebFragmentWithNewAnimation(webFragmentArgs=$webFragmentArgs, webDestType=$webDestType)"
    }

}
