package punishment.dialog

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.DialogFragment
import punishment.ui.PunishmentEvent

/**
 * Exposes the constructor lambdas as given; nothing is invoked during construction.
 * Carries out the punishment dialog's events (PunishmentDialogFragment's event handler).
 */
class Navigator(
    getDialogFragment: () -> DialogFragment,
    startActivity: (Intent) -> Unit
) {
    val dialogFragmentProvider: () -> DialogFragment = getDialogFragment
    val startActivityAction: (Intent) -> Unit = startActivity

    fun onChanged(event: PunishmentEvent) {
        when (event) {
            PunishmentEvent.Error, PunishmentEvent.ConfirmClicked -> dialogFragmentProvider().dismissAllowingStateLoss()
            is PunishmentEvent.OpenUrl -> startActivityAction(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
        }
    }
}
