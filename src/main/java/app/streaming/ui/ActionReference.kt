package app.streaming.ui

import co.dalleno.profile.ui.profile.edit.viewmodel.ProfileEditViewModel
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileViewModel
import live.streamer.CreateStreamingCallbacks
import show.grip.presentation.galnoto.GalnoToViewModel
import app.common2.EventUtils
import profile.log.AbstractItemBinding

/**
 * A reference to an action, which is a function that can be called
 */
class ActionReference(
    private val receiver: Any,
    val variant: Int,
) : () -> Unit {
    /**
     * The variant picks both the receiver's cast type and the call; a mismatched receiver throws
     * ClassCastException.
     */
    override fun invoke() {
        when (variant) {
            0 -> (receiver as CreateStreamingCallbacks).onCreateButtonClicked()
            1 -> (receiver as ProfileEditViewModel).onModifiedChecked()
            2 -> (receiver as ProfileViewModel).onBusinessCenterClicked()
            // Any variant other than 0 to 3 takes the GalnoToViewModel branch.
            3 -> (receiver as AbstractItemBinding).onFollowClicked()
            else -> EventUtils.showOn((receiver as GalnoToViewModel).localMessage)
        }
    }
}
