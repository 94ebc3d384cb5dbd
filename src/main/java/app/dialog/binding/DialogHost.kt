package app.dialog.binding

import android.content.Context
import androidx.fragment.app.FragmentManager
import show.grip.presentation.galnoto.GalnoToViewModel
import app.galnoto.viewmodel.CampaignViewModel2

/**
 * Holds the context and the two fragment managers used for dialogs.
 */
class DialogHost(
    @JvmField val parentContext: Context,
    @JvmField val childFragmentManager: FragmentManager,
    @JvmField val hideOnUserStayPauseOrPipPauseFragmentManager: FragmentManager,
    dialogEventReceiver: GalnoToViewModel
) {
    /**
     * Exposes the GalnoToViewModel under the CampaignViewModel2 type, so that class must be one
     * of its supertypes.
     */
    @JvmField
    val dialogEventReceiver: CampaignViewModel2 = dialogEventReceiver
}
