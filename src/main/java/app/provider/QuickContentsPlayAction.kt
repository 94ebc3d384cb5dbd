/*
 * Describes the navigation action to the quick contents play destination, carrying one Param.
 * getArguments packs the Param under the key "param", and getActionId supplies the action resource
 * the navigator uses.
 */
package app.provider

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import show.grip.presentation.R
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragment

public data class QuickContentsPlayAction(
    public val param: QuickContentsPlayNavDestFragment.Param,
) : NavDirections {
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is on the declared Param class, not the instance; when the class is both
        // Parcelable and Serializable, Parcelable wins. When it is neither, each call throws
        // UnsupportedOperationException.
        val isParcelable = Parcelable::class.java.isAssignableFrom(QuickContentsPlayNavDestFragment.Param::class.java)
        if (isParcelable) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QuickContentsPlayNavDestFragment.Param::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            val message = QuickContentsPlayNavDestFragment.Param::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            throw UnsupportedOperationException(message)
        }
        return result
    }

    public override fun getActionId(): Int = R.id.actionToQuickContentsPlayNavDestFragment

    public override fun toString(): String = "ActionToQuickContentsPlayNavDestFragment(param=$param)"
}
