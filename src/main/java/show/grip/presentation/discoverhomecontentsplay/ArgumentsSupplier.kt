package show.grip.presentation.discoverhomecontentsplay

import android.os.Bundle
import androidx.fragment.app.Fragment

// Supplies the fragment's arguments bundle, failing when none were set.
class ArgumentsSupplier(private val fragment: Fragment) : () -> Bundle {
    /**
     * Throws IllegalStateException rather than returning an empty bundle, so missing arguments
     * surface at first read.
     */
    override fun invoke(): Bundle = fragment.arguments ?: error("Fragment $fragment has null arguments")
}
