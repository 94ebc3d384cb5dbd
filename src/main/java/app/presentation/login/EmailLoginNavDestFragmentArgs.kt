/*
 * Rebuilds email-login arguments from a navigation bundle, in which the email key is required and
 * the scheme key is optional.
 */
package app.presentation.login

import android.os.Bundle
import androidx.navigation.NavArgs

data class EmailLoginNavDestFragmentArgs(
    val email: String?,
    val scheme: String?,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailLoginNavDestFragmentArgs {
            bundle.setClassLoader(EmailLoginNavDestFragmentArgs::class.java.classLoader)
            // Only the presence of the email key is checked; its value may be null and is passed
            // through as null.
            return if (bundle.containsKey("email")) {
                var scheme: String?
                val text = bundle.getString("email")
                // An absent scheme key and a stored null both give a null scheme.
                scheme = if (bundle.containsKey("scheme")) {
                    val string = bundle.getString("scheme")
                    string
                } else {
                    null
                }
                EmailLoginNavDestFragmentArgs(
                    email = text,
                    scheme = scheme,
                )
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
