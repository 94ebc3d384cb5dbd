/*
 * Builds the arguments for the pop-up variant of the web navigation action: the same web-page
 * arguments and destination type as the plain variant, sent under the
 * actionToGripWebFragment_popUp action id. A new Bundle is made on each read of arguments. The
 * equals, hashCode and toString overrides cover only the two stored values, not the action id.
 */
package app.main.navigation

import show.grip.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import java.io.Serializable

class ActionToGripWebFragmentPopUp: NavDirections {
    override val actionId: Int = R.id.actionToGripWebFragment_popUp

    private val webFragmentArgs: WebFragmentArgs

    private val webDestType: WebDestinationType

    constructor(webFragmentArgs: WebFragmentArgs, webDestType: WebDestinationType) {
        this.webFragmentArgs = webFragmentArgs
        this.webDestType = webDestType
    }

    override val arguments: Bundle get() {
        return Bundle().apply {
            // The branch depends on the declared WebFragmentArgs class, so it picks the same put
            // method on every call, and once the check passes the cast always succeeds.
            if (Parcelable::class.java.isAssignableFrom(WebFragmentArgs::class.java)) {
                putParcelable("webFragmentArgs", this@ActionToGripWebFragmentPopUp.webFragmentArgs as Parcelable)
            }else if(Serializable::class.java.isAssignableFrom(WebFragmentArgs::class.java)) {
                putSerializable("webFragmentArgs", this@ActionToGripWebFragmentPopUp.webFragmentArgs as Serializable)
            }else {
                throw UnsupportedOperationException(WebFragmentArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(WebDestinationType::class.java)) {
                putParcelable("webDestType", this@ActionToGripWebFragmentPopUp.webDestType as Parcelable)
            } else {
                // A type that is neither Parcelable nor Serializable makes every read of arguments
                // throw here, after webFragmentArgs has already been put.
                if (!Serializable::class.java.isAssignableFrom(WebDestinationType::class.java)) { throw UnsupportedOperationException( WebDestinationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum." )
                }
                putSerializable("webDestType", this@ActionToGripWebFragmentPopUp.webDestType as Serializable)
            }
        }
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Instances of other action classes holding the same values are never equal, since this
        // check requires this exact class.
        if (other !is ActionToGripWebFragmentPopUp) return false
        if (webFragmentArgs != other.webFragmentArgs) return false
        if (webDestType != other.webDestType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = webFragmentArgs.hashCode()
        result = 31 * result + webDestType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionToGripWebFragmentPopUp(webFragmentArgs=$webFragmentArgs, webDestType=$webDestType)"
    }

}
