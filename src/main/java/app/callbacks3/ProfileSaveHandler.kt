/*
 * Acts on the result of a name check before a profile save: it either posts a timestamp to
 * lastSavedAt or calls updateProfile with the captured form values.
 */
package app.callbacks3

import show.grip.domain.model.Location
import show.grip.domain.model.ThemeEntry
import show.grip.presentation.editprofle.EditProfileViewModel

internal class ProfileSaveHandler(
    private val userName: String?,
    private val userTag: String?,
    private val description: String?,
    private val linkUrl: String?,
    private val location: Location?,
    private val themeEntry: ThemeEntry?,
    private val viewModel: EditProfileViewModel
): Function1<Pair<String?, Long>, Unit> {
    override fun invoke(nameCheckResult: Pair<String?, Long>) {
        // Both conditions are needed for the first branch. With userName "amy", ("bob", 5) posts
        // 5, while ("amy", 5) and ("bob", 0) both go on to save.
        if (nameCheckResult.first != userName && nameCheckResult.second > 0) {
            viewModel.lastSavedAt.postValue(nameCheckResult.second)
        } else {
            // A null themeEntry passes a null themeSeq to the save.
            val themeSeq = themeEntry?.themeSeq
            viewModel.updateProfile(userName, userTag, description, linkUrl, themeSeq, location)
        }
    }
}
