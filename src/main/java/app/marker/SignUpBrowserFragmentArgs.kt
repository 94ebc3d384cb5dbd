/*
 * Holds the sign-up browser fragment's single required argument, the sign-up request model, and
 * restores it from a Bundle. fromBundle requires the "signUpModel" key, a model type that is
 * Parcelable or Serializable, and a non-null stored value, in that order. A failed check throws
 * its own exception.
 */
package app.marker

import android.os.Bundle
import android.os.Parcelable
import live.grip.presentation.signup.model.GripLiveSnsAuthWebRequestModel
import java.io.Serializable

data class SignUpBrowserFragmentArgs(
    val signUpModel: GripLiveSnsAuthWebRequestModel
) : androidx.navigation.NavArgs {
    override fun toString(): String {
        return "GripLiveSignUpBrowserFragmentArgs(signUpModel=$signUpModel)"
    }

    @Suppress("CanBeVal", "LocalVariableName")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpBrowserFragmentArgs {
            // The class loader is set before reading so the bundle can rebuild the model class
            // when get is called.
            bundle.classLoader = SignUpBrowserFragmentArgs::class.java.classLoader
            val `__signUpModel`: GripLiveSnsAuthWebRequestModel?
            if (bundle.containsKey("signUpModel")) {
                // This is a run-time check on the model class. If the class is neither Parcelable
                // nor Serializable, UnsupportedOperationException is thrown even though the key is
                // present.
                if (Parcelable::class.java.isAssignableFrom(GripLiveSnsAuthWebRequestModel::class.java) || Serializable::class.java.isAssignableFrom(GripLiveSnsAuthWebRequestModel::class.java)) {
                    // A key that is present but mapped to null is rejected here with
                    // IllegalArgumentException.
                    `__signUpModel` =
                        bundle.get("signUpModel") as GripLiveSnsAuthWebRequestModel? ?: throw IllegalArgumentException(
                            "Argument \"signUpModel\" is marked as non-null but was passed a null value."
                        )
                } else {
                    throw UnsupportedOperationException(GripLiveSnsAuthWebRequestModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"signUpModel\" is missing and does not have an android:defaultValue")
            }
            return SignUpBrowserFragmentArgs(__signUpModel)
        }
    }
}
