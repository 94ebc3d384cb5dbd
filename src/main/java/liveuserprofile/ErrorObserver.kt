package liveuserprofile

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows the message of a failed profile, coupon or block call of the live user profile dialog. */
class ErrorObserver(private val fragment: Fragment) : (String) -> Unit {
    override fun invoke(message: String) {
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
