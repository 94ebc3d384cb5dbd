/*
 * Supplies a fragment's arguments Bundle on demand and fails fast when none were set.
 */
package show.grip.presentation.contentproductlist

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class ArgumentsGetter(fragment: Fragment) : Lambda<Bundle>(0), () -> Bundle {

    private val fragment = fragment

    override fun invoke(): Bundle {
        val args = fragment.arguments
        // Arguments are read at each invoke, so a Bundle set after construction is still seen;
        // null throws IllegalStateException naming the fragment.
        if (args == null) {
            throw IllegalStateException("Fragment " + this.fragment + " has null arguments")
        } else {
            return args
        }
    }

}
