package punishment.dialog

import android.content.Intent
import androidx.fragment.app.DialogFragment

/**
 * Exposes the constructor lambdas as given; nothing is invoked during construction.
 */
class Navigator(
    getDialogFragment: () -> DialogFragment,
    startActivity: (Intent) -> Unit
) {
    val dialogFragmentProvider: () -> DialogFragment = getDialogFragment
    val startActivityAction: (Intent) -> Unit = startActivity
}
