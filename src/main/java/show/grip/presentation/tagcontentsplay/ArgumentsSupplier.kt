/*
 * Supplies a fragment's arguments Bundle as a function, throwing IllegalStateException when the
 * fragment has none.
 */
package show.grip.presentation.tagcontentsplay

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsSupplier(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
