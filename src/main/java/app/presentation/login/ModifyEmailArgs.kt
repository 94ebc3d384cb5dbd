package app.presentation.login

import android.os.Bundle
import androidx.navigation.NavArgs

/** The e-mail change screen's argument (nav_graph modifyEmailFragment): the current e-mail, may be null. */
data class ModifyEmailArgs(
    val email: String?,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModifyEmailArgs {
            bundle.setClassLoader(ModifyEmailArgs::class.java.classLoader)
            if (!bundle.containsKey("email")) {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            return ModifyEmailArgs(bundle.getString("email"))
        }
    }
}
