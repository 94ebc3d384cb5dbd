/*
 * Sends the chosen image as a URI string to the cover update, then reloads the profile after that
 * call returns.
 */
package profile.log

import android.net.Uri
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileViewModel

class OnProfileCoverSelected(private val viewModel: ProfileViewModel, private val uri: Uri) {

    suspend operator fun invoke() {
        viewModel.profileRepository.updateProfileCover.invoke(uri.toString(), null)
        viewModel.loadProfile()
    }

}
