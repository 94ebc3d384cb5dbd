/*
 * Packs the arguments for a navigation action into a Bundle: an invite code, web-page arguments
 * and a destination type, which the constructor limits to the GripRun kind. The Bundle is rebuilt
 * on each read of arguments. The equals, hashCode and toString overrides cover all three values,
 * so two actions built from equal inputs compare equal and hash alike.
 */
package app.main.navigation

import show.grip.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import java.io.Serializable

class ActionToGripRunFragment: NavDirections{
    override val actionId: Int = R.id.actionToGripRunFragment

    private val inviteCode: String

    private val webFragmentArgs: WebFragmentArgs

    private val webDestType: WebDestinationType

    /**
     * Only WebDestinationType.GripRun is accepted here, though the field holds the wider
     * WebDestinationType type.
     */
    constructor(inviteCode: String, webFragmentArgs: WebFragmentArgs, webDestType: WebDestinationType.GripRun) {
        this.inviteCode = inviteCode
        this.webFragmentArgs = webFragmentArgs
        this.webDestType = webDestType
    }

    /**
     * The type checks test the declared classes, not the runtime values, so each branch is fixed
     * for the build. If a type is neither Parcelable nor Serializable, every read throws
     * UnsupportedOperationException before a Bundle is returned.
     */
    override val arguments: Bundle get() {
        return Bundle().apply {
            putString("inviteCode",this@ActionToGripRunFragment.inviteCode)
            if (Parcelable::class.java.isAssignableFrom(WebFragmentArgs::class.java)) {
                putParcelable("webFragmentArgs", this@ActionToGripRunFragment.webFragmentArgs as Parcelable)
            }else if(Serializable::class.java.isAssignableFrom(WebFragmentArgs::class.java)) {
                putSerializable("webFragmentArgs", this@ActionToGripRunFragment.webFragmentArgs as Serializable)
            }else {
                throw UnsupportedOperationException(WebFragmentArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(WebDestinationType::class.java)) {
                putParcelable("webDestType", this@ActionToGripRunFragment.webDestType as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(WebDestinationType::class.java)) { throw UnsupportedOperationException( WebDestinationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum." )
                }
                putSerializable("webDestType", this@ActionToGripRunFragment.webDestType as Serializable)
            }
        }
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToGripRunFragment) return false
        if (inviteCode != other.inviteCode) return false
        if (webFragmentArgs != other.webFragmentArgs) return false
        if (webDestType != other.webDestType) return false
        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier combination, hash = 31 * (31 * inviteCode + webFragmentArgs) +
        // webDestType, over the same fields that equals compares.
        var result = inviteCode.hashCode()
        result = 31 * result + webFragmentArgs.hashCode()
        result = 31 * result + webDestType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionToGripRunFragment(inviteCode=$inviteCode, webFragmentArgs=$webFragmentArgs, webDestType=$webDestType)"
    }

}
