/*
 * Compares edit-form values captured at construction with a loaded Profile2 and pushes whether
 * anything differs into the view model's validationRelay.
 */
package app.callbacks3

import app.model7.Profile2
import show.grip.domain.model.Location
import show.grip.domain.model.ThemeEntry
import show.grip.presentation.editprofle.EditProfileViewModel

internal class ProfileChangedCheck(
    private val userName: String?,
    private val userTag: String?,
    private val description: String?,
    private val linkUrl: String?,
    private val location: Location?,
    private val themeEntry: ThemeEntry?,
    private val viewModel: EditProfileViewModel
): Function1<Profile2, Unit> {
    override fun invoke(profile2: Profile2) {
        // Name and tag are compared by equality, and description against profileUrlExtra. Any
        // non-null linkUrl or themeEntry counts as a change. Locations are compared only by
        // longAddress, so two null locations count as unchanged.
        val isValid = userName != profile2.userName
                || userTag != profile2.userTag
                || description != profile2.profileUrlExtra
                || linkUrl != null
                || themeEntry != null
                || location?.longAddress != profile2.location?.longAddress
        viewModel.validationRelay.accept(isValid)
    }
}
