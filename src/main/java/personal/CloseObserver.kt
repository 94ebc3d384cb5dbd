/*
 * Pops the fragment's navigation back stack on each emitted value, whatever that value is.
 */
package personal

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import navigation.NavControllerFinder

/** Closes the screen: pops [fragment]'s destination. */
class CloseObserver(private val fragment: Fragment, private val index: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        NavControllerFinder.find(fragment).popBackStack()
    }
}
