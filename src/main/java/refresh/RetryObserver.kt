package refresh

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

/** Shows [fragment] again: detaches and re-attaches it, which rebuilds its view and binding. */
class RetryObserver(private val fragment: Fragment, private val index: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        fragment.parentFragmentManager.beginTransaction().detach(fragment).attach(fragment).commit()
    }
}
