/*
 * Rebuilds the dialog's navigation arguments from a Bundle and gives them value semantics.
 * Equality, hash and text all go through the single param, so two instances holding equal params
 * are interchangeable.
 */
package show.grip.presentation.contentnoticewithqna

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

class TorvaDexWithQnADialogFragmentArgs(val param: TorvaDexWithQnADialogFragment.Param) : NavArgs {

    override fun hashCode(): Int {
        return param.hashCode()
    }

    override fun toString(): String {
        return "TorvaDexWithQnADialogFragmentArgs(" + "param=" + param +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TorvaDexWithQnADialogFragmentArgs) return false
        if (param != other.param) return false
        return true
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TorvaDexWithQnADialogFragmentArgs {
            // The bundle's class loader is set first so that the Param it holds can be unpacked
            // with this app's classes.
            bundle.classLoader = TorvaDexWithQnADialogFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("param")) {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            // Reading fails fast: a missing key, or a Param type that is neither Parcelable nor
            // Serializable, throws before any value is read.
            if (!Parcelable::class.java.isAssignableFrom(TorvaDexWithQnADialogFragment.Param::class.java) && !Serializable::class.java.isAssignableFrom(
                    TorvaDexWithQnADialogFragment.Param::class.java
                )
            ) {
                throw UnsupportedOperationException(TorvaDexWithQnADialogFragment.Param::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null is also rejected, so param is never null.
            val param = bundle["param"] as TorvaDexWithQnADialogFragment.Param?
                ?: throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
            return TorvaDexWithQnADialogFragmentArgs(param)
        }
    }

}
