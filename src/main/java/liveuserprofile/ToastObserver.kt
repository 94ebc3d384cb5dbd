package liveuserprofile

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows the live user profile dialog's toast messages. */
class ToastObserver(private val fragment: Fragment) : (String) -> Unit {
    override fun invoke(message: String) {
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
