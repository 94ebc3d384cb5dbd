package liveuserprofile

import app.model7.Profile2
import databinding.LiveUserProfileViewBinding
import show.grip.presentation.liveuserprofile.LiveUserProfileDialogFragment

/** Shows the loaded profile of the live user in the dialog: the user's name. */
class StateObserver(private val fragment: LiveUserProfileDialogFragment) : (Profile2) -> Unit {
    override fun invoke(profile: Profile2) {
        (fragment.requireBinding() as LiveUserProfileViewBinding).nickname.text = profile.userName
    }
}
