package app.login.idpassword

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The default is the four-letter string "null", not a null reference, so callers cannot test for
 * absence with a null check.
 */
data class IdPasswordLoginNavDestFragmentArgs(
    public val scheme: String? = "null"
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IdPasswordLoginNavDestFragmentArgs {
            bundle.classLoader = IdPasswordLoginNavDestFragmentArgs::class.java.classLoader
            return IdPasswordLoginNavDestFragmentArgs(
                if (bundle.containsKey("scheme")) {
                    // Returns null when the key holds null; a missing key gives null too.
                    bundle.getString("scheme")
                } else null
            )
        }
    }
}
