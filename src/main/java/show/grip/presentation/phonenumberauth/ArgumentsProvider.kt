/*
 * Returns the fragment's arguments Bundle when invoked, throwing IllegalStateException instead of
 * returning null.
 */
package show.grip.presentation.phonenumberauth

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException(
            "Fragment $fragment has null arguments",
        )
    }
}
