/*
 * Supplies the fragment's arguments bundle, throwing IllegalStateException with the fragment in
 * the message instead of returning null when none were set.
 */
package show.grip.presentation.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

internal class FragmentArgumentsSupplierA0(private val fragment: Fragment) : Lambda<Bundle>(0), () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
    }
}
