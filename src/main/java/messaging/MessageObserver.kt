package messaging

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

/** Shows a message as a short toast; null shows nothing. */
class MessageObserver(private val fragment: Fragment, private val index: Int) : Observer<String?> {
    override fun onChanged(value: String?) {
        if (value != null) Toast.makeText(fragment.requireContext(), value, Toast.LENGTH_SHORT).show()
    }
}
