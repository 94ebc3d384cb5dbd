/*
 * Carries the single required navigation argument of the connect screen, a
 * GripLiveSnsAuthWebRequestModel, and rebuilds it from a Bundle. Equality, hash and text form all
 * depend on that model alone.
 */
package app.pririnia

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import live.grip.presentation.signup.model.GripLiveSnsAuthWebRequestModel

public class PririNiaConnectArgs(
    public val pririNiaModel: GripLiveSnsAuthWebRequestModel,
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PririNiaConnectArgs) return false
        if (pririNiaModel != other.pririNiaModel) return false
        return true
    }

    override fun hashCode(): Int {
        return pririNiaModel.hashCode()
    }

    override fun toString(): String {
        return "GripLivePririNiaConnectFragmentArgs(pririNiaModel=$pririNiaModel)"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PririNiaConnectArgs {
            // Sets the Bundle's class loader to this class's loader before any read, so the stored
            // Parcelable or Serializable model can be unmarshalled.
            bundle.classLoader = PririNiaConnectArgs::class.java.classLoader
            val __pririNiaModel : GripLiveSnsAuthWebRequestModel?
            if (bundle.containsKey("pririNiaModel")) {
                // Reads the value only when the model type is Parcelable or Serializable;
                // otherwise throws UnsupportedOperationException even though the key exists.
                if (Parcelable::class.java.isAssignableFrom(GripLiveSnsAuthWebRequestModel::class.java) ||
                        java.io.Serializable::class.java.isAssignableFrom(GripLiveSnsAuthWebRequestModel::class.java)) {
                    __pririNiaModel = bundle.get("pririNiaModel") as GripLiveSnsAuthWebRequestModel?
                } else {
                    throw UnsupportedOperationException(GripLiveSnsAuthWebRequestModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__pririNiaModel == null) {
                    throw IllegalArgumentException("Argument \"pririNiaModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so a missing key and a stored null both end in
                // IllegalArgumentException; the constructor is reached only with a non-null model.
                throw IllegalArgumentException("Required argument \"pririNiaModel\" is missing and does not have an android:defaultValue")
            }
            return PririNiaConnectArgs(__pririNiaModel)
        }
    }
}
