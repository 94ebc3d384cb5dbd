package host

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** The navigation host a screen's presenter and event handler move through. */
fun Fragment.getFragmentHost(): NavController = findNavController()
