/*
 * Exposes a fragment's arguments as a Bundle supplier, failing with IllegalStateException when the
 * fragment has none.
 */
package show.grip.presentation.shortscoupon

import android.os.Bundle
import androidx.fragment.app.Fragment

class RequiredArgumentsSupplier(
    private val fragment: Fragment
): () -> Bundle {

    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
