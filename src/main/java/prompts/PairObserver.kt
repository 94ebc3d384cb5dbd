package prompts

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar

/** Shows a message (first) as a snackbar on [fragment]'s view; the error flag (second) makes it long. */
class PairObserver(private val fragment: Fragment, private val index: Int) : Observer<Pair<String?, Boolean>> {
    override fun onChanged(value: Pair<String?, Boolean>) {
        val view = fragment.view ?: return
        Snackbar.make(view, value.first.orEmpty(), if (value.second) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT).show()
    }
}
