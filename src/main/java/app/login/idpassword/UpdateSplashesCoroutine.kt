/*
 * Maps each splash to its entity and hands the list to the view model's splash updater.
 */
package app.login.idpassword

import show.grip.presentation.idpasswordlogin.IdPasswordLoginNavViewModel
import app.torsazo.TorsaZoSplashDomain

class UpdateSplashesCoroutine(
    private val viewModel: IdPasswordLoginNavViewModel,
    private val splashes: List<TorsaZoSplashDomain>
) {
    suspend operator fun invoke() {
        // Copied into an ArrayList; an empty input list passes an empty list.
        viewModel.splashUpdater.updateSplashes(ArrayList(splashes.map { it.toEntity() }))
    }
}
