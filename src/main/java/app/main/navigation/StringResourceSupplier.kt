/*
 * Each call formats a fixed string resource of the fragment with formatArg.
 */
package app.main.navigation

import androidx.fragment.app.Fragment

class StringResourceSupplier(val formatArg: String, val fragment: Fragment) : () -> String {

    override fun invoke(): String = fragment.getString(2132018791, formatArg)
}
