package show.grip.presentation.personalinfo.optional

import android.widget.Toast
import androidx.viewbinding.ViewBinding
import app.main.navigation.ActionToGripWebFragment
import app.rx.adapter.WebFragmentNavArgs
import navigation.NavControllerFinder

/**
 * The optional personal info screen's base over its Hilt base ([VM] its view model, [B] its binding): the
 * handlers its view model's and navigator's events are observed with.
 */
abstract class BaseHiltFragment<VM, B : ViewBinding> : Hilt_OptionalPersonalInfoNavDestFragment<B>() {

    /** A message of the view model shows as a toast; its other signals carry nothing to show. */
    fun doOnViewModel(value: Any?) {
        if (value is String) Toast.makeText(requireContext(), value, Toast.LENGTH_SHORT).show()
    }

    /** Closes the screen. */
    fun close(value: Any?) {
        NavControllerFinder.find(this).popBackStack()
    }

    /** Opens the web page the arguments name. */
    fun navigate(args: WebFragmentNavArgs) {
        NavControllerFinder.find(this).navigate(ActionToGripWebFragment(args.webFragmentArgs, args.webDestType))
    }
}
